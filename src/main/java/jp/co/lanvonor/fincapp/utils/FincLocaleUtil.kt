/*
 * Reduces a locale string, by default the device's, to a supported language code and falls back to
 * English.
 */
package jp.co.lanvonor.fincapp.utils

import java.util.Arrays
import java.util.Locale
import java.util.regex.PatternSyntaxException

object FincLocaleUtil {

    private val LANGUAGES = Arrays.asList("ja", "en")

    val currentLocale: String
        get() {
            val deftLocale = Locale.getDefault().toString()
            return getCurrentLocale(deftLocale)
        }

    fun getCurrentLocale(locale: String): String {
        return try {
            val locales = locale.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val language = locales[0]
            // 'ja_JP' gives 'ja', 'en_US' gives 'en' and 'fr_FR' falls back to 'en'.
            if (LANGUAGES.contains(language)) language else "en"
        } catch (p: PatternSyntaxException) {
            throw PatternSyntaxException(p.description, p.pattern, p.index)
        }
    }
}
