package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.lanvonor.domain.aichat.chatcontents.TryAiChatContent
import com.lanvonor.domain.aichat.chatcontents.TryAiChatContent.TryPreview

import jp.co.lanvonor.fincapp.ui.concierge.TryCarouselAdapter
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder
import jp.co.fincapp.R

class TryAiChatViewHolder(
    inflater: LayoutInflater,
    viewType: Int,
    parent: ViewGroup,
    private val listener: OnClickListener
) : AiChatViewHolder(inflater, viewType, parent) {

    interface OnClickListener {
        fun onTryCardClicked(tryPreview: TryPreview)
        fun changeTryTodoState(tryPreview: TryPreview)
    }

    fun bind(content: TryAiChatContent) {
        itemView.findViewById<ViewPager?>(R.id.carousel)?.let {
            // A new adapter is created on every bind, so the pager always shows the list bound
            // last unless that list is empty.
            if (content.fincTryPreviewList.isNotEmpty()) {
                it.adapter = object : TryCarouselAdapter(content.fincTryPreviewList) {
                    override fun onTryCardClicked(tryPreview: TryPreview) {
                        listener.onTryCardClicked(tryPreview)
                    }

                    override fun onTryTodoClicked(tryPreview: TryPreview) {
                        listener.changeTryTodoState(tryPreview)
                    }
                }
            }
        }
    }
}
