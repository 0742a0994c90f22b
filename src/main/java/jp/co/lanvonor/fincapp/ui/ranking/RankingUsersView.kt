/*
 * Inflates the ranking window layout into this RelativeLayout and looks up its entries and
 * sections by id through getters that have no backing fields. During construction, entries 2 to 4
 * are hidden and entry 1 stays as inflated.
 */
package jp.co.lanvonor.fincapp.ui.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import jp.co.lanvonor.fincapp.utils.setVisible
import jp.co.fincapp.R

class RankingUsersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int =0)
    : RelativeLayout(context, attrs, defStyle) {

    /**
     * The list is built lazily on its first read in init, after inflation. Built earlier, the
     * findViewById getters would find no children.
     */
    private val rankListItems : List<RankingUserView?> by lazy {
        listOf<RankingUserView>(
            rankListViewItem2,
            rankListViewItem3,
            rankListViewItem4)
    }

    init {
        val layoutInflater = LayoutInflater.from(context)
        // The inflation has to come before rankListItems is first read, because that read resolves
        // the entries by id.
        layoutInflater.inflate(R.layout.community_window_rank_view, this, true)

        // Entry 1 is not in the list, so this loop leaves it untouched.
        rankListItems.forEach {
            it?.setVisible(false)
        }
    }

    private val rankListViewItem1: RankingUserView
        get() = findViewById(R.id.rank_list_view_item_1)
    private val rankListViewItem2: RankingUserView
        get() = findViewById(R.id.rank_list_view_item_2)
    private val rankListViewItem3: RankingUserView
        get() = findViewById(R.id.rank_list_view_item_3)
    private val rankListViewItem4: RankingUserView
        get() = findViewById(R.id.rank_list_view_item_4)

    private val otherUsersLayout: LinearLayout
        get() = findViewById(R.id.ranking_list_view_other_users)

    private val separator
        get() = findViewById<View>(R.id.separator)

}
