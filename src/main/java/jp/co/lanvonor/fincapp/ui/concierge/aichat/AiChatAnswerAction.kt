/*
 * Chooses how the app responds to each chat block and to each answer the user gives. The interface
 * marks the block an action handles, and three optional capability interfaces let an action add an
 * option view, a network or local request, or an Intent. createFrom maps a block to its action
 * class, and the answerOf overloads map a block, or an answer plus its RequestType, to a
 * RequestAnswer or to null when nothing is to be fetched. Each RequestAnswer defers its work until
 * answer() is called and returns an RxJava Maybe. Several of them build a ConciergeChatService
 * lazily and reuse it for every later call on the same instance.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat

import android.content.Context
import android.content.Intent
import android.view.View

import co.jp.lanvonor.data.oauth.AuthDataStore

import com.facebook.FacebookException
import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.AiChatBlock.RequestType
import com.lanvonor.domain.aichat.AiChatScene
import com.lanvonor.domain.common.model.FincAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.AgreeTermsAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.AndroidActivityRecognitionPermissionAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.AppCloseAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.CloseAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.CoremotionGpsPermissionAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.CoremotionPermissionAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.DateAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.DateTimeAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.EmailAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodDinnerAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodLunchAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodMorningAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.FoodSnackAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.GoalStepCountsAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.GoalWeightAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.GoalsAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.GpsPermissionAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ImageAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.LoginAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.MultipleSelectAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NativeNavigationAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NativeNavigationContinueAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NoneAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NotificationPermissionAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.NumberAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.OrderedMultipleSelectAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.PasswordAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.PreRegisterAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ProfilePhotoAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ProfileWithoutNameAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.PurposeAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ResidenceAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ReviewAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.SecurePasswordAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.SingleSelectAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.SleepAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.StaticAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.TextAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.ThroughAiChatBlock
import com.lanvonor.domain.aichat.chatblocks.WeightAiChatBlock
import com.lanvonor.domain.common.model.AiChatAnswersModel
import com.lanvonor.domain.common.model.onboarding.DidAccountUpgradeResultCode
import com.lanvonor.domain.onboarding.AccountUpgradeType
import com.lanvonor.domain.onboarding.AppStartType

import io.reactivex.Maybe
import io.reactivex.Observable

import jp.co.lanvonor.analytics.tracking.tracker.AdvertisementTracker
import jp.co.lanvonor.fincapp.domain.DomainRegistry
import jp.co.lanvonor.fincapp.domain.model.LightSleepPostObject
import jp.co.lanvonor.fincapp.domain.model.common.InvitationCode
import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer
import jp.co.lanvonor.fincapp.ui.concierge.ConciergeChatService
import jp.co.lanvonor.fincapp.ui.concierge.OnAiChatOptionListener
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.AgreeTermsAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.AndroidActivityRecognitionPermissionAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.AppCloseAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.CloseAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.CoremotionGpsPermissionAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.CoremotionPermissionAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.DateAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.DateTimeAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.EmailAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.FoodAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.FoodDinnerAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.FoodLunchAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.FoodMorningAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.FoodSnackAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.GoalStepCountsAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.GoalWeightAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.GoalsAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.GpsPermissionAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.ImageAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.LoginAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.MultipleSelectAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.NativeNavigationAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.NativeNavigationContinueAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.NoneAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.NotificationPermissionAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.NumberAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.OrderedMultipleSelectAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.PasswordAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.PreRegisterAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.ProfilePhotoAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.ProfileWithoutNameAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.PurposeAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.ResidenceAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.ReviewAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.SecurePasswordAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.SingleSelectAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.SleepAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.StaticAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.TextAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.ThroughAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.aichat.answeractions.WeightAiChatAnswerAction
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeOnboardingParams
import jp.co.lanvonor.fincapp.ui.concierge.params.ConciergeParams
import jp.co.lanvonor.sns.facebook.FincFacebookUtil

import retrofit2.HttpException

import timber.log.Timber

/**
 * Common type for every per-block action. An action carries its block and implements only the
 * capability interfaces below that it needs.
 */
