/*
 * Runs a tutorial screen by turning the scenario blocks that TutorialUseCase emits into LiveData
 * for the view. Each emitted block is republished as the current block and may trigger extra
 * signals: meal data, a tab switch plus meal board, a fitstats banner, or a fully transparent
 * mask. A speech balloon is posted either straight from the subscription or later, when the view
 * reports the on-screen rects of its target through refreshOverlayMaskWithRect. User actions (next
 * button, tap on the clip area) advance the use case and hide the balloon, and view and click
 * events are sent to KinesisFirehoseTracker. The subscription callback runs on the io scheduler,
 * so every UI write uses postValue.
 */
package jp.co.lanvonor.fincapp.ui.tutorial

import android.graphics.Rect
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanvonor.domain.tutorial.TutorialScenarioBlock
import com.lanvonor.domain.tutorial.TutorialScreen
import com.lanvonor.domain.tutorial.TutorialType
import com.lanvonor.domain.tutorial.TutorialUseCase
import com.lanvonor.domain.util.SchedulerProvider

import io.reactivex.disposables.CompositeDisposable

import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.ui.common.Mask
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal.PostUserMealViewObject
import jp.co.lanvonor.fincapp.ui.tutorial.postUserMeal.toPostUserMealViewObject

import timber.log.Timber

