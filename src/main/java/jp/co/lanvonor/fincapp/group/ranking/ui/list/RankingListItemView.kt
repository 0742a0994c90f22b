/*
 * Builds one row of the group list as a RelativeLayout that inflates list_item_group into itself
 * when it is created. Callers fill the row through setters for the name, the remaining time and an
 * image URL. Each child view is looked up again on every access, so a setter does nothing if its
 * view is missing.
 */
package jp.co.lanvonor.fincapp.group.ranking.ui.list

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.fincapp.R

class RankingListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val name: TextView? get() = findViewById(R.id.name)

    private val remainingTime: TextView? get() = findViewById(R.id.time_remaining)

    /**
     * The icon's id comes from com.appsflyer.R, not from the app's own R class.
     */
    private val image: ImageView? get() = findViewById(com.appsflyer.R.id.icon)

    /**
     * Unlike the other child views, this one is public, so code outside the row can reach it.
     */
    val edit: ImageView? get() = findViewById(R.id.edit)

    init {
        LayoutInflater.from(context).inflate(R.layout.list_item_group, this, true)
    }

    fun setImageUrl(url: String) {
        // The URL is parsed into a Uri and given to loadImage together with the placeholder
        // drawable.
        image?.loadImage(Uri.parse(url), R.drawable.ic_group_placeholder_64)
    }

    fun setName(name: String) {
        this.name?.text = name
    }

    fun setRemainingTime(remaining: String) {
        this.remainingTime?.text = remaining
    }
}