interface AiChatAnswerAction {

    /**
     * The block this action was built for. createFrom passes in the block it matched, and Nop uses
     * a fresh AiChatBlock.Minimal().
     */
    val block: AiChatBlock

    /**
     * Capability interfaces are kept separate from AiChatAnswerAction, so an action opts into each
     * one by implementing it.
     */
    interface OptionView {
        fun optionView(context: Context, onOptionListener: OnAiChatOptionListener): View
    }

    /**
     * A deferred request for the next chat content. Nothing runs until answer() is called and the
     * Maybe is subscribed. An empty completion means there is nothing to show, as FirstRequest,
     * SignUpErrorRequest and FinishStoryRequest produce for null input. Every implementation here
     * sets needCache to true except MessageRequest.
     */
    interface RequestAnswer {
        fun answer(): Maybe<*>
        val needCache: Boolean
    }

    interface ActionIntent {
        fun actionIntent(context: Context): Intent
    }

    /**
     * Sends the answer through the AI chat repository instead of ConciergeChatService, so it needs
     * no Context. The server result is turned into an AiChatScene.
     */
    class PostAiChatRequest(private val answer: AiChatAnswer) : RequestAnswer {
        override fun answer(): Maybe<AiChatScene> {
            // The qualified this reads the constructor property named answer, not the enclosing
            // answer() function. Only its inner answer value is posted.
            return DomainRegistry.aiChatBlockRepository()
                .postAiChatAnswer(this@PostAiChatRequest.answer.answer)
                .map { AiChatScene.createFrom(it) }
        }

        override val needCache: Boolean
            get() = true
    }

    /**
     * Loads chat content from the named message file through ConciergeChatService. The constructor
     * is private, so instances come only from the two createFrom functions.
     */
    class MessageRequest private constructor(private val context: Context, private val messageFileName: String) : RequestAnswer {
        /**
         * Built on the first answer() call and then reused by later calls on this instance.
         * Creating a MessageRequest without calling answer() never builds the service.
         */
        private val service by lazy {
            ConciergeChatService(
                context
            )
        }
        override fun answer(): Maybe<*> {
            // firstElement keeps only the first emission. If the source completes without
            // emitting, the Maybe completes empty.
            return service.sceneObservable(messageFileName).firstElement()
        }

        /**
         * The only needCache that is false. The setter is private and nothing in this file changes
         * it.
         */
        override var needCache: Boolean = false
            private set

        companion object {
            /**
             * Chooses the error message by failure type. An HttpException with code 500 to 599
             * uses the server-error file: 503 falls in that range. Code 599 is included and 600 is
             * not. A 404, any other exception type, or null uses the network-error file.
             */
            fun createFrom(context: Context, e: Throwable?): MessageRequest {
                return if (e is HttpException && 500 <= e.code() && e.code() < 600) {
                    // サーバーエラー(5xx)の場合
                    MessageRequest(context, "chat_server_error.json")
                } else {
                    // サーバーにアクセスできない場合のエラー
                    MessageRequest(context, "chat_network_error.json")
                }
            }

            /**
             * Wraps any file name as given. answerOf uses this for LOAD_AGREEMENT with the terms
             * file.
             */
            fun createFrom(context: Context, filename: String): MessageRequest {
                return MessageRequest(context, filename)
            }
        }
    }

    /**
     * Verifies an invitation code through the network repository and turns the first emitted block
     * list into an AiChatScene.
     */
    class VerifyFincConnectCodeRequest(private val invitationCode: InvitationCode) : RequestAnswer {
        override fun answer(): Maybe<AiChatScene> {
            // The cast is unchecked, so the element type is only checked when
            // AiChatScene.createFrom reads the list. Only the first emission is used.
            @Suppress("UNCHECKED_CAST")
            return (DomainRegistry.networkRepository()
                .verifyFincConnectCode(invitationCode) as Observable<List<FincAiChatBlock>>)
                .firstElement()
                .map { AiChatScene.createFrom(it) }
        }

        override val needCache: Boolean
            get() = true
    }

