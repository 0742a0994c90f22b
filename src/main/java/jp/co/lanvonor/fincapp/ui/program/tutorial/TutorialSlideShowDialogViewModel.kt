/*
 * Holds the state of a three-slide tutorial dialog: the fixed slide list, the current page index,
 * and which action and label the primary button has. The view reports page changes through
 * pageScrollChanged, and primaryButtonText is derived from the resulting index.
 * primaryButtonClicked reads the same index and posts Close on the last page or NextPage before
 * it. saveViewLog does not depend on the page state; it sends a click log for the dialog.
 */
package jp.co.lanvonor.fincapp.ui.program.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import java.util.Date
import java.util.TimeZone

import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.fincapp.R

class TutorialSlideShowDialogViewModel : ViewModel() {
    /**
     * Built during construction, because missionProgramTutorialSlideShow wraps it at once. The
     * list has three items, so the last index is 2.
     */
    private val data by lazy {
        MissionProgramTutorialSlideShowViewData(
            listOf(
                MissionProgramTutorialSlideShowViewData.Item(
                    imageUrl = "https://mission-master-data.cdn.example/admin/mission_program/images/tutorial_todays_actions001.png",
                    description = "「プログラム」が健康管理をサポート",
                    subDescription = "一人ひとりの健康課題や悩みに寄り添う「プログラム」ができました。"
                ),
                MissionProgramTutorialSlideShowViewData.Item(
                    imageUrl = "https://mission-master-data.cdn.example/admin/mission_program/images/tutorial_todays_actions002.png",
                    description = "安心・信頼",
                    subDescription = "管理栄養士、理学療法士、トレーナーなど各分野のスペシャリスト監修のオリジナルプログラムが、あなたの課題解決をサポートします。"
                ),
                MissionProgramTutorialSlideShowViewData.Item(
                    imageUrl = "https://mission-master-data.cdn.example/admin/mission_program/images/tutorial_todays_actions003.png",
                    description = "さっそくプログラムに参加しよう！",
                    subDescription = "プログラムに参加して、かんたん健康管理をはじめよう！"
                )
            )
        )
    }

    val missionProgramTutorialSlideShow: LiveData<MissionProgramTutorialSlideShowViewData> =
        MutableLiveData(data)

    /**
     * Starts at page 0, and every page read below falls back to 0 while the value is null.
     */
    private val pagePositionIndexMutableLiveData = MutableLiveData(0)

    private val currentPagePosition: Int
        get() = pagePositionIndexMutableLiveData.value ?: 0

    /**
     * Valid page indices, 0..2 for three slides. Null slide data gives 0..0, and an empty list
     * would give the empty range 0..-1.
     */
    private val positionRange: IntRange
        get() = IntRange(
            start = 0,
            endInclusive = missionProgramTutorialSlideShow.value?.itemList?.lastIndex ?: 0
        )

    val pagePositionIndex: LiveData<Int> = pagePositionIndexMutableLiveData

    object PrimaryButton {
        /**
         * Actions the primary button can request. Undefined is the initial value and the result
         * for any index outside positionRange.
         */
        sealed class Event {
            /**
             * 次のページに移動する
             */
            object NextPage : Event()

            /**
             * 画面を閉じる
             */
            object Close : Event()

            /**
             * 現在の状態が未確定の状態
             */
            object Undefined : Event()
        }
    }

    private val primaryButtonClickedEventLiveData =
        SingleLiveEvent<PrimaryButton.Event>().apply {
            value = PrimaryButton.Event.Undefined
        }

    val primaryButtonClickedEvent: LiveData<PrimaryButton.Event> =
        primaryButtonClickedEventLiveData

    /**
     * Recomputed on each page change: index 2, the last of three slides, picks the close label,
     * and indices 0 and 1 pick the next label.
     */
    val primaryButtonText : LiveData<Int> = Transformations.map(pagePositionIndex){
            index: Int ->

        if(index == missionProgramTutorialSlideShow.value?.itemList?.lastIndex){
            R.string.mission_program_tutorial_primary_button_close
        }else{
            R.string.mission_program_tutorial_primary_button_next
        }
    }

    /**
     * プライマリーボタンがクリックされた時に呼ばれる
     */
    fun primaryButtonClicked() {
        primaryButtonClickedEventLiveData.postValue(currentPrimaryButtonEvent)
    }

    /**
     * 現状のステートから、プライマリーボタンのイベントがどれになるかを判断する関数
     * @return プライマリボタンのイベント
     */
    private val currentPrimaryButtonEvent: PrimaryButton.Event
        get() {
            // Checked before the range test because the last index also lies inside positionRange;
            // page 2 yields Close, not NextPage.
            if (currentPagePosition == missionProgramTutorialSlideShow.value?.itemList?.lastIndex) {
                return PrimaryButton.Event.Close
            }
            // Pages 0 and 1 yield NextPage, while an index such as -1 or 3 falls through to
            // Undefined.
            if (currentPagePosition in positionRange) {
                return PrimaryButton.Event.NextPage
            }

            return PrimaryButton.Event.Undefined
        }

    fun pageScrollChanged(position: Int) {
        // Posted rather than set, so currentPagePosition and primaryButtonText see the new index
        // only after the main thread processes it.
        pagePositionIndexMutableLiveData.postValue(position)
    }

    /**
     * The given date is stored as the display time and the click time is taken as now, both in the
     * device's default time zone. The log is tagged with the click action and the unread mission
     * popup screen before it is handed to the tracker singleton.
     */
    fun saveViewLog(date: Date) {
        ActionLog(
            userId = "${FincAccountUtils.getUserId()}",
            displayName = "mission_program_popup_with_slide_dialog_close",
            displayedAt = date,
            clickedAt = Date(),
            timeZone = TimeZone.getDefault()
        )
            .appendAction("click")
            .appendScreenName(Screen.UnreadMissionPopup())
            .let {
                KinesisFirehoseTracker.getInstance().saveClickLog(it)
            }
    }
}
