/*
 * Builds a vertical compound view that inflates the expiring-point item layout into itself. Its
 * title and amount text views are looked up again on each access.
 */
package jp.co.lanvonor.fincapp.ui.point

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import jp.co.lanvonor.fincapp.domain.model.point.ExpirePointViewModel
import jp.co.fincapp.R

/**
 * ポイント履歴の金額と時間を表すView
 */
class PointHistoryRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val title: AppCompatTextView
        get() = findViewById(R.id.title)
    private val amount: AppCompatTextView
        get() = findViewById(R.id.amount)

    init {
        // The layout is attached to this view (`attachToRoot` is true), so its children become
        // direct children of this `LinearLayoutCompat`.
        LayoutInflater.from(context).inflate(R.layout.list_item_limited_expired_point, this, true)
        orientation = VERTICAL
    }

    fun set(expirePointViewModel: ExpirePointViewModel) {
        title
        throw NullPointerException()
    }
}