    /**
     * Fetches the named scenario through the service and keeps its first emission. answerOf passes
     * answer.scenarioName for GET_STATIC_RESOURCE.
     */
    class ScenarioResultRequest(private val context: Context, private val scenarioName: String) : RequestAnswer {
        private val service by lazy { ConciergeChatService(context) }
        override fun answer(): Maybe<*> {
            return service.scenario(this@ScenarioResultRequest.scenarioName)
                    .firstElement()
        }

        override val needCache: Boolean
            get() = true
    }

    /**
     * Posts a whole answers model. The secondary constructors chain a block into a new
     * AiChatAnswer, then into a new model holding that one answer. So PostSceneRequest(ctx, block)
     * posts a model with exactly one entry.
     */
    class PostSceneRequest(private val context: Context, private val answers: AiChatAnswersModel) : RequestAnswer {
        constructor(context: Context, answer: AiChatAnswer) : this(context, AiChatAnswersModel().apply {
            addAnswer(answer.answer)
        })
        constructor(context: Context, block: AiChatBlock) : this(
            context,
            AiChatAnswer(block)
        )

        private val service by lazy { ConciergeChatService(context) }

        override fun answer(): Maybe<*> {
            // singleElement completes empty on no emission and emits the only item if there is
            // one. It signals an error if the source emits two or more items, unlike firstElement.
            return service.postSceneAnswerObservable(answers).singleElement()
        }

        override val needCache: Boolean
            get() = true
    }

    /**
     * Both inputs are nullable. A null context or null params gives an empty Maybe, and so does a
     * null result from params.firstRequest. Only with both present is the work delegated to
     * params.
     */
    class FirstRequest(private val context: Context?, private val params: ConciergeParams?) : RequestAnswer {
        override fun answer(): Maybe<out Any> {
            // The context is checked before params, so a null context completes empty without
            // asking params for anything.
            val ctx = context ?: return Maybe.create { it.onComplete() }
            return params?.firstRequest(ctx) ?: Maybe.create { it.onComplete() }
        }

        override val needCache: Boolean
            get() = true
    }

    /**
     * Turns a sign-up failure into an error message scene. A null throwable yields an empty Maybe.
     * Otherwise MessageRequest.createFrom picks the server or network file by the rule above, and
     * its answer() is returned directly.
     */
    class SignUpErrorRequest(
        private val context: Context,
        private val e: Throwable?
    ) : RequestAnswer {
        override fun answer(): Maybe<*> {
            // Maybe.create with an immediate onComplete works like Maybe.empty(): subscribers get
            // completion and no item.
            val exception = e ?: return Maybe.create<Any> { it.onComplete() }
            return MessageRequest.createFrom(context, exception).answer()
        }

        override val needCache: Boolean
            get() = true
    }

    /**
     * Adapts Facebook login callbacks to two lambdas. endLoading runs on success, cancel and error
     * alike. On success it runs before onFinishLogIn, which receives the five profile fields in
     * the same order, any of which may be null.
     */
    class Listener(
        private val context: Context,
        private val endLoading: () -> Unit,
        private val onFinishLogIn: (String?, String?, String?, String?, String?) -> Unit
    ) : FincFacebookUtil.OnFacebookRequestListener {
        override fun onFinishLogin(
            lastName: String?,
            firstName: String?,
            gender: String?,
            email: String?,
            imageUrl: String?
        ) {
            endLoading()
            onFinishLogIn(lastName, firstName, gender, email, imageUrl)
        }

        override fun onCancelLogin() {
            endLoading()
        }

        /**
         * The error is logged before loading ends.
         */
        override fun onError(e: FacebookException?) {
            Timber.e(e)
            endLoading()
            SignUpErrorRequest(context, e?.cause)
        }
    }

    /**
     * Reports a LINE account upgrade to the onboarding repository. It sends the LINE upgrade type,
     * the given result code, the LINE app start type, and the ad code from AppsFlyer conversion
     * data, and keeps only the first emission.
     */
    class LineAccountUpgradeRequest(private val code: DidAccountUpgradeResultCode) : RequestAnswer {
        override fun answer(): Maybe<*> {
            return DomainRegistry.onboardingRepository().didAccountUpgrade(
                AccountUpgradeType.Line.type,
                code.type,
                AppStartType.LINE,
                AdvertisementTracker.getAppsFlyerConversionData().getAdCode()
            ).firstElement()
        }

