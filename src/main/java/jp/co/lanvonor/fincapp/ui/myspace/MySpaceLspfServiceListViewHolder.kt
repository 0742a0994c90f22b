/*
 * Binds the row that shows banners in a horizontal carousel that snaps to the start, under a
 * header, with an error layout whose reload button calls the listener. The create factory sets up
 * the carousel once per inflated row. bind fills the carousel from a banner view object and passes
 * the listener to the adapter for item clicks.
 */
package jp.co.lanvonor.fincapp.ui.myspace

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lanvonor.domain.nec.lspfsvc.MySpaceBanner

import jp.co.lanvonor.fincapp.databinding.ListItemMySpaceLspfServiceListBinding
import jp.co.lanvonor.fincapp.ui.common.PaddingDecoration
import jp.co.lanvonor.fincapp.ui.myspace.lspf.MySpaceLspfServiceAdapter
import jp.co.lanvonor.fincapp.utils.GravitySnapHelper

class MySpaceLspfServiceListViewHolder(
    private val binding: ListItemMySpaceLspfServiceListBinding,
    private val listener: MySpaceLspfServiceListener
) : RecyclerView.ViewHolder(binding.root) {
    interface MySpaceLspfServiceListener {
        fun onReloadClick()
        fun onItemClick(banner: MySpaceBanner, position: Int)

        fun sendPVLog(banner: MySpaceBanner, position: Int)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: MySpaceLspfServiceListener
        ): MySpaceLspfServiceListViewHolder {
            return MySpaceLspfServiceListViewHolder(
                ListItemMySpaceLspfServiceListBinding
                    .inflate(inflater, parent, false).apply {
                        // Done here at inflation rather than in bind, so rebinding the row does
                        // not stack more decorations or snap helpers.
                        recycler.apply {
                            addItemDecoration(PaddingDecoration(8, 0, PaddingDecoration.PaddingOrientation.HORIZONTAL))
                            GravitySnapHelper(Gravity.START).attachToRecyclerView(this)
                        }
                    },
                listener
            )
        }
    }

    fun bind(
        dataObject: MySpaceBannerViewObject
    ) {
        binding.errorLayout.root.isVisible = dataObject.isFailure

        with(binding.errorLayout.reloadButton) {
            setOnClickListener { listener.onReloadClick() }
        }

        // A fresh adapter on each bind replaces whatever banners the previous bind showed.
        val adapter = MySpaceLspfServiceAdapter(listener)

        binding.recycler.apply {
            this.adapter = adapter

            // Failure, a null list and an empty list all hide both the header and the carousel;
            // the error layout shows only on failure.
            if (dataObject.isFailure || dataObject.bannerList.isNullOrEmpty()) {
                binding.headerText.isVisible = false
                this.isVisible = false
            } else {
                binding.headerText.isVisible = true
                this.isVisible = true
                adapter.addAllItem(dataObject.bannerList.orEmpty())
            }
        }
    }
}
