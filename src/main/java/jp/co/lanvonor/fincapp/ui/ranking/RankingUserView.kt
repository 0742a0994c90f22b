/*
 * Builds one ranking entry from an XML-declared style: the required rankingType attribute selects
 * which row layout is inflated into this LinearLayout and how it is oriented. The private getters
 * look up the inflated children by id on every read, so they only resolve after init has inflated
 * a layout. Visibility changes are pushed to the parent container as well.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import jp.co.fincapp.R

class RankingUserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    init {
        val layoutInflater = LayoutInflater.from(context)

        val typedArray = context.obtainStyledAttributes(attrs, jp.co.lanvonor.fincapp.R.styleable.RankingUserView)
        // The rankingType attribute, read as the "type" string.
        val type = typedArray.getString(jp.co.lanvonor.fincapp.R.styleable.RankingUserView_rankingType)

        // TextUtils.isEmpty is true for both a missing attribute (null) and an empty string, so a
        // layout that omits rankingType fails while it is being inflated.
        if (TextUtils.isEmpty(type)) {
            throw IllegalArgumentException("type is supposed to be required attrs in xml")
        }

        // "top" gives a horizontal row centred vertically, "others" a vertical column centred
        // horizontally, and any other string throws.
        when (type) {
            "top" -> {
                // attachToRoot is true, so the inflated layout becomes a child of this view and
                // the id lookups below search it.
                layoutInflater.inflate(R.layout.community_window_ranking_top_user, this, true)
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
            }
            "others" -> {
                layoutInflater.inflate(R.layout.community_window_ranking_user, this, true)
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
            }
            else -> throw IllegalArgumentException("type: $type")
        }

        typedArray.recycle()
    }

    /**
     * These getters have no backing field, so each access calls findViewById again.
     */
    private val rankListViewItemAvatar
        get() = findViewById<CircleImageView>(R.id.rank_list_view_item_avatar)

    private val rankListViewItemRank
        get() = findViewById<TextView>(R.id.rank_list_view_item_rank)

    private val rankListViewItemName
        get() = findViewById<TextView>(R.id.rank_list_view_item_name)

    private val rankListViewItemValue
        get() = findViewById<TextView>(R.id.rank_list_view_item_value)

    private val rankListViewItemRankImage
        get() = findViewById<ImageView>(R.id.rank_list_view_item_rank_image)

    /**
     * Setting GONE here also sets GONE on the parent when it is a View, so hiding one entry
     * collapses its whole container.
     */
    override fun setVisibility(visibility: Int) {
        (parent as? View)?.visibility = visibility
        super.setVisibility(visibility)
    }
}
