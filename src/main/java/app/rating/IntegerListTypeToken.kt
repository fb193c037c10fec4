package app.rating

/**
 * Subclassing with a concrete argument keeps List<Int> in the generic superclass signature.
 */
class IntegerListTypeToken : i.f.d.b0.a<List<Int>>()
