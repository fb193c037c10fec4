/*
 * Keeps three boolean settings and writes them together to the private "seleven" shared
 * preferences. apply stores them in the background, so save returns before the disk write.
 */
package app.settings.listeners

import android.content.Context

class SettingsPrefs {
    @JvmField var clearCache = true
    @JvmField var useLast = true
    @JvmField var deleteAfter = false

    fun save(context: Context) {
        val prefs = context.getSharedPreferences("seleven", Context.MODE_PRIVATE)
        val editor = prefs.edit()

        editor.putBoolean("clearCache", clearCache)
        editor.putBoolean("useLast", useLast)
        editor.putBoolean("deleteAfter", deleteAfter)

        editor.apply()
    }
}
