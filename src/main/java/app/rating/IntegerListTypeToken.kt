/*
 * Captures the generic type List<Int> for Gson despite type erasure.
 */
package app.rating

class IntegerListTypeToken : com.google.gson.reflect.TypeToken<List<Int>>()
