/*
 * Runs a biometric-or-device-credential check and reports the outcome through one callback. The
 * public authenticate builds a BiometricPrompt that uses the main-thread executor and wraps
 * onResult in Callback, then hands it to the private overload. That overload first asks
 * BiometricManager whether authentication is possible; if not, it reports Unavailable with a
 * reason and never shows the prompt. Otherwise it shows the prompt, and Callback maps the prompt's
 * events to Success or Failure.
 */
package jp.co.lanvonor.fincapp.utils

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor
import jp.co.fincapp.R

internal object BiometricWrapper {
  /**
   * Filled in by canAuthenticate from BiometricManager status codes, so several codes can share
   * one reason.
   */
  sealed class UnavailableReason {
    object Other : UnavailableReason()
    object HardwareNotAvailable : UnavailableReason()
    object CurrentlyUnavailable : UnavailableReason()
    object NeedsUserEnrollment : UnavailableReason()
  }

  sealed class Result {
    class Unavailable(private val reason: UnavailableReason) : Result()

    object Failure : Result()

    object Success : Result()
  }

  fun authenticate(
    fragmentActivity: FragmentActivity,
    onResult: (Result) -> Unit,
  ) {
    // The prompt is created before the availability check, so it exists even when the caller then
    // receives Unavailable.
    authenticate(
      BiometricPrompt(
        fragmentActivity,
        createExecutor(fragmentActivity),
        Callback(onResult),
      ),
      fragmentActivity,
      onResult,
    )
  }

  /**
   * Returns null when authentication is possible and a reason otherwise. It uses the same
   * authenticator mask as the prompt so the check and the prompt agree; for example,
   * BIOMETRIC_ERROR_NONE_ENROLLED becomes NeedsUserEnrollment.
   */
  private fun canAuthenticate(context: Context): UnavailableReason? {
    val biometricManager = BiometricManager.from(context)

    return when (
      biometricManager.canAuthenticate(
        BiometricManager.Authenticators.BIOMETRIC_WEAK or
          BiometricManager.Authenticators.DEVICE_CREDENTIAL,
      )
    ) {
      BiometricManager.BIOMETRIC_SUCCESS -> null
      BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> UnavailableReason.HardwareNotAvailable
      // Hardware that is present but unusable right now, or that needs a security update, maps to
      // the same reason.
      BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
      BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
      -> UnavailableReason.CurrentlyUnavailable
      BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> UnavailableReason.NeedsUserEnrollment
      BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
      BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
      -> UnavailableReason.Other
      else -> UnavailableReason.Other
    }
  }

  private fun authenticate(
    prompt: BiometricPrompt,
    context: Context,
    onResult: (Result) -> Unit,
  ) {
    // The early return shows no prompt and gives onResult exactly one Unavailable.
    canAuthenticate(context)?.let {
      onResult(Result.Unavailable(it))
      return
    }

    val promptInfo =
      BiometricPrompt.PromptInfo.Builder()
        .setTitle(context.resources.getString(R.string.fitstats_biometric_general_title))
        .setAllowedAuthenticators(
          BiometricManager.Authenticators.BIOMETRIC_WEAK or
            BiometricManager.Authenticators.DEVICE_CREDENTIAL,
        )
        .build()

    prompt.authenticate(promptInfo)
  }

  /**
   * The main executor makes every Callback method, and so onResult, run on the main thread.
   */
  private fun createExecutor(activity: FragmentActivity): Executor {
    return (ContextCompat.getMainExecutor(activity))
  }

  class Callback(private val onResult: (Result) -> Unit) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(
      errorCode: Int,
      errString: CharSequence,
    ) {
      super.onAuthenticationError(errorCode, errString)
      // Errors include the user cancelling the prompt, and all of them are reported as Failure.
      onResult(Result.Failure)
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
      super.onAuthenticationSucceeded(result)
      onResult(Result.Success)
    }

    override fun onAuthenticationFailed() {
      super.onAuthenticationFailed()
      // This runs for each rejected attempt while the prompt stays open, so onResult can get
      // Failure and later Success from one prompt.
      onResult(Result.Failure)
    }
  }
}
