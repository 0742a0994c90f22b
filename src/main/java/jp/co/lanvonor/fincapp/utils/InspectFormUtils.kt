package jp.co.lanvonor.fincapp.utils

import android.content.Context
import android.text.TextUtils
import jp.co.fincapp.R

object InspectFormUtils {
    /**
     * Checks run in order and only the first failure is returned: blank checks come before format
     * checks, and email before password. For example, a blank email with an invalid password
     * yields EMAIL_BLANK_ERROR. Whitespace-only input is not blank here.
     */
    fun confirmLoginForm(email: String, password: String): FormErrorType {
        return when {
            TextUtils.isEmpty(email) -> FormErrorType.EMAIL_BLANK_ERROR
            TextUtils.isEmpty(password) -> FormErrorType.PASSWORD_BLANK_ERROR
            !ValidateUtils.isEmailValid(email) -> FormErrorType.EMAIL_INVALID_ERROR
            !ValidateUtils.isPasswordValid(password) -> FormErrorType.PASSWORD_INVALID_ERROR
            else -> FormErrorType.NO_ERROR
        }
    }

    /**
     * CONFIRM_PASSWORD_BLANK_ERROR, PASSWORD_LENGTH_ERROR and PASSWORD_MISMATCH_ERROR are never
     * returned by confirmLoginForm but are still mapped here.
     */
    fun getErrorMessage(context: Context, errorType: FormErrorType): String {
        return when (errorType) {
            FormErrorType.EMAIL_BLANK_ERROR -> context.getString(R.string.email_blank_error_message)
            FormErrorType.PASSWORD_BLANK_ERROR -> context.getString(R.string.password_blank_error_message)
            FormErrorType.CONFIRM_PASSWORD_BLANK_ERROR -> context.getString(R.string.confirm_password_error_message)
            FormErrorType.EMAIL_INVALID_ERROR -> context.getString(R.string.email_invalid_error_message)
            FormErrorType.PASSWORD_LENGTH_ERROR -> context.getString(R.string.password_length_error_message)
            FormErrorType.PASSWORD_MISMATCH_ERROR -> context.getString(R.string.password_mismatch_error_message)
            FormErrorType.PASSWORD_INVALID_ERROR -> context.getString(R.string.password_invalid_error_message)
            else -> context.getString(0)
        }
    }

    enum class FormErrorType {
        NO_ERROR,
        EMAIL_BLANK_ERROR,
        PASSWORD_BLANK_ERROR,
        CONFIRM_PASSWORD_BLANK_ERROR,
        EMAIL_INVALID_ERROR,
        PASSWORD_LENGTH_ERROR,
        PASSWORD_MISMATCH_ERROR,
        PASSWORD_INVALID_ERROR
    }
}
