/*
 * Runs the concierge AI chat screen, where each RequestAnswer is sent through RxJava on the IO
 * thread and comes back on the main thread as an AiChatScene. A scene either opens a tutorial,
 * landing page or other screen, asks to finish a story, or fills ChatDataContainer, which
 * IntervalMessenger then streams into the adapter one content at a time. User replies arrive
 * through the OnAiChatOptionListener and adapter callbacks and reach onOptionAnswer, which moves
 * to a local next block or builds a new request. Activities started for a result come back through
 * onActivityResult, usually as a FinishStoryRequest or a result request. The fields
 * onboardingStory, lastScene, cacheAnswer, savedUserAnswer and stocked carry state between these
 * steps.
 */
package jp.co.lanvonor.fincapp.ui.concierge

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.data.oauth.AuthDataStore
import co.jp.lanvonor.data.oauth.AuthorizerPayload
import co.jp.lanvonor.data.oauth.AuthorizingUseCase
import co.jp.lanvonor.data.oauth.SignUpperPayload

import com.facebook.AccessToken
import com.facebook.Profile
import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.AiChatBlock.RequestType
import com.lanvonor.domain.aichat.AiChatBlock.ScenarioType
import com.lanvonor.domain.aichat.AiChatScene
import com.lanvonor.domain.aichat.AiChatScene.Navigation.ContentType
import com.lanvonor.domain.aichat.chatblocks.AndroidActivityRecognitionPermissionAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.AppCloseAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.CloseAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.LoginAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NumberAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.PreRegisterAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.SecurePasswordAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.SleepAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.StaticAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ThroughAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.WeightAiChatBlock
import com.lanvonor.domain.aichat.chatcontents.Card
import com.lanvonor.domain.aichat.chatcontents.ConfirmPasswordAiChatContent
import com.lanvonor.domain.aichat.chatcontents.TryAiChatContent
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.AiChatAnswersModel
import com.lanvonor.domain.common.model.FincAiChatRefreshType
import com.lanvonor.domain.common.model.FincRegisterAccount
import com.lanvonor.domain.common.model.accounts.SignInWithFacebookDTO
import com.lanvonor.domain.common.model.onboarding.ActivityRecognitionResult
import com.lanvonor.domain.common.model.onboarding.DidAccountUpgradeResultCode
import com.lanvonor.domain.common.model.onboarding.DidInAppPurchaseResultCode
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLaunchAction
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLpReferer
import com.lanvonor.domain.subscription.plusReboot.PlusRebootLpType
import com.lanvonor.domain.subscription.plusReboot.ProgramLPViewControllerReferer
import com.lanvonor.domain.tutorial.TutorialType
import com.lanvonor.domain.upgrade.AccountUpgradeUseCase
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.ConcurrentLinkedQueue

import javax.inject.Inject

import jp.co.lanvonor.analytics.tracking.models.appsflyer.Events
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.BuildConfig
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.LightSleepPostObject
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.domain.model.common.InvitationCode
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.lanvonor.fincapp.domain.model.concierge.OnboardingStory
import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.domain.network.MeHandler
import jp.co.lanvonor.fincapp.domain.network.TryTodoUtil
import jp.co.lanvonor.fincapp.services.UserUsingDeviceJobService
import jp.co.lanvonor.fincapp.services.step.StepRecordingJobService
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAdapter
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction.BillingResultRequest
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction.FinishStoryRequest
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction.FirstRequest
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction.LineAccountUpgradeRequest
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction.MessageRequest
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction.PostSceneRequest
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction.RequestAnswer
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction.SignUpErrorRequest
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatAnswerAction.SleepPostResultRequest
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.AndroidActivityRecognitionPermissionAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.NativeNavigationAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.NativeNavigationContinueAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeBlockNameParams
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeInfoParams
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeOnboardingParams
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeParams
import jp.co.lanvonor.fincapp.ui.dietcoach.task.FincMoviePlayerActivity
import jp.co.lanvonor.fincapp.ui.mydata.sleep.ConciergePostActivity
import jp.co.lanvonor.fincapp.ui.tutorial.TutorialActivity
import jp.co.lanvonor.fincapp.ui.webview.BillingOnHomeIcon
import jp.co.lanvonor.fincapp.ui.webview.FincWebViewBaseActivity
import jp.co.lanvonor.fincapp.ui.webview.OnHomeAction
import jp.co.lanvonor.fincapp.ui.webview.PremiumBillingWebViewActivity
import jp.co.lanvonor.fincapp.utils.DisplayUtils
import jp.co.lanvonor.fincapp.utils.FincDebugUtils
import jp.co.lanvonor.fincapp.utils.FincPermissionUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.lanvonor.fincapp.utils.PreRegister
import jp.co.lanvonor.fincapp.utils.SendLanguage
import jp.co.lanvonor.fincapp.utils.ShareUtils
import jp.co.lanvonor.fincapp.utils.analytics.FincTrackedFragment
import jp.co.lanvonor.sensors.steps.util.StepNotificationPreference
import jp.co.lanvonor.sns.facebook.FincFacebookUtil
import jp.co.fincapp.R

import timber.log.Timber

