/*
 * Builds the onboarding top screen, where a user either starts anonymous sign-up or moves to
 * sign-in, and hands both actions to the host activity through OnAppTopActionListener. The screen
 * pattern passed to newInstance travels in the arguments bundle and is read lazily by Params. That
 * pattern then drives the start button's visibility, the click logs sent through AppTopViewModel
 * and the tracking string. onAttach must succeed before any click, because the listener it stores
 * performs all navigation. The terms text carries link spans that call back into onLinkClicked,
 * which opens the URL in a web view activity.
 */
package jp.co.lanvonor.fincapp.ui.apptop

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanvonor.domain.onboarding.AppStartType
import com.lanvonor.domain.onboarding.AppTopScreenPattern
import javax.inject.Inject
import jp.co.lanvonor.fincapp.databinding.FragmentAppTopBinding
import jp.co.lanvonor.fincapp.di.ViewModelFactory
import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView
import jp.co.lanvonor.fincapp.ui.common.FincClickableLinkSpan
import jp.co.lanvonor.fincapp.ui.common.FincSpannableStringBuilder
import jp.co.lanvonor.fincapp.ui.util.autoCleared
import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedDaggerFragment
import jp.co.fincapp.R

class AppTopFragment : FincTrackedDaggerFragment(), FincAutoLinkSpannableTextView.LinkClickedListener {

  @Inject lateinit var viewModelFactory: ViewModelFactory
  /**
   * Lazy, so the arguments are read on first use, after newInstance has set them.
   */
  private val params by lazy { Params(arguments) }
  private var binding: FragmentAppTopBinding by autoCleared()
  private val viewModel by viewModels<AppTopViewModel> { viewModelFactory }

  /**
   * Set from the host context in onAttach; every navigation from this screen goes through it.
   */
  private var listener: OnAppTopActionListener? = null

  override fun getTrackingName(): String = "APP_TOP"

  interface OnAppTopActionListener {
    /**
     * The default means the start button always begins the first scenario as ANONYMOUS.
     */
    fun moveToFirstScenario(type: AppStartType = AppStartType.ANONYMOUS)
    fun moveToSignIn()
  }

  companion object {
    private const val ARG_APP_TOP_SCREEN_PATTERN = "arg_app_top_screen_pattern"

    @JvmStatic
    fun newInstance(appTopScreenPattern: AppTopScreenPattern): Fragment = AppTopFragment().apply {
      arguments = Bundle().apply {
        // Stored as Serializable in the arguments, so the pattern survives fragment recreation
        // along with them.
        putSerializable(ARG_APP_TOP_SCREEN_PATTERN, appTopScreenPattern)
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Re-throws the cast failure with a message naming the interface the host activity must
    // implement.
    listener = try {
      context as OnAppTopActionListener
    } catch (e: ClassCastException) {
      throw ClassCastException("Error : Implement OnAppTopActionListener.")
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = FragmentAppTopBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Each button logs its click with the current pattern before navigating, so the log records
    // which screen variant the user came from.
    binding.startButton.setOnClickListener {
      viewModel.saveAnonymousSignUpClickLog(params.appTopScreenPattern)
      startSignUp()
    }
    binding.navigateToSignIn.setOnClickListener {
      viewModel.saveSignInClickLog(params.appTopScreenPattern)
      listener?.moveToSignIn()
    }
    generateLinkText(binding.termsOfServiceMessage)
    initViewStatus()
    resizeBackgroundImage()
    params.appTopScreenPattern?.let { switchWithAppTopPattern(it) }
    binding.infoButton.setOnClickListener {
      InfoDialogFragment.newInstance().show(requireActivity().supportFragmentManager, null)
    }
  }

  /**
   * Ignores the value passed in and sends the screen pattern instead, as "screen_pattern="
   * followed by the pattern's serverString.
   */
  override fun startTracking(params: String) = super.startTracking("screen_pattern=${this.params.appTopScreenPattern?.serverString}")

  /**
   * Web-purchased patterns hide the anonymous start; patterns other than these and NORMAL_TOP_PAGE
   * leave the visibility set by the layout.
   */
  private fun switchWithAppTopPattern(pattern: AppTopScreenPattern) {
    when (pattern) {
      AppTopScreenPattern.PLAY_WEB_PURCHASED,
      AppTopScreenPattern.PREMIUM_WEB_PURCHASED -> {
        binding.startButton.visibility = View.GONE
      }
      AppTopScreenPattern.NORMAL_TOP_PAGE -> {
        binding.startButton.visibility = View.VISIBLE
      }
      else -> {}
    }
  }

  /**
   * Each label is found inside the full prompt and turned into a bold span whose clicks reach
   * onLinkClicked through this fragment; LinkMovementMethod lets the spans receive taps.
   */
  private fun generateLinkText(view: TextView) {
    val fullText = getString(R.string.term_of_service_agree_prompt)
    val privacyPolicy = getString(R.string.privacy_policy)
    val termOfService = getString(R.string.onboarding_term_of_service_title)
    val linkText = FincSpannableStringBuilder(fullText)
    linkText.findAndSpan(termOfService) { FincClickableLinkSpan("https://api.app.example//web_views/user_terms_of_service", this, false, null, Typeface.DEFAULT_BOLD) }
    linkText.findAndSpan(privacyPolicy) { FincClickableLinkSpan("https://short.app.example/privacy", this, false, null, Typeface.DEFAULT_BOLD) }
    view.text = linkText
    view.movementMethod = LinkMovementMethod.getInstance()
  }

  /**
   * Re-enables the buttons each time the view is created, undoing the disabling done by
   * startSignUp.
   */
  private fun initViewStatus() = enableButtons(true)

  private fun resizeBackgroundImage() {
    val activity = this.activity ?: return
    // The bitmap is decoded only to learn its width, and it is recycled on every path after
    // decoding.
    val bitmap = BitmapFactory.decodeResource(resources, R.drawable.start_bg) ?: return
    // A zero width would make the scale ratio infinite.
    if (bitmap.width == 0) {
      bitmap.recycle()
      return
    }

    // Scales the image uniformly to the display width; for example, a 1080-pixel display and a
    // 540-pixel bitmap give 2.0 on both axes.
    val resizeRatio = DisplayUtils.getDisplaySize(activity).x.toFloat() / bitmap.width
    Matrix().apply { postScale(resizeRatio, resizeRatio) }.also { binding.backgroundImageView.imageMatrix = it }
    bitmap.recycle()
  }

  override fun onLinkClicked(url: String) {
    // Does nothing when the fragment is detached.
    val context = this.context ?: return
    startActivity(FincWebViewBaseActivity.createIntent(context, url))
  }

  private fun startSignUp() {
    // Disabled first, so the start button cannot fire again while the host moves on.
    enableButtons(false)
    listener?.moveToFirstScenario()
  }

  private fun enableButtons(enabled: Boolean) {
    binding.startButton.isEnabled = enabled
    binding.termsOfServiceMessage.isEnabled = enabled
  }

  private class Params(args: Bundle?) {
    /**
     * Falls back to NORMAL_TOP_PAGE when no arguments were set.
     */
    internal val appTopScreenPattern: AppTopScreenPattern? =
        args?.let { it.getSerializable(ARG_APP_TOP_SCREEN_PATTERN) as AppTopScreenPattern }
            ?: AppTopScreenPattern.NORMAL_TOP_PAGE
  }
}
