/*
 * Renders a chat bubble for a food post: an optional image, a title, an optional message, the
 * eaten-at time and an optional link row, all inside one card. bind first lets the base holder
 * bind the shared row parts, then picks a colour scheme by whether the signed-in user wrote the
 * post. It then fills the views from the post's food payload. Tapping the card hands the payload's
 * navigation URL to the listener given through setOnDeepLinkClickListener. Since holders are
 * recycled, a bind with a food post sets the colours, visibility and text of the views it uses.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import coil.size.Size;
import coil.transform.Transformation;

import com.lanvonor.domain.common.model.FincChatPostMessage;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize;
import jp.co.lanvonor.fincapp.ui.common.picasso.RoundTransformation;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

import kotlin.coroutines.Continuation;

public class FoodPostViewHolder extends ChatConversationViewHolder {

    CardView cardView;
    ImageView imageView;
    TextView time;
    TextView title;
    TextView description;
    TextView linkText;
    View linkTextDivider;

    /**
     * Read inside the card click handler with no null check. It must be set before the user can
     * tap a post whose navigation URL is non-empty.
     */
    private OnDeepLinkClickListener onDeepLinkClickListener;

    private FoodPostViewHolder(View itemView, boolean showIcon) {
        super(itemView, showIcon);
        cardView = (CardView) itemView.findViewById(R.id.card_view);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        time = (TextView) itemView.findViewById(R.id.time);
        title = (TextView) itemView.findViewById(R.id.title);
        description = (TextView) itemView.findViewById(R.id.description);
        linkText = (TextView) itemView.findViewById(R.id.link_text);
        linkTextDivider = itemView.findViewById(R.id.link_text_divider);
    }

    public static FoodPostViewHolder create(LayoutInflater inflater, ViewGroup parent, boolean showIcon) {
        // The layout is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return new FoodPostViewHolder(inflater.inflate(R.layout.list_item_chat_type_food_post, parent, false), showIcon);
    }
    @SuppressLint("SetTextI18n")
    public void bind(FincChatPostMessage post) {
        super.bind(post);
        int textColor;
        int backgroundColor;
        int linkColor;
        int arrowImageId;
        // Own posts get white text and link on an accent card at 0.9 alpha with a white arrow.
        // Other posts get the list text colour on white, an accent link and a pink arrow. Alpha is
        // set in both branches so a recycled card never keeps the other scheme's value.
        if (post.isMine(FincAccountUtils.getUserId())) {
            textColor = ContextCompat.getColor(itemView.getContext(), android.R.color.white);
            backgroundColor = ContextCompat.getColor(cardView.getContext(), R.color.finc_accent);
            linkColor = ContextCompat.getColor(itemView.getContext(), android.R.color.white);
            cardView.setAlpha(0.9F);
            arrowImageId = R.drawable.ic_arrow_white_20dp;
        } else {
            textColor = ContextCompat.getColor(itemView.getContext(), R.color.list_item_text_color);
            backgroundColor = ContextCompat.getColor(cardView.getContext(), android.R.color.white);
            linkColor = ContextCompat.getColor(itemView.getContext(), R.color.finc_accent);
            cardView.setAlpha(1F);
            arrowImageId = R.drawable.ic_arrow_pink_20dp;
        }
        cardView.setCardBackgroundColor(backgroundColor);
        // The arrow goes at the end (right) of the link text, and the zeros clear any drawable on
        // the other three sides.
        linkText.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowImageId, 0);

        final FincChatPostMessage.FoodPost foodPost = post.foodPost;
        // Without a food post, only the card colours and link arrow are applied and the card tap
        // does nothing; the content views are left as they are.
        if (foodPost == null) {
            // Clearing the listener stops a recycled card from still opening the previous post's
            // link.
            cardView.setOnClickListener(null);
            return;
        }
        // The minimum width is the maximum chat item width, so the image spans the whole bubble.
        imageView.setMinimumWidth((int) getMaxChatItemWidth());
        if (foodPost.image != null && !TextUtils.isEmpty(foodPost.image.getUrl())) {
            // The same 3:2 white placeholder is passed for both drawable arguments. The request is
            // resized to the maximum chat item width and height and rounded by the transformation
            // below.
            CoilImageLoaderJavaHelperKt.loadImage(imageView,
                    foodPost.image.getUrl(),
                    R.drawable.placeholder_3_2_white,
                    R.drawable.placeholder_3_2_white,
                    null,
                    new Resize((int) getMaxChatItemWidth(), (int) getMaxChatItemHeight()),
                    null,
                    new Transformation() {
                        @Override
                        public Object transform(Bitmap input, Size size, Continuation<? super Bitmap> $completion) {
                            return new RoundTransformation(
                                    40,
                                    0,
                                    true,
                                    false).transform(input);
                        }

                        @Override
                        public String getCacheKey() {
                            // Coil uses this key to tell the rounded result apart from other
                            // transforms. Keep it in step with the radius passed above.
                            return "RoundTransformation: radius =40";
                        }
                    },
                    null);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // With no image URL, the image view is hidden, so a recycled holder shows no stale
            // picture.
            imageView.setVisibility(View.GONE);
        }
        final int maxWidth = (int) getMaxChatItemWidth();
        title.setMaxWidth(maxWidth);
        description.setMaxWidth(maxWidth);
        time.setMaxWidth(maxWidth);

        // A minimum width lets the link row stretch across the bubble even when the link title is
        // short.
        linkText.setMinWidth(maxWidth);
        title.setTextColor(textColor);
        description.setTextColor(textColor);
        time.setTextColor(textColor);
        linkText.setTextColor(linkColor);

        title.setText(foodPost.title);
        description.setText(foodPost.message);
        // The description collapses when the message is empty, so no blank line is left.
        description.setVisibility(TextUtils.isEmpty(foodPost.message) ? View.GONE : View.VISIBLE);
        String timeText = FincDateUtilsKt.format(foodPost.eatAt, itemView.getContext(), Format.YYYYMMDDHHMM);
        // The formatted text is shown only when eatAt is non-null; otherwise the time view is
        // blanked.
        time.setText(foodPost.eatAt == null ? "" : timeText);

        linkText.setText(foodPost.linkTitle);
        // With no link title, the ripple foreground, divider and link row are removed. Otherwise
        // the theme's selectableItemBackground is resolved to a resource id and set as the card
        // foreground, so taps show feedback.
        if (TextUtils.isEmpty(foodPost.linkTitle)) {
            cardView.setForeground(null);
            linkTextDivider.setVisibility(View.GONE);
            linkText.setVisibility(View.GONE);
        } else {
            Context context = cardView.getContext();
            final TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            cardView.setForeground(ContextCompat.getDrawable(context, typedValue.resourceId));
            linkTextDivider.setVisibility(View.VISIBLE);
            linkText.setVisibility(View.VISIBLE);
        }

        // The handler captures this bind's foodPost, and an empty navigationUrl makes a tap do
        // nothing.
        cardView.setOnClickListener((v) -> {
            if (TextUtils.isEmpty(foodPost.navigationUrl)) {
                return;
            }
            onDeepLinkClickListener.onDeepLinkClicked(foodPost.navigationUrl);
        });
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public FoodPostViewHolder setOnDeepLinkClickListener(OnDeepLinkClickListener onDeepLinkClickListener) {
        this.onDeepLinkClickListener = onDeepLinkClickListener;
        return this;
    }
}