class ConciergeChatFragment : FincTrackedFragment(), OnAiChatOptionListener, AiChatAdapter.UnitedInterface {
    companion object {
        private val SCREEN_CONCIERGE_CHAT = Screen.ConciergeChat()

        /**
         * Stores the params under the "params" key; conciergeParams reads the same key lazily, and
         * onActivityCreated throws if it is missing.
         */
        fun newInstance(params: ConciergeParams): ConciergeChatFragment {
            val bundle = Bundle().apply {
                putParcelable("params", params)
            }
            return ConciergeChatFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Callbacks into the hosting activity. onAttach stores the host only when it implements this
     * interface; otherwise every chatInterface?. call in this class is skipped.
     */
    interface ConciergeChatInterface {
        fun openNextActionDeepLink(url: String)

        fun moveToTryPreview(tryPreview: TryAiChatContent.TryPreview)

        fun moveToAnotherScreen(navigations: List<AiChatScene.Navigation>, storyId: Int)

        fun closeChat()

        fun closeApp()

        fun closeChatWithDialog()

        fun moveScreen(screen: Int, finished: Boolean)

        /**
         * @param show true なら諸々の条件を満たしている場合に、バックキーを受け取るよ
         * @param show false なら常にバックキーを無視するよ
         */
        fun enableBackKey(show: Boolean)
        fun logout()
    }

    /**
     * Set in onAttach only if the attaching context implements ConciergeChatInterface, so it may
     * stay null.
     */
    private var chatInterface: ConciergeChatInterface? = null

    /**
     * Filled by AndroidSupportInjection in onAttach; its authorized stream drives sign-up and
     * sign-in results in onActivityCreated.
     */
    @Inject
    internal lateinit var authorizingUseCase: AuthorizingUseCase

    /**
     * Auth state read when building answers in onOptionAnswer and when wrapping an invitation
     * code.
     */
    @Inject
    internal lateinit var authDataStore: AuthDataStore

    /**
     * Drives the LINE account upgrade started from onActivityResult for request code 105.
     */
    @Inject
    internal lateinit var accountUpgradeUseCase: AccountUpgradeUseCase

    /**
     * Pending message steps. A short tap on the list polls the head and runs it at once, so the
     * user can skip a wait; onDestroyView drains the queue and removes each entry from handler's
     * callbacks.
     */
    internal val runnableQueue = ConcurrentLinkedQueue<Runnable>()

    /**
     * Holds request, message-stream, pre-register and language subscriptions; cleared in
     * onDestroyView so their callbacks stop touching views that no longer exist.
     */
    private val compositeSubscription = CompositeDisposable()

    /**
     * Blocks of the latest scene. nextOnboardingAction and verifyInvitationCode replace them, and
     * IntervalMessenger picks from them by BlockId, or with no id.
     */
    private val chatDataContainer = ChatDataContainer()

    /**
     * Null only when the arguments lack "params"; onActivityCreated throws in that case, so later
     * code can rely on it.
     */
    private val conciergeParams: ConciergeParams? by lazy {
        arguments?.getParcelable("params") as? ConciergeParams
    }

    /**
     * Lazy because it needs requireContext(); the first access must come after the fragment is
     * attached.
     */
    private val adapter: AiChatAdapter by lazy {
        createAdapter(requireContext())
    }

    /**
     * Onboarding answers collected so far. Seeded from the onboarding params, added to in
     * onOptionAnswer, sent with sign-up payloads, and cleared when authorization succeeds.
     */
    private var stocked: ConciergeChatAnswersStocker = ConciergeChatAnswersStocker()

    /**
     * Set each time IntervalMessenger loads a block; shareScreen does nothing until it is set.
     */
    private var currentChatData: CurrentChatData? = null

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    internal val handler = Handler()

    /**
     * Shown for NumberAiChatBlock and WeightAiChatBlock in showActionOptions.
     */
    private val numberPicker = ConciergeChatNumberPicker()

    private val weightPicker = ConciergeChatWeightPicker()

    /**
     * Owns the single active message stream; see the inner class below.
     */
    private val intervalMessenger: IntervalMessenger = IntervalMessenger()

    /**
     * Set to zero at the start of each addMessage; being internal, it can be read and changed by
     * other classes in this package.
     */
    internal var delayTime: Long = 0

    /** onSaveInstanceState * */

    private var onboardingStory: OnboardingStory? = null

    /**
     * Story id of the last scene that was not completed, set back to null when a completed scene
     * arrives; requestFinishStory falls back to it outside a story.
     */
    private var lastScene: Int? = null

    /**
     * Only the most recent delayed scroll is kept, and onDestroyView removes that one from the
     * handler.
     */
    private var delayedScrollRunnable: Runnable? = null

    /**
     * Answer held across an asynchronous step. onConfirmPassword stores the password answer for
     * the PASSWORD_CONFIRM scenario, and requestActivityRecognitionPermission stores an answer
     * that onRequestPermissionsResult fills in.
     */
    private var savedUserAnswer: AiChatAnswer? = null

    /**
     * Last request marked for caching; a RETRY answer sends it again through request(it, false).
     */
    private var cacheAnswer: RequestAnswer? = null

    /**
     * Each of these getters calls findViewById on every access. The two declared non-null use !!,
     * so they throw if read while the fragment has no view.
     */
    private val conciergeAvatar: ConciergeAvatarView?
        get() = view?.findViewById(R.id.concierge_avatar)

    private val recyclerView: RecyclerView
        get() = view?.findViewById(R.id.concierge_chat_recycler_view)!!

    private val optionContainer: FrameLayout
        get() = view?.findViewById(R.id.concierge_chat_footer)!!

    private val closeButton: ImageView?
        get() = view?.findViewById(R.id.concierge_close_button)

    private val shareButton: ImageView?
        get() = view?.findViewById(R.id.concierge_share_button)

    private val debugButton: Button?
        get() = view?.findViewById(R.id.debug_button)

    private val onboardingVersionText: TextView?
        get() = view?.findViewById(R.id.onboarding_version_text)

    private val disposable = CompositeDisposable()

    /**
     * True only when the footer is VISIBLE; hideFooter sets it INVISIBLE, which reads as false
     * here.
     */
    internal val isShownFooter: Boolean
        get() {
            return optionContainer?.visibility == View.VISIBLE
        }

    /**
     * True only while a story object exists and is not yet finished; with no story it is false.
     */
    private val isInStory: Boolean
        get() = onboardingStory?.isAlreadyFinish?.not() == true

    override fun getTrackingName() = "CONCIERGE_CHAT"

    /**
     * A block id replaces the given params; for example blockId 12 is tracked as "block_id=12".
     */
    override fun startTracking(params: String) {
        val blockId = conciergeParams?.blockId()
        super.startTracking(if (blockId != null) "block_id=$blockId" else params)
    }

    /**
     * Restores the story started before leaving for a tutorial, so the first request after
     * recreation can finish it instead of starting over.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getSerializable("onboarding_story")?.let {
            onboardingStory = it as OnboardingStory
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any later
        // lifecycle step reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        if (context is ConciergeChatInterface) {
            chatInterface = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_concierge_chat, container, false)
    }

    /**
     * Only the onboarding story survives recreation; the other state fields start fresh.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("onboarding_story", onboardingStory)
    }

    /**
     * Stops everything that could call back into the destroyed view: request and message
     * subscriptions, the delayed scroll, queued message steps, the authorizing use case and the
     * auth and upgrade subscriptions.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        compositeSubscription.clear()
        delayedScrollRunnable?.let {
            handler.removeCallbacks(it)
        }
        while (!runnableQueue.isEmpty()) {
            val removableRunnable = runnableQueue.poll()
            handler.removeCallbacks(removableRunnable)
        }
        authorizingUseCase.dispose()
        disposable.clear()
    }

    /**
     * Builds a log-only JSON-like string from the params; for example storyId 3 gives text
     * beginning with "{ \"storyId\": 3, ".
     */
    fun ConciergeParams.getAsJsonForDebug(): String {
        var str = "{ "
        str += "\"storyId\": ${storyId()}, "
        str += "\"version\": \"${version()}\", "
        str += "\"mode\": \"${mode().name}\", "
        str += "\"scene\": \"${scene()}\", "
        str += "\"blockId\": ${blockId()}, "
        str += "} "
        return str
    }

    /**
     * True when any content is a ConfirmPasswordAiChatContent; an empty list gives false.
     */
    internal fun hasPasswordConfirm(list: List<AiChatBlock.Content>): Boolean {
        return list.firstOrNull { it is ConfirmPasswordAiChatContent } != null
    }

    /**
     * Sets up buttons, the list and the avatar, subscribes to authorization results, then sends
     * the first request. The subscription must exist before any sign-up can start.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fails fast, because the rest of the screen setup and the first request depend on the
        // params.
        conciergeParams ?: throw IllegalStateException("Not found api type.")

        onboardingLog("ConciergeChatFragment#onActivityCreated intent.extras=${activity?.intent?.extras?.toString()} params=${conciergeParams?.getAsJsonForDebug()}")

        // The debug button is shown when either build flag is on.
        val debug = when {
            BuildConfig.IS_DEBUG_MODE -> true
            BuildConfig.SHOW_DEBUG_MENU -> true
            else -> false
        }
        debugButton?.visibility = if (debug) View.VISIBLE else View.GONE

        onboardingVersionText?.visibility = View.GONE

        // Onboarding hides close and share, turns the back key off, and seeds the stocked answers
        // from the params.
        val onboardingParams = conciergeParams as? ConciergeOnboardingParams
        if (onboardingParams != null) {
            // オンボーディング用
            closeButton?.visibility = View.GONE
            shareButton?.visibility = View.GONE
            chatInterface?.enableBackKey(false)

            stocked.initialize(onboardingParams.stockedAnswers)
            val scene = onboardingParams.onboardingScene
            if (BuildConfig.IS_DEBUG_MODE && scene != null) {
                onboardingVersionText?.run {
                    visibility = View.VISIBLE
                    // Shows version, scene and story id on three lines, only in debug builds and
                    // only when a scene is present.
                    text = String.format(Locale.ENGLISH, "%s\n%s\n%d", scene.version, scene.scene, scene.storyId)
                }
            }
        } else {
            // 通常起動
            closeButton?.visibility = View.VISIBLE
            shareButton?.visibility = View.VISIBLE
            chatInterface?.enableBackKey(true)
        }

        recyclerView.run {
            setHasFixedSize(true)

            // アイテムアニメーターの設定
            itemAnimator = ConciergeChatItemAnimator().apply {
                addDuration = 400
            }

            val mAdapter = this@ConciergeChatFragment.adapter
            adapter = mAdapter

            // Treats a press shorter than the system tap timeout as a skip. If the tap timeout
            // were 100 ms, a press from t=1000 to t=1050 lasts 50 ms and runs the next queued step
            // now. Returning false lets the list still scroll.
            setOnTouchListener(object : View.OnTouchListener {
                private var startClickTime: Long = 0

                override fun onTouch(v: View, event: MotionEvent): Boolean {
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        startClickTime = System.currentTimeMillis()
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        val clickDuration = System.currentTimeMillis() - startClickTime
                        if (clickDuration < ViewConfiguration.getTapTimeout() && !runnableQueue.isEmpty()) {
                            conciergeAvatar?.cancelThinking()

                            // poll removes the step from the queue only; a handler post of the
                            // same Runnable is not cancelled here.
                            val removableRunnable = runnableQueue.poll()
                            removableRunnable.run()

                            val i = mAdapter.endOfListPosition
                            recyclerView.smoothScrollToPosition(i)
                        }
                    }
                    return false
                }
            })
        }

        // After a name is entered, it is stored, then ActionActivity is started in a new task and
        // finishAffinity closes this task's activities.
        debugButton?.setOnClickListener {
            context?.let { context ->
                FincDebugUtils.showAiNamedDebugDialog(
                    context,
                    object : FincDebugUtils.Callback {
                        override fun onAiNameEntered(name: String) {
                            AiNameUtil.setAiName(context, name)

                            activity?.let {
                                startActivity(
                                    Intent(it, ActionActivity::class.java)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                                it.finishAffinity()
                            }
                        }
                    }
                )
            }
        }

        // The close click is logged with block_name only when the params carry a block name.
        closeButton?.setOnClickListener {
            chatInterface?.closeChatWithDialog()

            (conciergeParams as? ConciergeBlockNameParams)?.let {
                KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                    ClickEventLog(Screen.ConciergeChat().string, "ai_chat_close_button").apply {
                        appendExtra("block_name", it.blockName)
                    }
                )
            }
        }

        // Sharing needs the CONCIERGE permission; the grant result returns through
        // onRequestPermissionsResult, which shares or explains the denial.
        shareButton?.setOnClickListener {
            if (!hasPermission()) {
                FincPermissionUtils.requestPermissions(this, FincPermissionUtils.PermissionType.CONCIERGE)
            } else {
                shareScreen()
            }
        }

        // Info params center the avatar on the whole display, allowing for the status bar, and it
        // rises in; otherwise it is centered horizontally and appears. Both cases then swing.
        conciergeAvatar?.apply {
            if (conciergeParams is ConciergeInfoParams) {
                deployToCenter(
                    DisplayUtils.getDisplaySize(requireActivity()),
                    DisplayUtils.getStatusBarHeight(requireActivity())
                )
                rise()
            } else {
                deployToCenterHorizontal()
                appear()
            }
            swing()
        }

        // onBackpressureBuffer keeps every auth result even if delivery lags. On success the
        // stocked answers are cleared before loggedIn restarts the chat; on failure the error is
        // turned into a SignUpErrorRequest.
        disposable.add(
            authorizingUseCase.authorized
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    when (result) {
                        is Resource.InProgress -> {
                            startLoading()
                        }
                        is Resource.Success -> {
                            stocked.clear()
                            loggedIn(requireContext())
                            endLoading()
                        }
                        is Resource.Failure -> {
                            Timber.e(result.error)
                            endLoading()
                            request(SignUpErrorRequest(requireContext(), result.error))
                        }
                        else -> {
                        }
                    }
                }
        )

        // If a restored story is still open, its finish request replaces the first request.
        // requestFinishStory marks it finished and returns null when there is no context, in which
        // case nothing is sent.
        val firstRequest = if (isInStory) {
            onboardingLog("requestFinishStory")
            requestFinishStory()
        } else {
            onboardingLog("request: {${conciergeParams?.getAsJsonForDebug()}}")
            FirstRequest(context, conciergeParams)
        }
        firstRequest?.let { request(it) }
    }

    private fun createAdapter(context: Context): AiChatAdapter {
        return ConciergeAiChatAdapter(context, this)
    }

    /**
     * Emits right away when the factory returns no animator, otherwise when the listener reports
     * the animation ended; it needs the avatar view to exist.
     */
    fun closeAvatar(): Single<Any> {
        return Single.create<Any> { emitter ->
            val animator = ConciergeAnimatorFactory.create(5, conciergeAvatar!!)
            if (animator == null) {
                emitter.onSuccess(Any())
            } else {
                animator.addListener(CloseAvatarAnimationListener(emitter))
                animator.start()
            }
        }
    }

    /**
     * Does nothing until a block has been loaded. It takes the bitmap while the drawing cache is
     * on, turns the cache off, and tags the share with the current block id.
     */
    private fun shareScreen() {
        currentChatData?.let { data ->
            view?.let {
                it.isDrawingCacheEnabled = true
                val bmp = Bitmap.createBitmap(it.drawingCache)
                it.isDrawingCacheEnabled = false

                startActivity(
                    ShareUtils.createOthersIntentWithImage(
                        context = requireContext(),
                        deepLink = "",
                        bitmap = bmp,
                        screen = Screen.ConciergeChat(),
                        shareLabel = "concierge_screen",
                        extraParams = hashMapOf(
                            "block_id" to data.block().id.toString()
                        )
                    )
                )
            }
        }
    }

    /**
     * Request codes are PermissionType ordinals. For activity recognition, the saved answer gets
     * GRANTED or DENIED as its option id and is posted as a one-answer model; with no saved answer
     * nothing is sent.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == FincPermissionUtils.PermissionType.ACTIVITY_RECOGNITION.ordinal) {
            context?.let { context ->
                val result = if (FincPermissionUtils.checkSelfPermissions(context, FincPermissionUtils.PermissionType.ACTIVITY_RECOGNITION)) {
                    ActivityRecognitionResult.GRANTED
                } else {
                    ActivityRecognitionResult.DENIED
                }

                savedUserAnswer?.run {
                    setOptionId(result.value)
                    val answersModel = AiChatAnswersModel().also {
                        it.addAnswer(answer)
                    }
                    request(PostSceneRequest(context, answersModel))
                }
            }
        } else if (requestCode == FincPermissionUtils.PermissionType.CONCIERGE.ordinal) {
            if (hasPermission()) {
                shareScreen()
            } else {
                showPermissionErrorDialog()
            }
        }
    }

    private fun hasPermission(): Boolean {
        return FincPermissionUtils.checkSelfPermissions(requireContext(), FincPermissionUtils.PermissionType.CONCIERGE)
    }

    /**
     * When a rationale is allowed, it shows only an explanation; otherwise it offers a button that
     * opens the settings intent, since asking again would not show a prompt.
     */
    private fun showPermissionErrorDialog() {
        if (FincPermissionUtils.shouldShowRequestPermissionRationale(requireActivity(), FincPermissionUtils.PermissionType.CONCIERGE.permissions)) {
            AlertDialog.Builder(requireActivity())
                .setTitle(R.string.camera_permission_title)
                .setMessage(R.string.camera_permission_message)
                .show()
        } else {
            AlertDialog.Builder(requireActivity())
                .setTitle(getString(R.string.title_permission_template, getString(R.string.permission_setting_camera)))
                .setMessage(
                    getString(
                        R.string.message_permission_template_with_setting_navigation,
                        getString(R.string.permission_chat_camera),
                        getString(R.string.permission_reason_camera),
                        getString(R.string.permission_camera),
                        getString(R.string.permission_setting_camera)
                    )
                )
                .setPositiveButton(R.string.positive_message_location_denial_dialog) { _, _ ->
                    startActivity(FincPermissionUtils.createIntent(requireActivity()))
                }
                .setNegativeButton(R.string.negative_message_location_denial_dialog, null)
                .show()
        }
    }

    /**
     * hasThinking guards against a second thinking bubble when loading starts twice, as when
     * onOptionAnswer leads straight into request.
     */
    private fun startLoading() {
        conciergeAvatar?.thinking()

        if (!adapter.hasThinking) {
            adapter.addThinkingItem()
            recyclerView.scrollToPosition(adapter.itemCount - 1)
        }
    }

    /**
     * Called on success, error and completion paths; safe to call when no thinking item is
     * present, as far as this class's calls go.
     */
    internal fun endLoading() {
        conciergeAvatar?.cancelThinking()

        adapter.removeThinkingItem()
    }

    /**
     * An explicit needCache overrides the answer's own flag: true always caches, false never
     * caches, null defers to answer.needCache. For example, RETRY passes false so the cached
     * request is sent again without being re-stored.
     */
    internal fun request(answer: RequestAnswer, needCache: Boolean? = null) {
        needCache?.let {
            if (it) {
                cacheAnswer = answer
            }
        } ?: run {
            if (answer.needCache) {
                cacheAnswer = answer
            }
        }
        startLoading()

        // Work runs on the IO thread and results return on the main thread; the subscription joins
        // compositeSubscription so onDestroyView cancels it.
        val requestObserver = answer.answer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    // Every request answers with the next scene.
                    val scene = result as AiChatScene
                    endLoading()

                    onboardingLog("answer NextAnswerType: ${getNextAnswerType(scene)} {\"answer\": { \"chatBlockGroup\": { \"blocks\": [ ${scene.blocks.joinToString(", ") { it.asJsonForDebug } } ]}}}")

                    nextOnboardingAction(scene)
                },
                { e ->
                    Timber.e(e)
                    endLoading()

                    // システムエラーメッセージの表示
                    context?.let {
                        // Errors are shown by sending a MessageRequest built from the exception,
                        // which goes through this same method.
                        request(MessageRequest.createFrom(it, e))
                    }
                },
                {
                    onboardingLog("RequestAnswer.request: completed")
                }
            )
        compositeSubscription.add(requestObserver)
    }

