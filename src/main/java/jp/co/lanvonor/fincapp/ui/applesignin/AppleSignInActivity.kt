/*
 * Runs the Apple sign-in flow in a WebView, driven by three LiveData streams from the view model.
 * onCreate asks for the authorization URL and loads it into the WebView once it arrives. Each
 * navigation is classified by ShouldUrlOverride, and a ValidateUrl result passes the URL to the
 * view model for validation. A validated redirect starts signIn, and a successful authorization
 * result sets RESULT_OK and finishes. A Failure on any stream shows a dialog that finishes the
 * activity, and the streams and page callbacks all drive the same progress view.
 */
package jp.co.lanvonor.fincapp.ui.applesignin

import dagger.android.AndroidInjection
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.lanvonor.domain.appleSignIn.LoadUrl
import com.lanvonor.domain.appleSignIn.ShouldUrlOverride
import com.lanvonor.domain.appleSignIn.Unknown
import com.lanvonor.domain.appleSignIn.ValidateUrl
import com.lanvonor.domain.common.legacy.Resource
import com.google.android.material.snackbar.Snackbar

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import jp.co.lanvonor.fincapp.databinding.ActivityAppleSigninBinding
import jp.co.lanvonor.fincapp.ui.common.FincWebViewClient
import jp.co.fincapp.R

import timber.log.Timber

class AppleSignInActivity : DaggerAppCompatActivity() {
  @Inject lateinit var viewModelFactory : ViewModelProvider.Factory
  private val viewModel by viewModels<AppleSignInActivityViewModel> { viewModelFactory }
  private lateinit var binding : ActivityAppleSigninBinding

  override fun onCreate(savedInstanceState : Bundle?) {
    // Injection runs before super.onCreate so that viewModelFactory is set before the viewModels
    // delegate is first read.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    binding = ActivityAppleSigninBinding.inflate(layoutInflater)
    setContentView(binding.root)
    with(binding.webview.settings) { javaScriptEnabled = true }
    binding.webview.webViewClient = createWebViewClient()
    viewModel.appleSignInAuthUrl.observe(this, Observer { resource ->
      when (resource) {
        is Resource.Success -> binding.webview.loadUrl(resource.data.url)
        is Resource.Failure -> showAlertDialog { finish() }
        else -> {}
      }
      // Each of the three streams and the page callbacks write this one progress view, so
      // whichever updates last decides whether it shows.
      binding.progress.visibility = if (resource is Resource.InProgress) View.VISIBLE else View.GONE
    })
    viewModel.redirectUrl.observe(this, Observer { resource ->
      when (resource) {
        is Resource.Success -> viewModel.signIn(resource.data)
        is Resource.Failure -> showAlertDialog { finish() }
        else -> {}
      }
      binding.progress.visibility = if (resource is Resource.InProgress) View.VISIBLE else View.GONE

    })
    viewModel.authorizeResult.observe(this, Observer { resource ->
      when (resource) {
        is Resource.Success -> {
          // No data Intent is attached, so the caller learns only that sign-in succeeded.
          setResult(Activity.RESULT_OK)
          finish()
        }
        is Resource.Failure -> showAlertDialog { finish() }
        else -> {}
      }
      binding.progress.visibility = if (resource is Resource.InProgress) View.VISIBLE else View.GONE

    })
    // The fetch starts only after all observers are attached, so its result reaches the
    // appleSignInAuthUrl observer above.
    viewModel.fetchUrl()
  }

  /**
   * Because the dialog cannot be cancelled, the OK button and its onSelected callback are the only
   * way out of it.
   */
  private fun showAlertDialog(onSelected : () -> Unit) {
    AlertDialog.Builder(this)
        .setMessage(R.string.apple_sign_in_error_message)
        .setPositiveButton(android.R.string.ok) { _, _ -> onSelected() }
        .setCancelable(false)
        .show()
  }

  private fun createWebViewClient() = object : FincWebViewClient(this) {

    override fun onPageStarted(view : WebView?, url : String?, favicon : Bitmap?) {
      super.onPageStarted(view, url, favicon)
      binding.progress.visibility = View.VISIBLE
    }

    override fun onPageFinished(view : WebView?, url : String?) {
      super.onPageFinished(view, url)
      binding.progress.visibility = View.GONE
    }

    // Both overloads send their URL through shouldUrlOverride, so old and new WebView versions
    // follow the same rules.
    override fun shouldOverrideUrlLoading(view : WebView?, url : String) =
        shouldUrlOverride(view, Uri.parse(url))

    override fun shouldOverrideUrlLoading(view : WebView?, request : WebResourceRequest?) =
        shouldUrlOverride(view, request?.url)

    // A page load failure shows only a short Snackbar and leaves the activity open, unlike stream
    // failures, which finish it.
    override fun onPageStartedFailed() {
      Snackbar.make(findViewById(android.R.id.content), R.string.error_load_message, Snackbar.LENGTH_SHORT)
          .show()
    }

    // Decides whether the WebView should handle the URL itself or the app takes over
    fun shouldUrlOverride(view : WebView?, uri : Uri?) : Boolean {
      // A null URI is classified as an empty string.
      val urlString = uri?.toString() ?: ""
      return when (val action = ShouldUrlOverride(urlString).overrideUrlAction) {
        is LoadUrl -> {
          // Returning true cancels the original navigation, and the URL from the action is loaded
          // in its place.
          view?.loadUrl(action.url)
          true
        }
        is ValidateUrl -> {
          Timber.d(uri.toString())
          // The WebView does not follow this URL; the view model checks it, and the result comes
          // back on redirectUrl.
          viewModel.validateRedirectUrl(uri.toString())
          true
        }
        is Unknown -> false
      }
    }
  }

  companion object {

    /**
     * The Intent carries no extras, so the activity takes all its state from the view model.
     */
    @JvmStatic
    fun createIntent(context : Context) = Intent(context, AppleSignInActivity::class.java)

  }

}
