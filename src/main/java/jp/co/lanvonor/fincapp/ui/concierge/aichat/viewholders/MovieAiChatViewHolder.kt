/*
 * Binds a movie chat block as a thumbnail with a title. bind looks up the three views, and
 * setupImageAndLink loads the thumbnail through the loadImage extension, sets the title and makes
 * the link container clickable. A tap reaches onClickChatData, which asks the IntentStarter to
 * open the movie. The same imageWithLinkUrl serves as both the thumbnail source and the movie
 * address. If any view is missing, nothing is bound.
 */
package jp.co.lanvonor.fincapp.ui.concierge.aichat.viewholders

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.lanvonor.domain.aichat.AiChatBlock
import com.lanvonor.domain.aichat.chatcontents.MovieAiChatContent

import jp.co.lanvonor.fincapp.ui.common.coil.loadImage
import jp.co.lanvonor.fincapp.ui.concierge.aichat.AiChatViewHolder
import jp.co.fincapp.R

class MovieAiChatViewHolder(
    inflater: LayoutInflater,
    viewType: Int,
    parent: ViewGroup,
    private val starter: IntentStarter
) : AiChatViewHolder(inflater, viewType, parent) {

    private fun setupImageAndLink(
        content: MovieAiChatContent,
        titleView: TextView?,
        imageView: ImageView?,
        linkContainer: LinearLayout?
    ) {
        if (titleView != null && imageView != null && linkContainer != null) {
            imageView.apply {
                val context = itemView.context
                layoutParams = layoutParams(context, 250, 165)
                // An empty URL skips the load and leaves the image view showing what it had
                // before.
                if (content.imageWithLinkUrl.isNotEmpty()) {
                    loadImage(Uri.parse(content.imageWithLinkUrl))
                }
            }
            titleView.text = content.imageWithUrlTitle
            linkContainer.setOnClickListener {
                onClickChatData(content)
            }
        }
    }

    fun bind(content: MovieAiChatContent) = setupImageAndLink(
        content,
        itemView.findViewById(R.id.image_title),
        itemView.findViewById(R.id.image_with_link),
        itemView.findViewById(R.id.link_container)
    )

    interface IntentStarter {
        fun startMovieActivity(title: String, movieUrl: String)
    }

    private fun onClickChatData(content: AiChatBlock.Content) {
        when (content) {
            is MovieAiChatContent -> {
                // With an empty URL the tap opens nothing. The title passed is the fixed text
                // "chat video", not the block's imageWithUrlTitle.
                if (content.imageWithLinkUrl.isNotEmpty()) {
                    starter.startMovieActivity("chat video", content.imageWithLinkUrl)
                }
            }
            else -> { /* no op */ }
        }
    }
}