    /**
     * A completed scene ends the chat. Otherwise only the first navigation's content type picks
     * the screen to open; with no navigations the scene either finishes its story or loads its
     * blocks.
     */
    private fun nextOnboardingAction(scene: AiChatScene) {
        Timber.tag("tutorial").d("nextOnboardingAction() scene: $scene")

        if (scene.isCompleted) {
            Timber.tag("tutorial").d("isCompleted: true")
            lastScene = null
            // isCompleted is true on this path, so the host is told the move is finished.
            chatInterface?.moveScreen(2, scene.isCompleted)
            chatInterface?.closeChat()
            return
        } else {
            Timber.tag("tutorial").d("isCompleted: false")
            // Remembered so requestFinishStory can finish this scene's story later when no
            // OnboardingStory is open.
            lastScene = scene.storyId
        }

        val navigations = scene.destination.navigations

        Timber.tag("tutorial").d("navigations: $navigations")
        if (navigations.isNotEmpty()) {
            val storyId = scene.destination.storyId
            val contentType = navigations[0].getContentType()
            Timber.tag("tutorial").d("contentType: $contentType")
            when (contentType) {
                // Tutorials record an OnboardingStory before launching, so onActivityResult and a
                // restored fragment can finish the right story.
                ContentType.STEP_COUNT_ANIMATION -> showStepsTutorial(contentType, storyId)
                ContentType.NAVIGATION_TUTORIAL -> {
                    // チュートリアル画面へ遷移
                    showTutorial(contentType, storyId, TutorialType.DefaultTutorial)
                }
                ContentType.LOSE_WEIGHT_TUTORIAL -> {
                    // チュートリアル画面へ遷移
                    showTutorial(contentType, storyId, TutorialType.LoseWeightTutorial)
                }
                // The LP screens record no story; their results come back under request codes 109
                // and 111.
                ContentType.NAVIGATION_PLUS_LP -> showPlusLP()
                ContentType.NAVIGATION_MISSION_PROGRAM_LP -> showProgramLP()
                ContentType.FIT_STATS_TUTORIAL -> showTutorial(contentType, storyId, TutorialType.FitStatsTutorial)
                ContentType.MILE_TUTORIAL -> showTutorial(contentType, storyId, TutorialType.MileTop)
                // An unknown type hands the whole navigation list and story id to the host.
                ContentType.UNKNOWN -> chatInterface?.moveToAnotherScreen(navigations, storyId)
                else -> {
                }
            }
        } else {
            val isSceneFinish = scene.isSceneFinish()
            Timber.tag("tutorial").d("isSceneFinish() == $isSceneFinish")
            if (isSceneFinish) {
                context?.let {
                    // A finished scene with no navigation asks the server to close its story; the
                    // reply comes back through nextOnboardingAction.
                    request(FinishStoryRequest(it, scene.storyId))
                }
            } else {
                chatDataContainer.set(scene.blocks)
                // Passing no block id lets the container choose which block to show first.
                intervalMessenger.loadAiChatBlock(null)
            }
        }
    }