class TutorialViewModel(
    private val tutorialUseCase: TutorialUseCase,
    private val schedulerProvider: SchedulerProvider
) : ViewModel() {

    companion object {
        private const val TUTORIAL_SCREEN_NAME = "PLAY_TUTORIAL"
    }

    // 次に表示するべき画面
    private val nextTutorialBlockMutable = MutableLiveData<TutorialScenarioBlock?>()

    /**
     * Current block, read back through value by refreshOverlayMaskWithRect, the log methods and
     * onClipAreaTapped; because it is set with postValue, value can still hold the previous block
     * until the posted update runs on the main thread.
     */
    val nextTutorialBlock: LiveData<TutorialScenarioBlock?> = nextTutorialBlockMutable

    // チュートリアルのエラー
    val tutorialError = LiveDataReactiveStreams.fromPublisher(tutorialUseCase.tutorialError)

    /**
     * Holds only the nextTutorialBlock subscription; onCleared disposes it.
     */
    private val disposable = CompositeDisposable()

    /**
     * Kotlin runs initialisers and init blocks top to bottom. This subscription's callback writes
     * to LiveData fields declared further down, so it is started from the last init block once
     * they are assigned, and subscribeOn(io) runs it off the constructing thread.
     */
    private fun subscribeNextTutorialBlock() {
        // There is no observeOn, so the callback below runs on the io thread; that is why each
        // LiveData in it is written with postValue and not setValue.
        tutorialUseCase
            .nextTutorialBlock
            .subscribeOn(schedulerProvider.io())
            .apply {
                disposable.add(
                    subscribe {
                        // The block is published before any per-screen side effect, so consumers
                        // of those side effects can look up the block they belong to.
                        nextTutorialBlockMutable.postValue(it)

                        // TutorialScreenごとの追加動作
                        when (val tutorialScreen = it.tutorialScreen) {
                            is TutorialScreen.MealPhotoAnalysis -> {
                                // Meal photo analysis screens also publish their meal, converted
                                // with the screen as context.
                                userMealMutable.postValue(
                                    tutorialScreen.userMeal.toPostUserMealViewObject(tutorialScreen)
                                )
                            }
                            is TutorialScreen.RecordMeal -> {
                                // MEALタブに遷移
                                switchTab(TutorialMyPageFragmentPagerAdapter.MyPageTabType.Meal)
                                // Record meal screens switch to the Meal tab before the board is
                                // posted, so the board is shown on the tab that displays it.
                                mealBoardMutable.postValue(
                                    tutorialScreen
                                        .mealBoard
                                        .toTutorialMealBoardViewObject(tutorialScreen)
                                )
                            }
                            is TutorialScreen.RecordStep -> Unit
                            is TutorialScreen.Shopping -> Unit
                            is TutorialScreen.Try -> Unit
                            is TutorialScreen.Wallet -> Unit
                            is TutorialScreen.FitStatsTry -> {
                                // The Unit value is only a trigger to show the banner; the other
                                // screen types need no extra action.
                                fitStatsBannerMutable.postValue(Unit)
                            }
                            is TutorialScreen.IntroToLifelog -> Unit
                            is TutorialScreen.RecordStepToPoint -> Unit
                            is TutorialScreen.WalletToShopping -> Unit
                            is TutorialScreen.RenewalAppTutorialScreen -> Unit
                        }

                        // An analysis result overrides the mask to Transparent so nothing is
                        // hidden; a later refreshOverlayMaskWithRect call with rects still
                        // replaces it with a clip mask. Below, Immediate balloons are posted here,
                        // while RequireCalculation balloons wait for the view to report rects.
                        if (it.tutorialScreen is TutorialScreen.MealPhotoAnalysis.AnalyzeResult) {
                            // 解析結果のときには全て見えなければいけない
                            overlayMaskMutable.postValue(Mask.Transparent)
                        }

                        // 吹き出しのタイミングを取得
                        when (val timing = it.tutorialScreen.toBalloonTiming()) {
                            is BalloonTiming.Immediate -> {
                                // すぐに動作を実行
                                balloonMutable.postValue(
                                    it.toTutorialDialogViewObject(timing.position)
                                )
                            }
                            is BalloonTiming.RequireCalculation -> {
                                // 計算が必要な場合はrefreshOverlayMaskWithRectで表示する
                            }
                        }
                    }
                )
            }
    }

    // チュートリアルのfetch
    fun fetch(tutorialType: TutorialType) {
        // Only starts loading; the blocks arrive through the nextTutorialBlock subscription.
        tutorialUseCase.fetch(tutorialType)
    }

    // 次のチュートリアルのブロックへ
    fun nextTutorialBlock() {
        // Advancing the use case makes it emit the next block; the old balloon is hidden now, and
        // the new one comes from the subscription or from refreshOverlayMaskWithRect.
        tutorialUseCase.next()
        hideBalloonMutable.postValue(Unit)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the use case's own resources as well as this ViewModel's subscription.
        tutorialUseCase.dispose()
        disposable.dispose()
    }

    /*
    各UIのレイアウト修正を開始するトリガー
     */

    // オーバーレイマスク
    private val overlayMaskMutable = MutableLiveData<Mask>()

    /**
     * Init blocks run in declaration order, so this one runs before the subscription is started at
     * the bottom; the whole screen stays masked until rects are reported.
     */
    init {
        // 初期はオーバーレイマスクは全画面
        overlayMaskMutable.postValue(Mask.All)
    }

    val overlayMask: LiveData<Mask> = overlayMaskMutable

    // クリップ対象の子孫要素(重要)
    private val clipRectOfDescendantOfOverlayMaskMutable =
        MutableLiveData<Pair<View, List<Rect>>?>()

    /**
     * Null means no descendant of the mask is clipped.
     */
    init {
        // 初期は透過除外なし
        clipRectOfDescendantOfOverlayMaskMutable.postValue(null)
    }

    val clipRectOfDescendantOfOverlayMaskFragment: LiveData<Pair<View, List<Rect>>?> =
        clipRectOfDescendantOfOverlayMaskMutable

    // タブレイアウトの切り替え
    private val mypageTabLiveData = SingleLiveEvent<TutorialMyPageFragmentPagerAdapter.MyPageTabType>()

    /**
     * The first tab shown is Steps; SingleLiveEvent is used so that a tab switch is not delivered
     * again when an observer resubscribes.
     */
    init {
        // WALKタブに
        mypageTabLiveData.postValue(TutorialMyPageFragmentPagerAdapter.MyPageTabType.Steps)
    }

    val mypageTab: LiveData<TutorialMyPageFragmentPagerAdapter.MyPageTabType> = mypageTabLiveData

    // 食事登録のトリガー
    private val requestToMealRecordClipMutable = MutableLiveData<Any?>()
    private val requestToMealRecordClip: LiveData<Any?> = requestToMealRecordClipMutable

    // 食事の詳細データ
    private val userMealMutable = MutableLiveData<PostUserMealViewObject>()
    val userMeal: LiveData<PostUserMealViewObject> = userMealMutable

    // 食事登録表示の詳細
    private val mealBoardMutable = MutableLiveData<TutorialMealBoardViewObject>()
    val mealBoard: LiveData<TutorialMealBoardViewObject> = mealBoardMutable

    // 吹き出しを出す
    private val balloonMutable = MutableLiveData<TutorialDialogViewObject>()
    /**
     * Written from two paths: the subscription for Immediate timing and refreshOverlayMaskWithRect
     * for RequireCalculation timing.
     */
    val balloon: LiveData<TutorialDialogViewObject> = balloonMutable

    // 吹き出しを隠す
    private val hideBalloonMutable = MutableLiveData<Unit>()
    /**
     * Only a trigger; nextTutorialBlock() posts it each time the tutorial advances.
     */
    val hideBalloon: LiveData<Unit> = hideBalloonMutable

    // fitstatsバナーを出す
    private val fitStatsBannerMutable = MutableLiveData<Unit>()
    val fitStatsBanner: LiveData<Unit> = fitStatsBannerMutable


    // 汎用的なイベント
    interface SceneEvent {
        // 指を表示する要求
        data class RequestShowFingerForFitStatsBanner(val view: View): SceneEvent
    }
    /**
     * Currently only requestShowFingerForFitStatsBanner emits events here.
     */
    private val sceneEventMutable = MutableLiveData<SceneEvent?>()
    val sceneEvent: LiveData<SceneEvent?> = sceneEventMutable

    // 対象の画面にクリップ処理を行う
    fun refreshOverlayMaskWithRect(rects: List<Rect>) {
        Timber.tag("tutorial").d("refreshOverlayMaskWithRect() rects: $rects")
        // An empty list changes neither the mask nor the balloon, which also makes the first()
        // call below safe.
        if (rects.isEmpty()) {
            return
        }
        overlayMaskMutable.postValue(Mask.WithClip(rects))

        // 吹き出しの計算
        val currentTutorialBlock = nextTutorialBlock.value ?: return
        when (val timing = currentTutorialBlock.tutorialScreen.toBalloonTiming()) {
            is BalloonTiming.Immediate -> {
                // Immediateの場合は購読時に表示済み
            }
            is BalloonTiming.RequireCalculation -> {
                // 表示サイズに基づいて吹き出しの計算をする
                val target = rects.first()
                // Only the first rect is used for positioning. For example, with a target spanning
                // top 400 to bottom 600, LowerMask anchors the balloon at 600, just under the
                // hole, while UpperMask passes top 400 together with the type's offset.
                when (val type = timing.type) {
                    is BalloonTiming.RequireCalculation.Type.LowerMask -> {

                        val model = currentTutorialBlock.toTutorialDialogViewObject(
                            TutorialDialogViewObject.Position
                                .VerticalAnchor(target.bottom)
                        )
                        balloonMutable.postValue(model)
                    }
                    is BalloonTiming.RequireCalculation.Type.UpperMask -> {
                        val model = currentTutorialBlock.toTutorialDialogViewObject(
                            TutorialDialogViewObject.Position
                                .VerticalAnchorWithOffsetFromBottom(
                                    target.top,
                                    timing.type.offset
                                )
                        )
                        balloonMutable.postValue(model)
                    }
                }
            }
        }
    }

    // 対象の画面を透過対象にする
    fun clipDescendantComponentOfOverlayMask(
        descendantView: View,
        targetRect: Rect
    ) {
        Timber.tag("tutorial").d("clipDescendantComponentOfOverlayMask() descendantView: $")
        // Replaces any earlier pair with the given view and a one-rect list.
        clipRectOfDescendantOfOverlayMaskMutable.postValue(
            descendantView to listOf(targetRect)
        )
    }

    // 吹き出し表示時にviewログを保存
    fun showBalloon() {
        // The view is expected to call this when the balloon actually appears; only the view log
        // is written.
        saveViewLog()
    }

    // viewログを保存
    private fun saveViewLog() {
        // Logging is skipped when there is no current block or when its index is null or negative;
        // the Timber line records which identifier lacked an index.
        val tutorialScenarioBlock = nextTutorialBlock.value ?: return
        val index = tutorialScenarioBlock.index
        if (index == null || index < 0) {
            Timber.i("could not get index of ${tutorialScenarioBlock.identifier} on saveViewLog")
            return
        }
        // Nothing is sent when the block has no tutorialLog; the event is built with it as
        // receiver and carries the index as text, for example index 3 gives the scene index extra
        // "3".
        tutorialScenarioBlock.tutorialLog?.apply {
            ViewEventLog(TUTORIAL_SCREEN_NAME, ACTION_NAME)
                .apply {
                    appendExtras(PARAM_MAP_NEXT)
                    appendExtra(KEY_SCENE_INDEX, index.toString())
                }
                .also {
                    KinesisFirehoseTracker
                        .getInstance()
                        .saveFincAppActionLog(it)
                }
        }
    }

    // ネクストのログを保存
    private fun saveClickNextLog(tutorialScenarioBlock: TutorialScenarioBlock) {
        // Same guard as saveViewLog, but the block is passed in so the caller decides which block
        // is logged.
        val index = tutorialScenarioBlock.index
        if (index == null || index < 0) {
            Timber.i("could not get index of ${tutorialScenarioBlock.identifier} on saveClickNextLog")
            return
        }
        tutorialScenarioBlock.tutorialLog?.apply {
            ClickEventLog(TUTORIAL_SCREEN_NAME, ACTION_NAME)
                .apply {
                    appendExtras(PARAM_MAP_NEXT)
                    appendExtra(KEY_SCENE_INDEX, index.toString())
                }
                .also {
                    KinesisFirehoseTracker
                        .getInstance()
                        .saveFincAppActionLog(it)
                }
        }
    }

    // 終了ボタンのログを保存 (最後)
    private fun saveClickFinishLog(tutorialScenarioBlock: TutorialScenarioBlock) {
        // Differs from the next-click log only in the extras map it appends.
        val index = tutorialScenarioBlock.index
        if (index == null || index < 0) {
            Timber.i("could not get index of ${tutorialScenarioBlock.identifier} on saveClickFinishLog")
            return
        }
        tutorialScenarioBlock.tutorialLog?.apply {
            ClickEventLog(TUTORIAL_SCREEN_NAME, ACTION_NAME)
                .apply {
                    appendExtras(PARAM_MAP_FINISH)
                    appendExtra(KEY_SCENE_INDEX, index.toString())
                }
                .also {
                    KinesisFirehoseTracker
                        .getInstance()
                        .saveFincAppActionLog(it)
                }
        }
    }

    // クリップエリアがタップされた
    fun onClipAreaTapped() {
        // OverlayStrategyが次へのタップを指示してくるとき、次のチュートリアルブロックへ移動
        val tutorialScenarioBlock = nextTutorialBlock.value ?: return
        (tutorialScenarioBlock.tutorialScreen as? TutorialScreen.RenewalAppTutorialScreen)
            ?.overlayStrategy
            ?.also {
                // allowsOverlayTapがfalseの場合はタップで進むことが出来ない
                if (it.allowsOverlayTap) {
                    // With parentheses this resolves to the function, not the LiveData property of
                    // the same name, so it advances the tutorial and hides the balloon.
                    nextTutorialBlock()
                }
            }
    }

    // ネクストボタンが押された
    fun onDialogNextButtonClicked() {
        // Logged before advancing, so the click is recorded against the block the user saw.
        nextTutorialBlock.value?.let {
            saveClickNextLog(it)
        }
        nextTutorialBlock()
    }

    // 終了ボタンが押された
    fun onDialogFinishClicked() {
        // Only records the click; the tutorial does not advance here.
        nextTutorialBlock.value?.let {
            saveClickFinishLog(it)
        }
    }

    // タブの切り替え
    private fun switchTab(type: TutorialMyPageFragmentPagerAdapter.MyPageTabType) {
        // Posted rather than set because it is called from the io-thread subscription.
        mypageTabLiveData.postValue(type)
    }

    // 対象のバナーに指を表示するよう要求
    fun requestShowFingerForFitStatsBanner(view: View) {
        // Carries the view so the observer knows which banner to put the finger on.
        sceneEventMutable.postValue(SceneEvent.RequestShowFingerForFitStatsBanner(view))
    }

    // バナーのログを送信する
    fun sendFitStatsBannerViewLog() {
        // Sent with a fixed action name and no extras, independent of the current block.
        ViewEventLog(TUTORIAL_SCREEN_NAME, "tutorial_fitstats_banner")
            .also {
                KinesisFirehoseTracker
                    .getInstance()
                    .saveFincAppActionLog(it)
            }
    }

    init {
        // Started last so that every LiveData the callback writes to has already been assigned.
        subscribeNextTutorialBlock()
    }

    fun saveClickCloseButtonLog() {

    }
}
