/*
 * Shows the my-space screen as one RecyclerView list of mixed rows. Each view-object subtype is
 * matched to a layout resource id, and that id is used as the view type. onCreateViewHolder turns
 * the id back into a holder with its listener, and onBindViewHolder casts the item to the type
 * that holder expects. The list is replaced as a whole through a DiffUtil pass, and getSpanSize
 * lets a grid give menu cells less width than the other rows.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import jp.co.fincapp.R

class MySpaceAdapter(
    private val mySpaceProfileListener: MySpaceProfileViewHolder.MySpaceProfileListener,
    private val mySpaceCommunityListener: MySpaceCommunityChatRoomListViewHolder.MySpaceCommunityListener,
    private val mySpaceChatListListener: MySpaceChatRoomListViewHolder.MySpaceChatListListener,
    private val mySpaceMenuListener: MySpaceMenuViewHolder.MySpaceMenuListener,
    private val mySpaceLspfServiceListener: MySpaceLspfServiceListViewHolder.MySpaceLspfServiceListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private var items: List<MySpaceViewObject> = emptyList()

    /**
     * Computes the diff with move detection between the old and new lists. It then swaps in the
     * new list before dispatching, so the adapter callbacks fired by dispatchUpdatesTo already
     * read the new items.
     */
    fun addAllItem(newList: List<MySpaceViewObject>) {
        synchronized(items) {
            val callback = DiffUtilMySpaceViewObjectList(items, newList)
            val result = DiffUtil.calculateDiff(callback, true)
            items = newList
            result.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Must stay in step with getItemViewType; a layout id returned there but missing here
        // throws IllegalArgumentException.
        return when (viewType) {
            R.layout.list_item_my_space_profile -> {
                MySpaceProfileViewHolder.create(layoutInflater, parent, mySpaceProfileListener)
            }
            R.layout.list_item_my_space_community -> {
                MySpaceCommunityChatRoomListViewHolder.create(layoutInflater, parent, mySpaceCommunityListener)
            }
            R.layout.list_item_my_space_chat -> {
                MySpaceChatRoomListViewHolder.create(layoutInflater, parent, mySpaceChatListListener)
            }
            R.layout.list_item_my_space_title -> {
                MySpaceTitleViewHolder.create(layoutInflater, parent)
            }
            R.layout.list_item_my_space_menu -> {
                MySpaceMenuViewHolder.create(layoutInflater, parent, mySpaceMenuListener)
            }
            R.layout.list_item_my_space_lspf_service_list -> {
                MySpaceLspfServiceListViewHolder.create(layoutInflater, parent, mySpaceLspfServiceListener)
            }
            else -> {
                throw IllegalArgumentException("$viewType is unknown viewType")
            }
        }
    }

    /**
     * Each cast relies on getItemViewType having chosen the holder from the same item's type; a
     * mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is MySpaceProfileViewHolder -> {
                holder.bind(item as MySpaceProfileViewObject)
            }
            is MySpaceCommunityChatRoomListViewHolder -> {
                holder.bind(item as MySpaceCommunityChatListViewObject)
            }
            is MySpaceChatRoomListViewHolder -> {
                holder.bind(item as MySpaceChatListViewObject)
            }
            is MySpaceTitleViewHolder -> {
                holder.bind(item as MySpaceTitleViewObject)
            }
            is MySpaceMenuViewHolder -> {
                holder.bind(item as MySpaceMenuViewObject)
            }
            is MySpaceLspfServiceListViewHolder -> {
                // The service-list holder is bound to the banner view object, matching the layout
                // that getItemViewType picks for banners.
                holder.bind(item as MySpaceBannerViewObject)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The when has no else branch, so a new view-object subtype will not compile until it is
        // given a layout here.
        return when (item) {
            is MySpaceProfileViewObject -> {
                R.layout.list_item_my_space_profile
            }
            is MySpaceCommunityChatListViewObject -> {
                R.layout.list_item_my_space_community
            }
            is MySpaceChatListViewObject -> {
                R.layout.list_item_my_space_chat
            }
            is MySpaceTitleViewObject -> {
                R.layout.list_item_my_space_title
            }
            is MySpaceMenuViewObject -> {
                R.layout.list_item_my_space_menu
            }
            is MySpaceBannerViewObject -> {
                R.layout.list_item_my_space_lspf_service_list
            }
        }
    }

    // メニューは1マス、それ以外は1行(4マス)を占める
    fun getSpanSize(position: Int): Int {
        // Example: four consecutive menu items take 1 span each, 4 in total, which is the same
        // width as one profile row.
        val item = items[position]
        return when (item) {
            is MySpaceMenuViewObject -> 1
            else -> 4
        }
    }
}
