/*
 * Shows a navigation bubble: auto-linked message text and an optional title in a card whose tap
 * calls a navigation listener. bind lets the base holder bind the shared parts. It then uses the
 * navigation text payload's text and link title when present, otherwise the post message with no
 * title. Both listeners are read at bind time, so they should be set before binding.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lanvonor.domain.common.model.FincChatPostMessage;

import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView;
import jp.co.fincapp.R;

public class NavigationTextViewHolder extends ChatConversationViewHolder {

    CardView deepLinkContainer;
    FincAutoLinkSpannableTextView deepLinkMessage;
    TextView deepLinkTitle;

    private FincAutoLinkSpannableTextView.LinkClickedListener linkClickedListener;
    private View.OnClickListener onNavigationListener;

    private NavigationTextViewHolder(View itemView, boolean showIcon) {
        super(itemView, showIcon);
        deepLinkContainer = (CardView) itemView.findViewById(R.id.deep_link_container);
        deepLinkMessage = (FincAutoLinkSpannableTextView) itemView.findViewById(R.id.deep_link_message);
        deepLinkTitle = (TextView) itemView.findViewById(R.id.deep_link_title);
    }

    public static NavigationTextViewHolder create(LayoutInflater inflater, ViewGroup parent, boolean showIcon) {
        return new NavigationTextViewHolder(inflater.inflate(R.layout.list_item_chat_type_navigation_text, parent, false), showIcon);
    }

    public void bind(FincChatPostMessage post) {
        super.bind(post);
        if (post.navigationTextPost == null) {
            // Without a navigation payload, the plain message is shown and the title is cleared.
            setNavigationText(post.getMessage(), null);
        } else {
            setNavigationText(post.navigationTextPost.text, post.navigationTextPost.linkTitle);
        }
    }

    private void setNavigationText(String textMessage, String title) {
        deepLinkMessage.setText(textMessage);
        deepLinkMessage.setLinkClickedListener(linkClickedListener);
        deepLinkContainer.setOnClickListener(onNavigationListener);

        // An empty title is set to null explicitly so a recycled holder drops the previous title;
        // the title view's visibility is not changed.
        if (!TextUtils.isEmpty(title)) {
            deepLinkTitle.setText(title);
        } else {
            deepLinkTitle.setText(null);
        }
        // Both text views are capped at the maximum chat item width so the bubble never grows past
        // it.
        deepLinkMessage.setMaxWidth((int) getMaxChatItemWidth());
        deepLinkTitle.setMaxWidth((int) getMaxChatItemWidth());
    }

    public NavigationTextViewHolder setLinkClickedListener(FincAutoLinkSpannableTextView.LinkClickedListener linkClickedListener) {
        // Returns this so the call can be chained after create.
        this.linkClickedListener = linkClickedListener;return this;
    }

    public NavigationTextViewHolder setOnNavigationListener(View.OnClickListener onNavigationListener) {
        // Returns this so the call can be chained after create.
        this.onNavigationListener = onNavigationListener;
        return this;
    }
}