    /**
     * Runs after authorization succeeds: schedules the device job, restarts the chat with fresh
     * onboarding params cached for RETRY, and sends the device language.
     */
    private fun loggedIn(applicationContext: Context) {
        UserUsingDeviceJobService.schedule(applicationContext)

        val newParams = ConciergeOnboardingParams(null, null)
        request(FirstRequest(applicationContext, newParams), true)

        val langDisp = SendLanguage(applicationContext).subscribe {
            onboardingLog("requestLogin: logged in")
        }

        compositeSubscription.add(langDisp)
    }

    /**
     * Log helper giving the first block's class name, or "(empty)" when the scene has no blocks.
     */
    private fun getNextAnswerType(scene: AiChatScene): String {
        return if (scene.blocks.isEmpty()) {
            "(empty)"
        } else {
            scene.blocks[0].javaClass.simpleName
        }
    }

    private fun showStepsTutorial(type: ContentType, storyId: Int) {
        // Request code 104; onActivityResult finishes the story only when the stored type is
        // STEP_COUNT_ANIMATION.
        onboardingStory = OnboardingStory(storyId, type)
        startActivityForResult(
            StepsTutorialActivity.createIntent(requireContext()),
            104
        )
    }

    // チュートリアルの実行
    private fun showTutorial(type: ContentType, storyId: Int, tutorialType: TutorialType) {
        // Request code 106; onActivityResult finishes the story whatever the result code.
        onboardingStory = OnboardingStory(storyId, type)
        startActivityForResult(
            TutorialActivity.createIntent(requireContext(), tutorialType),
            106
        )
    }

