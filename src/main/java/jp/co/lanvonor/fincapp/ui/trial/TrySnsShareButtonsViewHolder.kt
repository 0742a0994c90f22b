/*
 * Builds a row of share buttons inside a list item, one button per share kind listed in the bound
 * component, and passes each tap to a listener as share data carrying that button's kind. bind
 * inflates buttons only into an empty container, so a reused holder keeps the buttons from its
 * first bind. The listener sits in a mutable field that is read at tap time, so setOnClickListener
 * may be called before or after bind. create inflates the row layout and wraps it in a new holder.
 */
package jp.co.lanvonor.fincapp.ui.trial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import co.jp.lanvonor.domain.common.SnsShareKind
import co.jp.lanvonor.domain.newtrial.TrySnsShareButtonsComponent

import jp.co.lanvonor.fincapp.domain.model.common.SnsSharedData
import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface
import jp.co.fincapp.R

class TrySnsShareButtonsViewHolder(view: View) : RecyclerView.ViewHolder(view), DataBindingInterface<TrySnsShareButtonsComponent?> {

    private var onClickListener: TryComponentsAdapter.OnSnsShareButtonClickListener? = null
    /**
     * A getter, so the container is looked up again with findViewById on every access rather than
     * cached.
     */
    private val buttonsContainer: LinearLayout get() = itemView.findViewById<LinearLayout>(R.id.buttons_container)

    override fun bind(component: TrySnsShareButtonsComponent?) {
        val cell = component?.data
        // Once buttons exist, a later bind returns at once, so binding this holder again with
        // different kinds leaves the first set of buttons in place.
        if (buttonsContainer.childCount != 0) {
            return
        }
        val inflater = LayoutInflater.from(itemView.context)
        // A null component, data or types list adds nothing. Buttons appear in list order, and a
        // repeated kind adds a second button.
        cell?.types?.forEach { snsShareKind ->
            val snsShareButton = when (snsShareKind) {
                SnsShareKind.FACEBOOK -> {
                    // Inflated with attachToRoot false so the container's layout params apply, and
                    // the view is added once at the end of the loop.
                    inflater.inflate(R.layout.view_sns_share_facebook_button, buttonsContainer, false).apply {
                        findViewById<AppCompatButton>(R.id.facebook).setOnClickListener {
                            // The listener is read when the tap happens, so a tap before
                            // setOnClickListener, or after it is set to null, does nothing.
                            onClickListener?.onShareButtonClicked(
                                    SnsSharedData.Builder.create(shareKind = SnsShareKind.FACEBOOK),
                            )
                        }
                    }
                }
                SnsShareKind.LINE -> inflater.inflate(R.layout.view_sns_share_line_button, buttonsContainer, false).apply {
                    findViewById<AppCompatButton>(R.id.line).setOnClickListener {
                        onClickListener?.onShareButtonClicked(
                                SnsSharedData.Builder.create(shareKind = SnsShareKind.LINE),
                        )
                    }
                }
                SnsShareKind.TWITTER -> inflater.inflate(R.layout.view_sns_share_twitter_button, buttonsContainer, false).apply {
                    findViewById<AppCompatButton>(R.id.twitter).setOnClickListener {
                        onClickListener?.onShareButtonClicked(
                                SnsSharedData.Builder.create(shareKind = SnsShareKind.TWITTER),
                        )
                    }
                }
                SnsShareKind.UNKNOWN -> inflater.inflate(R.layout.view_sns_share_others_button, buttonsContainer, false).apply {
                    findViewById<AppCompatButton>(R.id.others).setOnClickListener {
                        onClickListener?.onShareButtonClicked(
                                SnsSharedData.Builder.create(shareKind = SnsShareKind.UNKNOWN),
                        )
                    }
                }
                else -> null
            }
            // Kinds without a branch yield null and add no button.
            snsShareButton?.let { buttonsContainer.addView(it) }
        }
    }

    fun setOnClickListener(
            onClickListener: TryComponentsAdapter.OnSnsShareButtonClickListener?,
    ) {
        this.onClickListener = onClickListener
    }

    companion object {
        @LayoutRes
        val LAYOUT_ID = R.layout.view_try_sns_share_buttons

        fun create(inflater: LayoutInflater, parent: ViewGroup): TrySnsShareButtonsViewHolder {
            val view = inflater.inflate(LAYOUT_ID, parent, false)
            return TrySnsShareButtonsViewHolder(view)
        }
    }
}