        override val needCache: Boolean
            get() = true
    }

    /**
     * Passes the purchase result code and the context to the onboarding repository. The first
     * emission is the answer.
     */
    class BillingResultRequest(private val context: Context, private val resultCode: String) : RequestAnswer {
        override fun answer(): Maybe<*> {
            return DomainRegistry.onboardingRepository()
                .didInAppPurchase(resultCode, context)
                .firstElement()
        }

        override val needCache: Boolean
            get() = true
    }

    /**
     * Posts the sleep object through the lazily built service. The first emission is the answer.
     */
    class SleepPostResultRequest(
        private val context: Context,
        private val postObject: LightSleepPostObject
    ) : RequestAnswer {
        override val needCache: Boolean
            get() = true

        private val service by lazy { ConciergeChatService(context) }

        override fun answer(): Maybe<*> {
            return service.postSleepObservable(postObject).firstElement()
        }
    }

    /**
     * Reports a finished story through the service when an id is present.
     */
    class FinishStoryRequest(private val context: Context, private val storyId: Int?) : RequestAnswer {
        private val service by lazy { ConciergeChatService(context) }

        override fun answer(): Maybe<*> {
            // A null storyId completes empty without touching the service, so the lazy service is
            // never built. In the else branch, storyId is smart-cast to Int because it is a
            // private val.
            return when (storyId) {
                null -> Maybe.create<Any> {
                    it.onComplete()
                }
                else -> service.postFinishStory(storyId).firstElement()
            }
        }

        override val needCache: Boolean
            get() = true
    }

    /**
     * Private, so it is created only through the answerOf overloads. It posts one AiChatAnswer
     * through the service and expects at most one result, because of singleElement.
     */
    private class PostChatRequest(
        private val context: Context,
        private val answer: AiChatAnswer
    ) : RequestAnswer {
        /**
         * Wraps a bare block into an AiChatAnswer, used for NoneAiChatBlock.
         */
        constructor(context: Context, block: AiChatBlock) : this(
            context,
            AiChatAnswer(block)
        )

        private val service by lazy { ConciergeChatService(context) }

        override fun answer(): Maybe<*> {
            return service.postChatAnswerObservable(answer).singleElement()
        }

        override val needCache: Boolean
            get() = true
    }

    /**
     * Private and built only by postOptionCodeRequest. It verifies the code through
     * ConciergeChatService, unlike the public VerifyFincConnectCodeRequest, which goes straight to
     * the network repository.
     */
    private class PostVerifyFincConnectCodeRequest(
        private val context: Context,
        private val invitationCode: InvitationCode
    ) : RequestAnswer {
        private val service by lazy { ConciergeChatService(context) }

        override fun answer(): Maybe<*> {
            return service.postVerifyFincConnectCodeObservable(invitationCode).firstElement()
        }

        override val needCache: Boolean
            get() = true
    }

    /**
     * Fallback returned by createFrom for block types it does not list. It implements no
     * capability interface.
     */
    class Nop: AiChatAnswerAction {
        override val block: AiChatBlock = AiChatBlock.Minimal()
    }

