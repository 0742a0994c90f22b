/*
 * Shows a list of presents in a RecyclerView and tracks which ones have been received. Pages are
 * appended with addAll, the list is cleared with reset, and items are marked with updateToReceive
 * or receiveAll. After each add or receive, updateStatus tells the status callback whether any
 * unreceived present remains. It also sends the number of distinct received ids to the optional
 * PresentReceivedCount listener.
 */
package jp.co.lanvonor.fincapp.ui.present

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lanvonor.domain.common.model.present.FincPresent

class PresentListAdapter(
  private val onClickReceiveButtonListener: ((FincPresent?) -> Unit),
  private val presentListStatusChange: ((Boolean) -> Unit),
  private val onClickToLinkedPageListener: ((FincPresent) -> Unit)
) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  
  private val items = ArrayList<FincPresent>()
  private var presentReceivedCount: PresentReceivedCount? = null
  /**
   * Ids of presents seen as received. Reset leaves this untouched, so the count keeps ids from
   * earlier lists.
   */
  private val receivedItems = ArrayList<Any>()
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
    PresentItemViewHolder.create(
      LayoutInflater.from(parent.context),
      parent,
      onClickReceiveButtonListener,
      onClickToLinkedPageListener
    )
  
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
    (holder as PresentItemViewHolder).bind(items[position])
  
  override fun getItemCount(): Int = items.size
  
  fun reset() {
    synchronized(items) {
      // The size is read before clearing so the removal covers the old range: 5 items notify
      // removal of positions 0 to 4.
      val lastCount = items.size
      items.clear()
      notifyItemRangeRemoved(0, lastCount)
    }
  }
  
  fun addAll(fincPresents: List<FincPresent>) {
    synchronized(items) {
      // New items start at the old size: with 3 existing and 2 added, insertion is notified at 3
      // with count 2.
      val startPosition = itemCount
      items.addAll(fincPresents)
      updateStatus()
      notifyItemRangeInserted(startPosition, fincPresents.size)
    }
  }
  
  
  fun updateToReceive(present: FincPresent?) {
    present?.received = true
    // The same object held in items is changed, so indexOf finds it by equals.
    notifyItemChanged(items.indexOf(present))
    updateStatus()
  }
  
  fun unreceived(): List<FincPresent> = items.filter { !it.received }
  
  fun receiveAll() {
    // Each item triggers its own updateStatus, so the callbacks fire once per item.
    items.forEach { present -> updateToReceive(present) }
  }
  
  private fun updateStatus() {
    // The callback gets true while at least one present is unreceived.
    presentListStatusChange(items.any { !it.received })
    cacheReceivedItems()
    presentReceivedCount?.update(receivedItems.size)
  }
  
  private fun cacheReceivedItems() {
    val updatedItems = items
      .filter { it.received }
      .filter { it.id !in receivedItems }
    updatedItems.forEach { present ->
      receivedItems.add(present.id)
    }
  }
  
  /**
   * The listener sees a count only on the next updateStatus.
   */
  fun setPresentReceivedCount(presentReceivedCount: PresentReceivedCount) {
    this.presentReceivedCount = presentReceivedCount
  }
  
  interface PresentReceivedCount {
    fun update(count: Int)
  }
}
