/*
 * Renders a chat message that carries a navigation post as a tappable card with an optional image,
 * a title, a description and a link line. The factory inflates the layout and the constructor
 * caches the child views once. bind first styles the card by whether the message belongs to the
 * current user, then fills the content from message.navigationPost. Tapping the card hands the
 * post's navigation URL to the listener given through setOnDeepLinkClickListener, so that setter
 * has to run before the card can be tapped.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincChatPostMessage;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.fincapp.R;

public class NavigationViewHolder extends ChatConversationViewHolder {

    CardView cardView;
    ImageView imageView;
    TextView title;
    TextView description;
    TextView linkText;

    /**
     * Receives navigationUrl when the card is tapped. The click handler calls it directly, with no
     * fallback of its own.
     */
    private OnDeepLinkClickListener onDeepLinkClickListener;

    /**
     * The mine flag goes straight to the superclass. attachToRoot is false so that the
     * RecyclerView can add the inflated row itself.
     */
    public static NavigationViewHolder create(LayoutInflater inflater, ViewGroup parent, boolean mine) {
        return new NavigationViewHolder(inflater.inflate(R.layout.list_item_chat_type_navigation, parent, false), mine);
    }

    private NavigationViewHolder(View itemView, boolean mine) {
        super(itemView, mine);
        cardView = itemView.findViewById(R.id.card_view);
        imageView = itemView.findViewById(R.id.image);
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.description);
        linkText = itemView.findViewById(R.id.link_text);
    }

    @Override
    public void bind(FincChatPostMessage message) {
        super.bind(message);
        int textColor = 0;
        int cardBackgroundColor = 0;
        int linkTextColor = 0;
        int drawableRightText = 0;
        // Ownership is checked against the current user id. Own messages get white text and link
        // on an accent card. Other messages get the list text color on a white card, with an
        // accent link. Each case also uses its own arrow drawable.
        if (message.isMine(FincAccountUtils.getUserId())) {
            textColor = ContextCompat.getColor(itemView.getContext(), android.R.color.white);
            cardBackgroundColor = ContextCompat.getColor(cardView.getContext(), R.color.finc_accent);
            linkTextColor = ContextCompat.getColor(itemView.getContext(), android.R.color.white);
            drawableRightText = R.drawable.ic_arrow_24dp;
        } else {
            textColor = ContextCompat.getColor(itemView.getContext(), R.color.list_item_text_color);
            cardBackgroundColor = ContextCompat.getColor(cardView.getContext(), android.R.color.white);
            linkTextColor = ContextCompat.getColor(itemView.getContext(), R.color.finc_accent);
            drawableRightText = R.drawable.ic_arrow_pink_20dp;
        }

        // Styling runs before the null check, so a message without a navigation post still gets
        // the ownership colors and arrow.
        cardView.setCardBackgroundColor(cardBackgroundColor);
        // Zero clears the left, top and bottom slots, so the arrow is the only compound drawable
        // and sits on the right.
        linkText.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRightText, 0);

        FincChatPostMessage.NavigationPost navigation = message.navigationPost;
        // Returning here leaves the image, texts and click listener as the previous bind set them
        // on a recycled holder.
        if (navigation == null) {
            return;
        }

        // The image is shown only when both the image object and its URL are present. Otherwise it
        // is GONE, so the card collapses to text only.
        if (navigation.image != null && !TextUtils.isEmpty(navigation.image.getUrl())) {
            CoilImageLoaderJavaHelperKt.loadImage(
                    imageView,
                    navigation.image.getUrl(),
                    R.drawable.image_placeholder_120dp,
                    R.drawable.image_placeholder_120dp,
                    Scale.FILL,
                    null,
                    null,
                    null,
                    null
            );
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The width comes from the inherited getMaxChatItemWidth. The image gets it as both
        // minimum and maximum, so it spans the full allowed width, while the text views are only
        // capped.
        int maxWidth = (int) getMaxChatItemWidth();
        imageView.setMaxWidth((int) getMaxChatItemWidth());
        imageView.setMinimumWidth((int) getMaxChatItemWidth());
        title.setMaxWidth(maxWidth);
        description.setMaxWidth(maxWidth);
        linkText.setMaxWidth(maxWidth);

        title.setTextColor(textColor);
        description.setTextColor(textColor);
        linkText.setTextColor(linkTextColor);

        // An empty or null title is hidden rather than left as a blank line. The description below
        // follows the same rule.
        if (TextUtils.isEmpty(navigation.title)) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(navigation.title);
            title.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(navigation.message)) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(navigation.message);
            description.setVisibility(View.VISIBLE);
        }
        // The link line is never hidden. A null linkTitle just leaves it empty.
        linkText.setText(navigation.linkTitle);

        // A new listener is set on every bind and captures this bind's navigation post. An empty
        // URL makes the tap do nothing.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(navigation.navigationUrl)) {
                    return;
                }
                onDeepLinkClickListener.onDeepLinkClicked(navigation.navigationUrl);
            }
        });
    }

    /**
     * Returns this so the call can be chained onto create.
     */
    public NavigationViewHolder setOnDeepLinkClickListener(OnDeepLinkClickListener listener) {
        this.onDeepLinkClickListener = listener;
        return this;
    }
}