    companion object {
        /**
         * Dispatches on the runtime block type with is checks, and the first matching branch wins.
         * If a listed block class extended another listed class, the action would depend on the
         * order of the branches. Any unlisted block type falls to Nop instead of throwing.
         */
        fun createFrom(block: AiChatBlock): AiChatAnswerAction {
            return when (block) {
                is AgreeTermsAiChatBlock -> AgreeTermsAiChatAnswerAction(block)
                is AppCloseAiChatBlock -> AppCloseAiChatAnswerAction(block)
                is CloseAiChatBlock -> CloseAiChatAnswerAction(block)
                is CoremotionGpsPermissionAiChatBlock -> CoremotionGpsPermissionAiChatAnswerAction(block)
                is CoremotionPermissionAiChatBlock -> CoremotionPermissionAiChatAnswerAction(block)
                is DateAiChatBlock -> DateAiChatAnswerAction(block)
                is DateTimeAiChatBlock -> DateTimeAiChatAnswerAction(block)
                is FoodAiChatBlock -> FoodAiChatAnswerAction(block)
                is FoodDinnerAiChatBlock -> FoodDinnerAiChatAnswerAction(block)
                is FoodLunchAiChatBlock -> FoodLunchAiChatAnswerAction(block)
                is FoodMorningAiChatBlock -> FoodMorningAiChatAnswerAction(block)
                is FoodSnackAiChatBlock -> FoodSnackAiChatAnswerAction(block)
                is GoalsAiChatBlock -> GoalsAiChatAnswerAction(block)
                is GoalStepCountsAiChatBlock -> GoalStepCountsAiChatAnswerAction(block)
                is GoalWeightAiChatBlock -> GoalWeightAiChatAnswerAction(block)
                is GpsPermissionAiChatBlock -> GpsPermissionAiChatAnswerAction(block)
                is ImageAiChatBlock -> ImageAiChatAnswerAction(block)
                is LoginAiChatBlock -> LoginAiChatAnswerAction(block)
                is MultipleSelectAiChatBlock -> MultipleSelectAiChatAnswerAction(block)
                is OrderedMultipleSelectAiChatBlock -> OrderedMultipleSelectAiChatAnswerAction(block)
                is NativeNavigationAiChatBlock -> NativeNavigationAiChatAnswerAction(block)
                is NativeNavigationContinueAiChatBlock -> NativeNavigationContinueAiChatAnswerAction(block)
                is NoneAiChatBlock -> NoneAiChatAnswerAction(block)
                is NotificationPermissionAiChatBlock -> NotificationPermissionAiChatAnswerAction(block)
                is AndroidActivityRecognitionPermissionAiChatBlock -> AndroidActivityRecognitionPermissionAiChatAnswerAction(block)
                is NumberAiChatBlock -> NumberAiChatAnswerAction(block)
                is PreRegisterAiChatBlock -> PreRegisterAiChatAnswerAction(block)
                is ProfilePhotoAiChatBlock -> ProfilePhotoAiChatAnswerAction(block)
                is ProfileWithoutNameAiChatBlock -> ProfileWithoutNameAiChatAnswerAction(block)
                is PurposeAiChatBlock -> PurposeAiChatAnswerAction(block)
                is ResidenceAiChatBlock -> ResidenceAiChatAnswerAction(block)
                is ReviewAiChatBlock -> ReviewAiChatAnswerAction(block)
                is SecurePasswordAiChatBlock -> SecurePasswordAiChatAnswerAction(block)
                is SingleSelectAiChatBlock -> SingleSelectAiChatAnswerAction(block)
                is SleepAiChatBlock -> SleepAiChatAnswerAction(block)
                is StaticAiChatBlock -> StaticAiChatAnswerAction(block)
                is TextAiChatBlock -> TextAiChatAnswerAction(block)
                is PasswordAiChatBlock -> PasswordAiChatAnswerAction(block)
                is ThroughAiChatBlock -> ThroughAiChatAnswerAction(block)
                is WeightAiChatBlock -> WeightAiChatAnswerAction(block)
                is EmailAiChatBlock -> EmailAiChatAnswerAction(block)
                else -> Nop() // 未対応のブロックの場合はNopを返す
            }
        }

        /**
         * Picks a request from the block alone. NoneAiChatBlock posts a chat answer built from the
         * block. The four listed permission blocks post a scene model holding one answer built
         * from the block. Every other block, including the Android activity-recognition permission
         * block, returns null, meaning no request.
         */
        fun answerOf(context: Context, block: AiChatBlock): RequestAnswer? {
            return when (block) {
                is NoneAiChatBlock -> PostChatRequest(
                    context,
                    block
                )
                is CoremotionGpsPermissionAiChatBlock,
                is CoremotionPermissionAiChatBlock,
                is GpsPermissionAiChatBlock,
                is NotificationPermissionAiChatBlock -> PostSceneRequest(
                    context,
                    block
                )
                else -> null
            }
        }

        /**
         * Returns null when the list is null or empty. Otherwise only the first element is used,
         * and it must be a String or the cast throws ClassCastException. For example, a list of
         * "X" and "Y" sends code "X" together with the store's current authorization state.
         */
        private fun postOptionCodeRequest(
            context: Context,
            list: List<Any>?,
            store: AuthDataStore
        ): RequestAnswer? =
            list?.takeIf { it.isNotEmpty() }?.let {
                val code = InvitationCode(it[0] as String, store.isAuthorized())
                PostVerifyFincConnectCodeRequest(context, code)
            }

        /**
         * Returns null for a null or empty model. Otherwise the whole model is posted as one scene
         * request.
         */
        private fun postOnboardingSceneAnswerWithBlockName(
            context: Context,
            model: AiChatAnswersModel?
        ): RequestAnswer? =
            model?.takeIf { it.isNotEmpty() }?.let {
                PostSceneRequest(context, it)
            }

        /**
         * AiChatAnswerを受け取り、リクエストの種類に応じてどのRequestAnswerを返すかを決定する
         */
        fun answerOf(context: Context, answer: AiChatAnswer, list: List<Any>?, model: AiChatAnswersModel?, requestType: RequestType, authDataStore: AuthDataStore): RequestAnswer? {
            // The when is an expression with no else, so every RequestType must appear in a
            // branch. A new constant stops compilation until it is placed here. The list and
            // authDataStore parameters matter only for POST_OPTION_CODE, and the model matters
            // only for the two onboarding scene types.
            return when (requestType) {
                // These types make no request here, and the caller receives null.
                RequestType.NAVIGATION, RequestType.NO_COMMUNICATION_REQUIRED
                        ,RequestType.OPEN_DEEPLINK
                        ,RequestType.RETRY
                        ,RequestType.ANONYMOUS_SIGNUP
                        ,RequestType.SECURE_PASSWORD
                        ,RequestType.IN_APP_PURCHASE_ACCEPTED
                        ,RequestType.STEP_NOTIFICATION_PERMITTED
                        ,RequestType.REQUEST_UPGRADE_WITH_LINE
                        ,RequestType.LOGOUT
                        ,RequestType.NONE ->
                    null
                // Returns null when the model is null or empty.
                RequestType.POST_ONBOARDING_SCENE_ANSWER_WITH_BLOCK_NAME -> postOnboardingSceneAnswerWithBlockName(context, model)
                // Shares the same handling as the block-name variant, so both post the whole
                // model.
                RequestType.POST_ONBOARDING_SCENE_ANSWER -> postOnboardingSceneAnswerWithBlockName(context, model)
                // All three types post the single answer through ConciergeChatService.
                RequestType.POST_ANSWER, RequestType.POST_SLEEP, RequestType.POST_WEIGHT ->
                    PostChatRequest(context, answer)
                // The only branch that ignores context, because the repository call does not need
                // it.
                RequestType.POST_AI_CHAT_ANSWER ->
                    PostAiChatRequest(answer)
                // Only the answer's scenarioName is used. The rest of the answer is ignored.
                RequestType.GET_STATIC_RESOURCE ->
                    ScenarioResultRequest(context, answer.scenarioName)
                // Loads a fixed terms file through MessageRequest, whose needCache is false.
                RequestType.LOAD_AGREEMENT ->
                    MessageRequest.createFrom(context, "terms_of_services.json")
                // Returns null when the list is empty or null, so an answer without a code makes
                // no request.
                RequestType.POST_OPTION_CODE ->
                    postOptionCodeRequest(context, list, authDataStore)
                // Uses fresh onboarding params built from two nulls. The context given here is
                // non-null, so the result is whatever those params' firstRequest returns, or empty
                // if that is null.
                RequestType.POST_ONBOARDING_NEXT ->
                    FirstRequest(context, ConciergeOnboardingParams(null, null))
            }
        }
    }
}