    private fun showPlusLP() {
        context?.let {
            val openLPAction = PlusRebootLaunchAction.OpenLP(
                PlusRebootLpType(""),
                PlusRebootLpReferer("onboarding")
            )
            // Request code 109; RESULT_OK and RESULT_CANCELED map to SUCCEEDED and CANCELED, and
            // any other code maps to ERROR.
            startActivityForResult(
                PremiumBillingWebViewActivity.createIntent(
                    context = it,
                    webComponent = WebComponent(
                        url = openLPAction.uri.toString(),
                        requiresAuth = openLPAction.requireAuth,
                        titleRes = R.string.plus_reboot_title
                    ),
                    onHomeIcon = BillingOnHomeIcon.ShowHomeIcon(OnHomeAction.Finish)
                ),
                109
            )
        }
    }

    private fun showProgramLP() {
        context?.let {
            val openLPAction = PlusRebootLaunchAction.OpenProgramLP(
                PlusRebootLpType(""),
                PlusRebootLpReferer(ProgramLPViewControllerReferer.onboarding.name)
            )
            // Request code 111; onActivityResult tracks a purchase on RESULT_OK and then sends a
            // story finish request.
            startActivityForResult(
                PremiumBillingWebViewActivity.createIntent(
                    context = it,
                    webComponent = WebComponent(
                        url = openLPAction.uri.toString(),
                        title = "",
                        requiresAuth = openLPAction.requireAuth,
                    ),
                    onHomeIcon = BillingOnHomeIcon.HideHomeIcon
                ),
                111
            )
        }
    }

