/*
 * Shows a text chat message and, when the message contains a URL, a link preview card built from
 * OGP data. bind lets the base holder bind the shared parts, sets the text and starts setOgp. It
 * then applies colours and alignment by whether the signed-in user wrote the post. setOgp hides
 * the preview, records the post id and asks the OgpInterface for the extracted URL's data. The
 * callback checks that recorded id before caching the data and calling bindOgpData, which fills
 * the texts, the click target and the image. Both listener setters should run before bind, since
 * bind reads their fields directly.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincChatPostMessage;

import jp.co.lanvonor.fincapp.domain.model.ogp.Ogp;
import jp.co.lanvonor.fincapp.domain.model.ogp.OgpData;
import jp.co.lanvonor.fincapp.ui.common.FincAutoLinkSpannableTextView;
import jp.co.lanvonor.fincapp.ui.common.UpperRoundImageView;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.listener.CoilImageLoadListener;
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincTextUtils;
import jp.co.fincapp.R;

public class MessageViewHolder extends ChatConversationViewHolder {

    LinearLayout messageContainer;
    CardView messageCardView;
    FincAutoLinkSpannableTextView messageView;
    CardView ogpContainer;
    TextView titleView;
    TextView descriptionView;
    TextView urlView;
    UpperRoundImageView placeHolderView;
    LinearLayout ogpUnderContainer;

    /**
     * Id of the post last bound, compared in the OGP callback to drop late results.
     */
    private int id = 0;
    private FincAutoLinkSpannableTextView.LinkClickedListener linkClickedListener;
    /**
     * Called in setOgp with no null check, so it must be set before binding a message that
     * contains a URL.
     */
    private OgpInterface ogpInterface;

    /**
     * getOgp may answer later through the listener. cacheOgp receives each result accepted for the
     * current post, and onOgpClicked receives the preview's URL when the preview is tapped.
     */
    public interface OgpInterface {
        void getOgp(String url, Ogp.OgpListener listener);

        void cacheOgp(OgpData ogpData);

        void onOgpClicked(String url);
    }

    private MessageViewHolder(View itemView, boolean showIcon) {
        super(itemView, showIcon);
        messageContainer = (LinearLayout) itemView.findViewById(R.id.message_container);
        messageCardView = (CardView) itemView.findViewById(R.id.message_card_view);
        messageView = (FincAutoLinkSpannableTextView) itemView.findViewById(R.id.message);
        ogpContainer = (CardView) itemView.findViewById(R.id.ogp_container);
        titleView = (TextView) itemView.findViewById(R.id.ogp_title);
        descriptionView = (TextView) itemView.findViewById(R.id.ogp_description);
        urlView = (TextView) itemView.findViewById(R.id.ogp_url);
        placeHolderView = (UpperRoundImageView) itemView.findViewById(R.id.place_holder);
        ogpUnderContainer = (LinearLayout) itemView.findViewById(R.id.ogp_under_container);
    }

    public static MessageViewHolder create(LayoutInflater inflater, ViewGroup parent, boolean showIcon) {
        return new MessageViewHolder(inflater.inflate(R.layout.list_item_chat_type_message, parent, false), showIcon);
    }

    public void bind(FincChatPostMessage post) {
        super.bind(post);
        messageView.setLinkClickedListener(linkClickedListener);
        if (!TextUtils.isEmpty(post.getMessage())) {
            showMessageView(messageView, post.getMessage());
        } else {
            // Empty messages clear the text so a recycled holder shows nothing stale.
            messageView.setText(null);
        }
        final boolean isSelfPost = post.isMine(FincAccountUtils.getUserId());
        // setOgp runs before the bubble colours are set and picks its own preview text colour from
        // the same isSelfPost flag.
        setOgp(post, isSelfPost);
        if (isSelfPost) {
            messageCardView.setAlpha(0.9F);

            messageCardView.setCardBackgroundColor(ContextCompat.getColor(messageCardView
                    .getContext(), R.color.finc_accent));
            // Own messages align to the end of the row, and others align to the start.
            messageContainer.setGravity(Gravity.END);

            messageView.setTextColor(ContextCompat.getColor(messageView.getContext(), android.R.color.white));
            messageView.setLinkTextColor(ContextCompat.getColor(messageView.getContext(), android.R.color.white));
        } else {
            messageContainer.setGravity(Gravity.START);
            messageCardView.setAlpha(1F);

            messageCardView.setCardBackgroundColor(ContextCompat.getColor(messageCardView
                    .getContext(), android.R.color.white));
            messageView.setTextColor(ContextCompat.getColor(messageView.getContext(), R.color.main_text_color));
            messageView.setLinkTextColor(ContextCompat.getColor(messageView.getContext(), R.color.finc_accent));
        }
    }

    private void showMessageView(TextView messageView, String message) {
        messageView.setMaxWidth((int) getMaxChatItemWidth());
        messageView.setText(message);
        // A one-character message is centred in its bubble; longer text starts at the leading edge
        // and is centred vertically.
        if (message.length() == 1) {
            messageView.setGravity(Gravity.CENTER);
        } else {
            messageView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        }
    }

    private void setOgp(final FincChatPostMessage post, boolean isSelfPost) {
        // The preview is hidden first, so a recycled holder never shows the previous post's
        // preview while new data loads or when there is no URL.
        ogpContainer.setVisibility(View.GONE);
        // The id is stored before any early return, so a pending callback for the previous post is
        // ignored even if the new post has no URL.
        this.id = post.id;
        if (TextUtils.isEmpty(post.getMessage())) {
            return;
        }
        final String url = FincTextUtils.INSTANCE.extractUrlFromText(post.getMessage());
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final int textColor;
        if (isSelfPost) {
            textColor = ContextCompat.getColor(messageView.getContext(), android.R.color.white);
        } else {
            textColor = ContextCompat.getColor(messageView.getContext(), R.color.main_text_color);
        }
        titleView.setTextColor(textColor);
        descriptionView.setTextColor(textColor);
        urlView.setTextColor(textColor);
        // The lower part of the preview gets the accent or white rounded background, matching the
        // bubble colour.
        ogpUnderContainer.setBackgroundResource(isSelfPost ? R.drawable.shape_rounded_corners_under_4dp_accent :
                R.drawable.shape_rounded_corners_under_4dp_white);
        this.ogpInterface.getOgp(url, new Ogp.OgpListener() {
            @Override
            public void onSuccess(OgpData ogpData) {
                // Ignore results for a post this holder no longer shows
                if (MessageViewHolder.this.id != post.id) {
                    return;
                }
                ogpInterface.cacheOgp(ogpData);
                bindOgpData(ogpData);
            }

            // Errors leave the preview hidden.
            @Override
            public void onError(int i) {
            }

            @Override
            public void onHttpError(int i) {
            }
        });
    }

    private void bindOgpData(OgpData ogpData) {
        ogpContainer.setVisibility(View.VISIBLE);
        setOgpText(titleView, ogpData.getTitle());
        setOgpText(descriptionView, ogpData.getDescription());
        setOgpText(urlView, ogpData.getUrl());
        setUrlTransition(ogpContainer, ogpData.getUrl());

        // The image area is fixed to the OGP height; for example, a maximum width of 382 px gives
        // 382 / 1.91 = 200 px.
        placeHolderView.setMinimumHeight((int) getOgpHeight());
        placeHolderView.setMaxHeight((int) getOgpHeight());
        placeHolderView.setAdjustViewBounds(true);
        // Both a missing image URL and a failed load fall back to the grey picture icon.
        if (!TextUtils.isEmpty(ogpData.getImageUrl())) {
            CoilImageLoaderJavaHelperKt.loadImage(placeHolderView, ogpData.getImageUrl(),
                    null,
                    null,
                    Scale.FILL,
                    new Resize((int) getMaxChatItemWidth(), (int) getOgpHeight()),
                    null,
                    null,
                    new CoilImageLoadListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            setPlaceHolderNoImage();
                        }
                    });
        } else {
            setPlaceHolderNoImage();
        }
    }

    private void setOgpText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        }
    }

    /**
     * Shows the grey picture icon at OGP height and turns off adjustViewBounds, so the view keeps
     * its minimum size rather than following the icon's aspect ratio.
     */
    private void setPlaceHolderNoImage() {
        placeHolderView.setMaxWidth((int) getMaxChatItemWidth());
        placeHolderView.setImageResource(R.drawable.ic_picture_light_grey_68dp);
        placeHolderView.setMinimumWidth((int) getMaxChatItemHeight());
        placeHolderView.setMinimumHeight((int) getOgpHeight());
        placeHolderView.setAdjustViewBounds(false);
    }

    private void setUrlTransition(View view, String url) {
        // Each bind with OGP data replaces the listener, so a tap opens the URL of the preview
        // currently shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ogpInterface.onOgpClicked(url);
            }
        });
        view.setVisibility(View.VISIBLE);
    }

    // OGP images use a 1.91:1 width-to-height ratio
    private float getOgpHeight() {
        return getMaxChatItemWidth() / 1.91F;
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public MessageViewHolder setLinkClickedListener(FincAutoLinkSpannableTextView.LinkClickedListener linkClickedListener) {
        this.linkClickedListener = linkClickedListener;
        return this;
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public MessageViewHolder setOgpInterface(OgpInterface ogpInterface) {
        this.ogpInterface = ogpInterface;
        return this;
    }
}
