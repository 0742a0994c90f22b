/*
 * A ConstraintLayout that shows one calorie-consuming activity for recording: its title, image,
 * minutes, a favorite button and a list of exclusion checkboxes. Callers assign activityRecord to
 * fill the title, image and checkbox list, activityWithFavorite to style the favorite button and
 * its count, and activityTime to show the minutes. User taps leave through the three listener
 * properties. Checkbox changes reported by the adapter are collected in a set that
 * getCheckedExclusionCodes reads back.
 */
package jp.co.lanvonor.fincapp.ui.mypage.calorieconsumingactivities

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ActivityTime
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ActivityWithFavorite
import com.lanvonor.domain.lifelog.calorieconsumingactivity.CalorieConsumingActivity
import com.lanvonor.domain.lifelog.calorieconsumingactivity.ExclusionCode
import com.lanvonor.domain.lifelog.calorieconsumingactivity.UserCalorieConsumingActivity
import jp.co.lanvonor.fincapp.databinding.ViewCalorieConsumingActivitiesRecordBinding
import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class CalorieConsumingActivitiesRecordView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     */
    private val binding: ViewCalorieConsumingActivitiesRecordBinding =
        ViewCalorieConsumingActivitiesRecordBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Keeps the activity and its time private and exposes only the title, the image and the
     * checkbox rows.
     */
    data class ActivityRecordViewData(
        private val activity: CalorieConsumingActivity,
        val exclusionViewDataList: List<CalorieConsumingActivitiesExcludeCheckAdapter.ExclusionViewData>,
        private val activityTime: ActivityTime
    ) {
        companion object {
            /**
             * A fresh activity starts with every exclusion unchecked and a zero time.
             */
            fun createFromActivity(activity: CalorieConsumingActivity): ActivityRecordViewData =
                ActivityRecordViewData(
                    activity = activity,
                    exclusionViewDataList = activity.exclusions.map {
                        CalorieConsumingActivitiesExcludeCheckAdapter.ExclusionViewData(
                            exclusion = it,
                            isExcluded = false
                        )
                    },
                    activityTime = ActivityTime(0, 0)
                )

            fun createFromUserActivity(userActivity: UserCalorieConsumingActivity): ActivityRecordViewData {
                // Codes the user already excluded. For example, if the activity has exclusions A,
                // B and C and the user's record holds only B, then only B's row is built as
                // checked.
                val checkedSet = userActivity.excludableCalories.map { it.code }.toSet()
                return ActivityRecordViewData(
                    activity = userActivity.calorieConsumingActivity,
                    exclusionViewDataList = userActivity.calorieConsumingActivity.exclusions.map {
                        CalorieConsumingActivitiesExcludeCheckAdapter.ExclusionViewData(
                            exclusion = it,
                            isExcluded = checkedSet.contains(it.code)
                        )
                    },
                    activityTime = userActivity.activityTime ?: ActivityTime(0, 0)
                )
            }
        }

        val title: String get() = activity.title
        val image: ImageUrl get() = activity.image
    }

    var onFavoriteButtonClickListener: () -> Unit = {}
    var onActivityTimeSelectClickListener: () -> Unit = {}
    var onExcludeCheckHintClickListener: (ExclusionCode) -> Unit = {}

    /**
     * The initializer writes the backing field directly, so minuteText is only updated from the
     * first explicit assignment onward.
     */
    var activityTime: ActivityTime = ActivityTime(0, 0)
        set(value) {
            field = value
            binding.minuteText.text = value.asMinute.toString()
        }

    var activityRecord: ActivityRecordViewData? = null
        set(value) {
            // A null assignment is ignored and the view keeps its last record.
            if (value == null) return
            field = value
            attachActivityRecord(value)
        }

    var activityWithFavorite: ActivityWithFavorite? = null
        set(value) {
            // A null assignment is ignored and the button keeps its last styling.
            if (value == null) return
            field = value
            attachActivityWithFavorite(value)
        }

    /**
     * Runs on every non-null record assignment, so the click listener and the adapter are set
     * again each time.
     */
    private fun attachActivityRecord(value: ActivityRecordViewData) {
        // タイトル
        binding.activityTitle.text = value.title
        // アクティビティイメージ
        binding.activityImage.loadImage(
            uri = Uri.parse(value.image.originalUrl),
            errorResId = R.drawable.ic_picture_grey600_48dp
        )
        // 時間入力
        binding.activityMinutesSelect.setOnClickListener {
            onActivityTimeSelectClickListener()
        }
        // 除外チェック
        binding.excludeCheckBoxes.adapter = excludeCheckAdapter
        // Replaces the rows the adapter shows with this record's exclusions.
        excludeCheckAdapter.submitList(value.exclusionViewDataList)
    }

    private fun attachActivityWithFavorite(value: ActivityWithFavorite) {
        // A favorite gets a pink button with a white icon and pink text; otherwise everything is
        // grey.
        if (value.isFavoriteActivity) {
            val tintColor = context.getColor(R.color.calorie_consuming_activities_blush_pink)
            binding.favoriteButton.background.setTint(tintColor)
            binding.favoriteButtonIcon.drawable.setTint(context.getColor(android.R.color.white))
            binding.favoriteButtonText.setTextColor(tintColor)
        } else {
            binding.favoriteButton.background.setTint(
                context.getColor(R.color.calorie_consuming_activities_default_gray)
            )
            binding.favoriteButtonIcon.drawable.setTint(
                context.getColor(R.color.calorie_consuming_activities_star_gray)
            )
            binding.favoriteButtonText.setTextColor(
                context.getColor(R.color.calorie_consuming_activities_sub_item_gray)
            )
        }

        // Runs after the color branch, so when the limit is reached the red text overrides either
        // text color.
        if (value.isReachedLimit) {
            binding.favoriteButtonText.setTextColor(
                context.getColor(R.color.calorie_consuming_activities_red)
            )
        }

        binding.favoriteButton.apply {
            // 無効化されている状態は、背景のリプルは表示されないようにする
            if (value.canToggleFavorite) {
                foreground = selectableItemBackground
                setOnClickListener {
                    onFavoriteButtonClickListener()
                }
            } else {
                // Without a listener and ripple, taps on a button that cannot toggle do nothing
                // visible.
                foreground = null
                setOnClickListener(null)
            }
        }

        // Shows the count against the limit, for example 3 favorites with a limit of 10 reads
        // "3/10".
        binding.favoriteButtonText.text =
            "${value.favoriteItemsCount}/${value.favoriteUpperLimitCount}"
    }

    /**
     * Created lazily on first use in attachActivityRecord. Hint taps are forwarded to
     * onExcludeCheckHintClickListener, and check changes update checkedExclusionCodesSet.
     */
    private val excludeCheckAdapter: CalorieConsumingActivitiesExcludeCheckAdapter by lazy {
        CalorieConsumingActivitiesExcludeCheckAdapter(
            listener = object : CalorieConsumingActivitiesExcludeCheckViewHolder.Listener {
                override fun onClickHintButton(code: ExclusionCode) {
                    onExcludeCheckHintClickListener(code)
                }

                override fun onCheckedChange(code: ExclusionCode, isChecked: Boolean) {
                    // Because a set is used, repeated events for the same code and state leave it
                    // unchanged.
                    if (isChecked) {
                        checkedExclusionCodesSet.add(code)
                    } else {
                        checkedExclusionCodesSet.remove(code)
                    }
                }
            }
        )
    }

    /**
     * A getter, so each access reads the selectableItemBackground attribute from the context's
     * theme and returns a new drawable. The TypedArray is recycled after the drawable is read.
     */
    private val selectableItemBackground: Drawable? get() = run {
        val attr = intArrayOf(com.appsflyer.R.attr.selectableItemBackground)
        val typedArray = context.obtainStyledAttributes(attr)
        val drawable = typedArray.getDrawable(0)
        typedArray.recycle()
        drawable
    }

    private val checkedExclusionCodesSet = mutableSetOf<ExclusionCode>()

    /**
     * Returns a copy whose order follows when codes were first checked, because mutableSetOf keeps
     * insertion order.
     */
    fun getCheckedExclusionCodes(): List<ExclusionCode> = checkedExclusionCodesSet.toList()
}