    /**
     * On success the returned blocks replace the container and messaging restarts; on error the
     * stack trace is printed and loading ends.
     */
    private fun verifyInvitationCode(invitationCode: InvitationCode) {
        startLoading()
        compositeSubscription.add(
            AiChatAnswerAction.VerifyFincConnectCodeRequest(invitationCode)
                .answer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        endLoading()
                        chatDataContainer.set(it.blocks)
                        intervalMessenger.loadAiChatBlock(null)
                    },
                    {
                        it.printStackTrace()
                        endLoading()
                    },
                    {
                        endLoading()
                    }
                )
        )
    }

    private fun requestFacebookLogin(callback: (String?, String?, String?, String?, String?) -> Unit) {
        startLoading()
        // Loading starts here; the listener receives a FacebookLoginEndLoading for this fragment
        // together with the callback, and the SDK result arrives through onActivityResult.
        FincFacebookUtil.loginForCognite(this, AiChatAnswerAction.Listener(requireContext(), FacebookLoginEndLoading(this), callback))
    }

    /**
     * Adds the content, scrolls to it, and plays its emotion, or stops any emotion when the
     * content has none.
     */
    internal fun showMessage(content: AiChatBlock.Content) {
        adapter.addItem(content)
        recyclerView.smoothScrollToPosition(adapter.endOfListPosition)
        content.emotionType?.let {
            conciergeAvatar?.startEmotion(it)
        } ?: run {
            conciergeAvatar?.stopEmotion()
        }
    }

    fun reload() {
        intervalMessenger.reload()
    }

    /**
     * Central answer handler. A positive nextBlockId stays local: for example nextBlockId 7 loads
     * block 7 from the container without a network call. Zero or less goes to the server path,
     * where answerOf builds a request, or, when it returns null, the request type decides the
     * action.
     */
    override fun onOptionAnswer(block: AiChatBlock, answer: AiChatAnswer, messages: List<String>?) {
        hideFooter()
        onboardingLog("onOptionAnswer: { \"block\": ${block.asJsonForDebug} }")
        onboardingLog("onOptionAnswer: { \"answer\": ${answer.asJsonForDebug()} }")

        // パスワード確認の口空白化
        chatDataContainer.current?.let {
            if (hasPasswordConfirm(it.contents)) {
                resetPasswordConfirmView()
            }
        }

        val requestType = block.requestType
        if (answer.nextBlockId > 0) {
            showUserMessages(messages)
            intervalMessenger.loadAiChatBlock(BlockId.create(answer.nextBlockId))
        } else {
            // A RETRY neither re-shows the user's text nor stocks the answer a second time.
            if (requestType != RequestType.RETRY) {
                showUserMessages(messages)
                (conciergeParams as? ConciergeOnboardingParams)?.let { onboardingParams ->
                    onboardingParams.onboardingScene?.let { onboarding ->
                        stocked.stock(block, onboarding, answer)
                    }
                }
            }

            context?.let { context ->
                val result = AiChatAnswerAction.answerOf(context, answer, messages, stocked.answers, requestType, authDataStore)
                if (result != null) {
                    request(result)
                } else {
                    when (requestType) {
                        RequestType.RETRY -> {
                            cacheAnswer?.let {
                                request(it, false)
                            }
                        }
                        RequestType.OPEN_DEEPLINK -> {
                            chatInterface?.openNextActionDeepLink(block.navigationUrl)
                        }
                        RequestType.ANONYMOUS_SIGNUP,
                        RequestType.IN_APP_PURCHASE_ACCEPTED,
                        RequestType.REQUEST_UPGRADE_WITH_LINE,
                        RequestType.LOGOUT,
                        RequestType.NAVIGATION -> {
                            // These request types all branch on the block's scenarioType, not its
                            // requestType.
                            navigateByScenarioType(block, answer)
                        }
                        RequestType.STEP_NOTIFICATION_PERMITTED -> {
                            stepNotificationPermission()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * Starts the action named by the block's scenarioType. Sign-up and sign-in results arrive
     * through the authorized subscription, and LINE and purchase results through onActivityResult.
     */
    private fun navigateByScenarioType(block: AiChatBlock, answer: AiChatAnswer?) {
        onboardingLog("navigateByScenarioType(${block.scenarioType.type} <- ${block.request})")
        when (block.scenarioType) {
            ScenarioType.ANONYMOUS_SIGNUP -> {
                // Anonymous sign-up sends every stocked answer plus any locally saved invitation
                // code; stocked.answers must already be initialized.
                authorizingUseCase.signUp(
                    AuthorizingUseCase.Action.SignUp(
                        SignUpperPayload.Anonymous(
                            FincRegisterAccount(FincRegisterAccount.FincNewUserInfo(null, null)).also { accountInfo ->
                                accountInfo.answers = stocked.answers!!.answers
                                accountInfo.invitationCode = InvitationCode.restoreFromLocal(requireContext())
                            }
                        )
                    )
                )
            }
            ScenarioType.FACEBOOK_LOGIN,
            ScenarioType.FACEBOOK_SIGN_IN -> {
                // The callback arguments are ignored; the profile id and access token come from
                // the Facebook SDK's current state, and sign-in is skipped if either is missing.
                requestFacebookLogin { _, _, _, _, _ ->
                    val facebookUserId = Profile.getCurrentProfile()?.id
                    if (facebookUserId != null) {
                        val token = AccessToken.getCurrentAccessToken()?.token
                        if (token != null) {
                            authorizingUseCase.signIn(
                                AuthorizingUseCase.Action.SignIn(
                                    AuthorizerPayload.FaceBook(
                                        SignInWithFacebookDTO.FacebookAuth(facebookUserId, token)
                                    )
                                )
                            )
                        }
                    }
                }
            }
            // The email comes from the answer's "text" entry. onOptionAnswer has just stocked this
            // answer, so removing the last stocked answer keeps the email out of the answers list
            // sent with the payload.
            ScenarioType.EMAIL_SIGNUP -> {
                answer?.let { userAnswer ->
                    val email = userAnswer.answer["text"] as String?
                    // スタックから前の回答を削除
                    stocked.answers?.removeLastAnswer()

                    authorizingUseCase.signUp(
                        AuthorizingUseCase.Action.SignUp(
                            SignUpperPayload.Email(
                                FincRegisterAccount(FincRegisterAccount.FincNewUserInfo(email, null)).also { accountInfo ->
                                    accountInfo.answers = stocked.answers!!.answers
                                    accountInfo.invitationCode = InvitationCode.restoreFromLocal(requireContext())
                                }
                            )
                        )
                    )
                }
            }
            ScenarioType.PASSWORD_CONFIRM -> {
                // Posts the password answer saved by onConfirmPassword; nothing is sent if none
                // was saved.
                savedUserAnswer?.let {
                    request(PostSceneRequest(requireContext(), it))
                }
            }
            ScenarioType.SHOW_CREATE_GROUP -> {
                requestCreateGroup()
            }
            ScenarioType.LOGOUT -> {
                chatInterface!!.logout()
            }
            // Opens the block's URL with ACTION_VIEW under request code 101; that result uses 200
            // for success and 400 for cancel.
            ScenarioType.IN_APP_PURCHASE_ACCEPTED -> {
                val intent = Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = Uri.parse(block.navigationUrl)
                }
                startActivityForResult(intent, 101)
            }
            // LINE login asks for OpenID, profile and email scopes under request code 105, which
            // onActivityResult handles apart from the other codes.
            ScenarioType.REQUEST_UPGRADE_WITH_LINE -> {
                context?.let {
                    val loginIntent = LineLoginApi.getLoginIntent(
                        it,
                        it.getString(R.string.line_channel_id),
                        LineAuthenticationParams.Builder()
                            .scopes(listOf(Scope.OPENID_CONNECT, Scope.PROFILE, Scope.OC_EMAIL))
                            .botPrompt(LineAuthenticationParams.BotPrompt.aggressive)
                            .build()
                    )
                    startActivityForResult(loginIntent, 105)
                }
            }
            ScenarioType.POST_INVITATION_CODE -> {
                // The code from the answer's "text" is checked together with the current
                // authorization state.
                answer?.let { userAnswer ->
                    val code = userAnswer.answer["text"] as String?
                    verifyInvitationCode(InvitationCode(code, authDataStore.isAuthorized))
                }
            }
            else -> {
            }
        }
    }

    /**
     * Logs the opt-in, saves the setting, schedules and starts step recording, then finishes the
     * current story or the last scene, if there is one.
     */
    private fun stepNotificationPermission() {
        activity?.let {
            KinesisFirehoseTracker.getInstance().saveFincAppActionLog(
                ClickEventLog(Screen.ConciergeChat().toString(), "steps_app_notification_enabled")
            )
            StepNotificationPreference(it).commitStepNotificationSetting(true)
            StepRecordingJobService.schedule(it)
            StepRecordingJobService.start(it)
        }
        requestFinishStory()?.let {
            request(it)
        }
    }

    override fun onCloseChat() {
        chatInterface?.closeChat()
    }

    /**
     * The saved answer waits for the PASSWORD_CONFIRM scenario. The shown text masks every
     * character, because the regex "." matches each one: "abc" shows as "●●●".
     */
    override fun onConfirmPassword(chatBlock: SecurePasswordAiChatBlock, password: String) {
        val savedAnswer = AiChatAnswer(chatBlock)
        savedAnswer.password = password
        savedUserAnswer = savedAnswer
        adapter.addTemporaryMessage(9, password)
        hideFooter()
        adapter.addUserMessage(password.replace(".".toRegex(), "●"))
    }

    /**
     * Scrolls to the end after 800 ms; the runnable is kept so onDestroyView can cancel it.
     */
    override fun onAiChatOptionVisible() {
        val runnable = Runnable {
            recyclerView.smoothScrollToPosition(adapter.endOfListPosition)
        }
        delayedScrollRunnable = runnable
        handler.postDelayed(runnable, 800L)
    }

    /**
     * An empty URL is ignored. Navigation-scheme URLs become native intents, with
     * ActivityNotFoundException logged and nothing started; any other URL opens the chat web view.
     */
    override fun startImageActivity(title: String, linkUrl: String) {
        if (linkUrl.isNotEmpty()) {
            context?.let { context ->
                // ディープリンクかどうかで処理変化
                val intent = if (FincUrlSchemeUtils.isNavigationSchemeUrl(linkUrl)) {
                    try {
                        FincUrlSchemeUtils.getNativeNavigationIntent(context, linkUrl, DeepLinkFrom.CONCIERGE)
                    } catch (e: ActivityNotFoundException) {
                        Timber.e(e)
                        null
                    }
                } else {
                    ChatWebViewActivity.createIntent(context, linkUrl, title, FincAiChatRefreshType.NONE)
                }
                intent?.let { startActivity(it) }
            }
        }
    }

    override fun startMovieActivity(contentType: String, linkUrl: String) {
        context?.let {
            startActivity(FincMoviePlayerActivity.createIntent(it, "0", contentType, linkUrl, null))
        }
    }

    override fun onLinkClicked(url: String) {
        context?.let {
            startActivity(FincWebViewBaseActivity.createIntent(it, url))
        }
    }

    /**
     * The content is not used; any toggle shows the footer.
     */
    override fun toggle(content: AiChatBlock.Content) {
        showFooter()
    }

    override fun onTryCardClicked(tryPreview: TryAiChatContent.TryPreview) {
        chatInterface?.moveToTryPreview(tryPreview)
    }

    /**
     * Cards without a navigation URL are ignored.
     */
    override fun onCardItemClicked(card: Card) {
        val url = card.navigationUrl ?: return
        chatInterface?.openNextActionDeepLink(url)
    }

    override fun changeTryTodoState(tryPreview: TryAiChatContent.TryPreview) {
        if (tryPreview.isMyTryTodo) {
            TryTodoUtil.tryToDeleteTryTodo(
                tryPreview.contentType,
                tryPreview.contentId,
                tryPreview.endpoint,
                SCREEN_CONCIERGE_CHAT,
                null
            )
        } else {
            activity?.let {
                TryTodoUtil.tryToPostWantToTry(
                    it,
                    tryPreview.contentType,
                    tryPreview.contentId,
                    tryPreview.endpoint,
                    SCREEN_CONCIERGE_CHAT,
                    null
                )
            }
        }
    }

    /**
     * Maps the block to an answer action and checks the action kinds in order before falling back
     * to the block's own type; the first match wins.
     */
    internal fun showActionOptions(block: AiChatBlock) {
        onboardingLog("showActionOptions: {\"block\": ${block.asJsonForDebug} }")
        val id = block.id

        val answerAction = AiChatAnswerAction.createFrom(block)
        context?.let { context: Context ->
            if (answerAction is AiChatAnswerAction.OptionView) {
                setActionOptionView(answerAction.optionView(context, this))
            } else if (answerAction is AiChatAnswerAction.ActionIntent) {
                // An intent action replaces the chat: the new activity starts, then the chat is
                // closed.
                replaceActivity(answerAction.actionIntent(context))
            } else if (answerAction is NativeNavigationAiChatAnswerAction) {
                // When this navigation option is done, the chat continues with the container's
                // first block.
                val view = answerAction.optionView(context, optionContainer) {
                    intervalMessenger.loadAiChatBlock(null)
                }
                setActionOptionView(view)
            } else if (answerAction is NativeNavigationContinueAiChatAnswerAction) {
                val view = answerAction.optionView(context, optionContainer)
                setActionOptionView(view)
            } else if (answerAction is AndroidActivityRecognitionPermissionAiChatAnswerAction) {
                requestActivityRecognitionPermission(answerAction.block as AndroidActivityRecognitionPermissionAiChatBlock)
            } else {
                when (block) {
                    is NumberAiChatBlock,
                    is WeightAiChatBlock -> {
                        // Number and weight blocks share the picker through AiChatBlock.Number,
                        // with the "not selected" string as the first entry; a pick goes back
                        // through onOptionAnswer.
                        val numberBlock = block as AiChatBlock.Number
                        val first = getString(R.string.onboarding_no_selected)
                        numberPicker.show(context, block, numberBlock, first) { block, answer, message ->
                            onOptionAnswer(block, answer, message)
                        }
                    }
                    is CloseAiChatBlock -> {
                        chatInterface?.closeChat()
                    }
                    is AppCloseAiChatBlock -> {
                        chatInterface?.closeApp()
                    }
                    is LoginAiChatBlock -> {
                        chatInterface?.moveScreen(1, false)
                    }
                    is ThroughAiChatBlock -> {
                        // Blocks of these types need no user input; each one answers or acts right
                        // away.
                        throughAction(block)
                    }
                    is PreRegisterAiChatBlock -> {
                        preRegister(context)
                    }
                    is SleepAiChatBlock -> {
                        // Request code 100; onActivityResult turns the returned sleep record into
                        // a user message and a result request.
                        startActivityForResult(ConciergePostActivity.createIntent(context, id), 100)
                    }
                    is StaticAiChatBlock -> {
                        staticAnswer(block)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Below Android Q the permission needs no runtime prompt, so UNKNOWN is answered locally. When
     * a rationale would be shown, DENIED is posted without prompting. An existing grant posts
     * GRANTED. Only otherwise is the prompt shown, with the answer saved for
     * onRequestPermissionsResult.
     */
    private fun requestActivityRecognitionPermission(block: AndroidActivityRecognitionPermissionAiChatBlock) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val answer = AiChatAnswer(block)
            answer.setOptionId(ActivityRecognitionResult.UNKNOWN.value)
            onOptionAnswer(block, answer, null)
            return
        }
        if (FincPermissionUtils.shouldShowRequestPermissionRationale(
                requireActivity(),
                FincPermissionUtils.PermissionType.ACTIVITY_RECOGNITION.permissions
            )
        ) {
            // rationale = true の場合は拒否として PostSceneRequest を送る
            context?.let { context ->
                val answersModel = AiChatAnswersModel().also {
                    val answer = AiChatAnswer(block)
                    answer.setOptionId(ActivityRecognitionResult.DENIED.value)
                    it.addAnswer(answer.answer)
                }
                request(PostSceneRequest(context, answersModel))
            }
        } else {
            if (FincPermissionUtils.checkSelfPermissions(requireContext(), FincPermissionUtils.PermissionType.ACTIVITY_RECOGNITION)) {
                // 既に許可済み => 許可
                context?.let { context ->
                    val answersModel = AiChatAnswersModel().also {
                        val answer = AiChatAnswer(block)
                        answer.setOptionId(ActivityRecognitionResult.GRANTED.value)
                        it.addAnswer(answer.answer)
                    }
                    request(PostSceneRequest(context, answersModel))
                }
            } else {
                // Ask していいゾーン => Ask
                savedUserAnswer = AiChatAnswer(block)
                FincPermissionUtils.requestPermissions(this, FincPermissionUtils.PermissionType.ACTIVITY_RECOGNITION)
            }
        }
    }

    /**
     * The new activity starts before the chat closes, so the host finishes the chat after the next
     * screen is launched.
     */
    private fun replaceActivity(intent: Intent) {
        startActivity(intent)
        chatInterface?.closeChat()
    }

    /**
     * Answers the block at once with no user messages; the scenario name is copied only when it is
     * not empty.
     */
    private fun throughAction(block: ThroughAiChatBlock) {
        onboardingLog("throughAction: { \"block\": ${block.asJsonForDebug} }")
        val answer = AiChatAnswer(block)
        if (block.scenarioName.isNotEmpty()) {
            answer.scenarioName = block.scenarioName
        }
        onOptionAnswer(block, answer, null)
    }

    /**
     * Success closes the chat; failure only prints the error, leaving the chat where it was.
     */
    private fun preRegister(context: Context) {
        startLoading()

        val token = getString(R.string.pre_registration_token)

        compositeSubscription.add(
            PreRegister(context, token).subscribe(
                {
                    // 事前登録完了
                    endLoading()
                    chatInterface?.closeChat()
                },
                { throwable ->
                    endLoading()
                    throwable?.printStackTrace()
                }
            )
        )
    }

    /**
     * Requires the static values to produce an answer; the answer goes through the normal
     * onOptionAnswer path.
     */
    private fun staticAnswer(block: StaticAiChatBlock) {
        val answer = AiChatAnswer.createFromStaticValues(block.staticValues)!!
        onOptionAnswer(block, answer, null)
    }

    /**
     * A null or empty list adds nothing to the chat.
     */
    private fun showUserMessages(messages: List<String>?) {
        onboardingLog("showUserMessages: ${messages?.joinToString(", ")}")
        messages?.let {
            if (it.isNotEmpty()) {
                adapter.addUserMessageList(messages)
            }
        }
    }

    private fun resetPasswordConfirmView() {
        adapter.disablePasswordConfirmView()
    }

    private fun requestCreateGroup() {
        chatInterface?.moveScreen(3, false)
    }

    /**
     * Request code 105 (LINE) returns early, so the Facebook result forwarding at the end runs
     * only for the other codes. Each other code yields at most one request, sent after the switch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 105) {
            val result = LineLoginApi.getLoginResultFromIntent(data)
            val token = result.lineCredential?.accessToken?.tokenString
            // Logs only whether a token exists, never its value.
            onboardingLog("REQUEST_CODE_LINE_ACCOUNT_UPGRADE: token=${if (token != null) "(present)" else null}, result.responseCode = ${result.responseCode}")
            val idToken = result.lineIdToken
            val failure = {
                request(LineAccountUpgradeRequest(DidAccountUpgradeResultCode.FAILED))
            }
            // Any non-SUCCESS response or a missing access or ID token reports FAILED to the
            // server right away.
            if (result.responseCode != LineApiResponseCode.SUCCESS ||
                token == null ||
                idToken == null
            ) {
                failure()
                return
            }

            // The subscriber is in place before the upgrade starts below. Each LINE result adds
            // another subscription to disposable, and all are cleared in onDestroyView.
            disposable.add(
                accountUpgradeUseCase.upgradeObserver
                    .onBackpressureBuffer()
                    .subscribe { updateResult ->
                        when (updateResult) {
                            is Resource.InProgress -> startLoading()
                            is Resource.Success -> {
                                endLoading()
                                request(LineAccountUpgradeRequest(DidAccountUpgradeResultCode.SUCCEEDED))
                            }

                            is Resource.Failure -> {
                                endLoading()
                                failure()
                            }

                            else -> {
                            }
                        }
                    }
            )

            // Missing name and picture are sent as empty strings; the email is passed as the ID
            // token gives it.
            accountUpgradeUseCase.upgradeAccountWithLine(
                token,
                idToken.subject,
                idToken.name ?: "",
                idToken.email,
                idToken.picture ?: "",
            )
            return
        }
        var requestAnswer: RequestAnswer? = null
        context?.let { context: Context ->
            when (requestCode) {
                // With no sleep record in the result, nothing is shown or sent.
                100 -> {
                    (data?.getSerializableExtra("light_sleep_post_object") as? LightSleepPostObject)?.let { post ->
                        val message = String.format(getString(R.string.onboarding_sleep_begin_and_end), post.beginSleepingAt, post.endSleepingAt)
                        adapter.addUserMessage(message)
                        requestAnswer = SleepPostResultRequest(context, post)
                    }
                }
                101 -> {
                    // This launch uses its own codes: 200 is success, 400 is cancel, and anything
                    // else is an error.
                    val result: String = when (resultCode) {
                        200 -> DidInAppPurchaseResultCode.SUCCEEDED.type
                        400 -> DidInAppPurchaseResultCode.CANCELED.type
                        else -> DidInAppPurchaseResultCode.ERROR.type
                    }
                    if (result == DidInAppPurchaseResultCode.SUCCEEDED.type) {
                        Events.trackInAppPurchased(requireContext())
                    }
                    requestAnswer = BillingResultRequest(context, result)
                }
                109 -> {
                    val result: String = when (resultCode) {
                        Activity.RESULT_OK -> DidInAppPurchaseResultCode.SUCCEEDED.type
                        Activity.RESULT_CANCELED -> DidInAppPurchaseResultCode.CANCELED.type
                        else -> DidInAppPurchaseResultCode.ERROR.type
                    }
                    if (result == DidInAppPurchaseResultCode.SUCCEEDED.type) {
                        Events.trackInAppPurchased(requireContext())
                    }
                    requestAnswer = BillingResultRequest(context, result)
                }
                111 -> {
                    val result = when (resultCode) {
                        Activity.RESULT_OK -> DidInAppPurchaseResultCode.SUCCEEDED.type
                        Activity.RESULT_CANCELED -> DidInAppPurchaseResultCode.CANCELED.type
                        else -> DidInAppPurchaseResultCode.ERROR.type
                    }
                    if (result == DidInAppPurchaseResultCode.SUCCEEDED.type) {
                        Events.trackInAppPurchased(requireContext())
                    }
                    requestAnswer = BillingResultRequest(context, result)
                    // The request sent for this code comes from requestFinishStory, and it is null
                    // when neither an open story nor a last scene exists.
                    requestAnswer = requestFinishStory()
                }
                104 -> {
                    // Only a stored STEP_COUNT_ANIMATION story is finished here.
                    when (onboardingStory?.navigationContentType) {
                        ContentType.STEP_COUNT_ANIMATION -> requestAnswer = requestFinishStory()
                        else -> {
                        }
                    }
                }
                106 -> {
                    requestAnswer = requestFinishStory()
                }
            }
        }

        // The Facebook SDK sees every non-LINE result and handles only the codes it owns.
        requestAnswer?.let { request(it) }
        FincFacebookUtil.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * A null view is ignored; otherwise it replaces whatever the footer held, so at most one
     * option view shows.
     */
    private fun setActionOptionView(view: View?) {
        view?.let {
            optionContainer?.apply {
                removeAllViews()
                addView(it)
            }
        }
    }

    internal fun showFooter() {
        optionContainer?.let { footer ->
            footer.visibility = View.VISIBLE
            // measure(0, 0) passes UNSPECIFIED specs, so measuredHeight is the footer's natural
            // height, which the adapter receives to size its footer.
            footer.measure(0, 0)
            adapter.setFooterParams(footer.measuredHeight)
        }
        recyclerView.smoothScrollToPosition(adapter.endOfListPosition)
    }

    private fun hideFooter() {
        // Focus moves to the list before the option views, which may hold inputs, are removed.
        recyclerView.requestFocus()
        optionContainer?.run {
            // INVISIBLE rather than GONE; clearing the children and measuring again gives the
            // adapter the empty footer's height.
            visibility = View.INVISIBLE
            removeAllViews()
            measure(0, 0)
            adapter.setFooterParams(measuredHeight)
        }
        recyclerView.smoothScrollToPosition(adapter.endOfListPosition)

        // ログ用
        Timber.d("ConciergeChatFragment#hideFooter: ${optionContainer?.childCount} ${optionContainer?.visibility} ${optionContainer?.height}")
    }

    /**
     * Inside a story, it marks the story finished and asks to finish it, so isInStory turns false
     * and a second call falls back to lastScene. Outside a story it uses lastScene, and with
     * neither, or without a context, it returns null.
     */
    private fun requestFinishStory(): RequestAnswer? {
        return context?.let {
            if (isInStory) {
                onboardingStory?.run {
                    isAlreadyFinish = true
                    FinishStoryRequest(it, storyId)
                }
            } else {
                lastScene?.let { scene -> FinishStoryRequest(it, scene) }
            }
        }
    }

    /**
     * Every onboarding trace uses the ONB_LOG tag so it can be filtered on its own.
     */
    internal fun onboardingLog(log: String) {
        Timber.tag("ONB_LOG").d(log)
    }

    /**
     * Keeps at most one message stream alive, so two blocks' messages never interleave.
     */
    internal inner class IntervalMessenger {
        private var addMessageSubscription: Disposable? = null

        @Synchronized
        private fun reset(disposable: Disposable) {
            addMessageSubscription?.let {
                compositeSubscription.remove(it)
                it.dispose()
            }

            compositeSubscription.add(disposable)
            addMessageSubscription = disposable
        }

        /**
         * Stops without any change when no block matches or no cached user is available for the
         * context; only then does it replace currentChatData and start streaming.
         */
        fun loadAiChatBlock(id: BlockId?) {
            val chatData = chatDataContainer.pick(id) ?: return

            context?.let { MeHandler.getCacheMe(it) } ?: return

            currentChatData = CurrentChatData(chatData)
            addMessage(currentChatData!!)
        }

        fun reload() {
            loadAiChatBlock(null)
        }

        /**
         * Streams only the Content items of the block's queue, stopping at the first one the
         * filter rejects; the contents are filtered on the IO thread and delivered on the main
         * thread to the subscriber.
         */
        fun addMessage(chatData: CurrentChatData) {
            hideFooter()
            delayTime = 0
            val observer = Observable.fromIterable(chatData.queue.filterIsInstance<AiChatBlock.Content>())
                .takeWhile(AddMessageContentFilter(chatData))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(AddMessageSubscriber(this@ConciergeChatFragment, chatData))
            reset(observer)
        }
    }

    /**
     * Runs its task at most once: the first run marks it killed and calls the task, and any later
     * run returns at once. So the same instance can be both polled by a tap and posted on the
     * handler without running twice.
     */
    internal class DisposableRunnable(private val mTask: () -> Unit) : Runnable {
        private var isKilled = false
        override fun run() {
            if (isKilled) return

            isKilled = true
            mTask()
        }
    }
}
