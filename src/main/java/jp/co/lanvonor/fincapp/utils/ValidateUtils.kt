package jp.co.lanvonor.fincapp.utils

import android.util.Patterns
import java.util.regex.Pattern

object ValidateUtils {
    fun isEmailValid(email: String): Boolean {
        return try {
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
        } catch (e: UnsupportedOperationException) {
            e.printStackTrace()
            false
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            false
        }
    }

    fun isPasswordValid(password: String): Boolean {
        // Accepts 8 to 64 characters, using only ASCII letters, digits and the listed symbols.
        // Spaces and non-ASCII characters fail.
        val validPasswordPattern = "^[a-zA-Z0-9`~!@#\\$%\\^&\\*\\(\\)\\-_=\\+\\[\\{\\]\\}|;:'\",<\\.>\\/\\?\\\\]{8,64}$"
        return Pattern.compile(validPasswordPattern).matcher(password).matches()
    }

    /**
     * Accepts letters and digits only, with at least one of each. The empty string fails. Length
     * is not checked here.
     */
    fun isPasswordRegistrationValid(password: String): Boolean {
        return Pattern.compile("^[0-9a-zA-Z]+$").matcher(password).matches() &&
                Pattern.compile("[0-9]").matcher(password).find() &&
                Pattern.compile("[a-zA-Z]").matcher(password).find()
    }

    /**
     * Check the length of the entered text and also check if only spaces are entered.
     *
     * @param text text to check
     * @param minLength minimum character length
     */
    fun isTextLengthValid(text: String, minLength: Int): Boolean {
        // If the length of the text is not equal to or greater than the required number
        // of characters, it will be judged as invalid.
        if (text.length < minLength) return false

        // trim removes spaces and control characters but not the full-width space, so every
        // full-width space is also stripped before the emptiness test. Length is checked before
        // trimming, so "   " with minLength 3 passes the first test but fails here.
        val string = text.trim { it <= ' ' }
        return Pattern.compile("　").matcher(string).replaceAll("").isNotEmpty()
    }
}
