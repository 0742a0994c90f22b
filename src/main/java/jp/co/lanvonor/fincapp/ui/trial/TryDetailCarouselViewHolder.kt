/*
 * Shows a titled horizontal carousel inside an outer list row. The inner RecyclerView, its layout
 * manager, its adapter and its decoration are set up once per holder in init, and bind only swaps
 * the title and the items. A recycled holder therefore keeps its setup. Every carousel holder uses
 * one recycled view pool kept in the companion, so inner item views can be reused across rows.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.newtrial.TryDetailCarousel

import jp.co.lanvonor.fincapp.databinding.ViewTryDetailCarouselBinding
import jp.co.lanvonor.fincapp.ui.common.PaddingDecoration
import jp.co.lanvonor.fincapp.ui.trial.detail.TryDetailCarouselAdapter

class TryDetailCarouselViewHolder(
    binding: ViewTryDetailCarouselBinding,
    private val onItemClickListener: TryComponentsAdapter.OnItemClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    private val title: TextView = binding.title
    private val recyclerView: RecyclerView = binding.list
    private val adapter = TryDetailCarouselAdapter(onItemClickListener)

    init {
        val linearLayoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false).apply {
            // The outer list can prefetch the first three inner items before the row scrolls into
            // view.
            initialPrefetchItemCount = 3
        }
        recyclerView.apply {
            layoutManager = linearLayoutManager
            adapter = this@TryDetailCarouselViewHolder.adapter
            // The shared pool lets views detached from one carousel be reused in another instead
            // of being inflated again.
            setRecycledViewPool(getViewPool())
            addItemDecoration(PaddingDecoration(14, 14, PaddingDecoration.PaddingOrientation.HORIZONTAL))
        }
    }

    fun bind(item: TryDetailCarousel) {
        title.text = item.title
        adapter.setItems(item.results)
    }

    companion object {
        // シェアできるようにviewPoolを作っておく
        @get:JvmName("lazyViewPool")
        private val viewPool: RecyclerView.RecycledViewPool by lazy { RecyclerView.RecycledViewPool() }
        private fun getViewPool(): RecyclerView.RecycledViewPool = viewPool

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            onItemClickListener: TryComponentsAdapter.OnItemClickListener
        ): TryDetailCarouselViewHolder {
            val binding = ViewTryDetailCarouselBinding.inflate(inflater, parent, false)
            return TryDetailCarouselViewHolder(binding, onItemClickListener)
        }
    }
}
