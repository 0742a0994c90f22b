/*
 * Draws a chat row for a full food evaluation: a card with a rating, comment text, an optional
 * link title and a quoted food post showing poster, photo, meal title and eat time. bind lets the
 * base class set time, icon, alignment and name. It picks five colour and drawable values for own
 * or other users' posts, then fills the card from post.foodEvaluationPost. A missing payload
 * clears the card tap and stops; a missing quoted post stops after the rating, link, comment and
 * tap target are set. Taps forward the payload's navigation URL to the listener set through
 * setOnDeepLinkClickListener.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import coil.size.Scale;

import com.lanvonor.domain.common.model.FincChatPostMessage;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

public class FoodEvaluationViewHolder extends ChatConversationViewHolder {

    CardView cardView;
    CircleImageView circleIcon;
    TextView citationName;
    ImageView citationImageView;
    TextView citationTitle;
    TextView citationTime;
    TextView scoreTitle;
    RatingBar score;
    View linkTextDivider;
    TextView linkText;
    TextView comment;

    /**
     * Private; create inflates the evaluation layout and passes hasUserName on to the base holder.
     */
    private FoodEvaluationViewHolder(View itemView, boolean hasUserName) {
        super(itemView, hasUserName);
        cardView = itemView.findViewById(R.id.card_view);
        circleIcon = itemView.findViewById(R.id.citation_icon);
        citationName = itemView.findViewById(R.id.citation_name);
        citationImageView = itemView.findViewById(R.id.citation_image);
        citationTitle = itemView.findViewById(R.id.citation_title);
        citationTime = itemView.findViewById(R.id.citation_time);
        linkTextDivider = itemView.findViewById(R.id.link_text_divider);
        linkText = itemView.findViewById(R.id.link_text);
        scoreTitle = itemView.findViewById(R.id.score_title);
        score = itemView.findViewById(R.id.score);
        comment = itemView.findViewById(R.id.comment);
    }

    public static FoodEvaluationViewHolder create(LayoutInflater inflater, ViewGroup root, boolean hasUserName) {
        return new FoodEvaluationViewHolder(inflater.inflate(R.layout.list_item_chat_type_food_evaluation, root, false), hasUserName);
    }

    @Override
    public void bind(FincChatPostMessage post) {
        super.bind(post);
        int scoreTextColor;
        int citationTextColor;
        int cardBackgroundColor;
        int linkTextColor;
        int linkTextRightDrawable;
        boolean isMine = post.isMine(FincAccountUtils.getUserId());
        // Own posts: white score and link text, white arrow, gray_background citation text, accent
        // card at 0.9 alpha; others: black text, accent link with a pink arrow, main_text_color
        // citations, white card at full opacity.
        if (isMine) {
            scoreTextColor = ContextCompat.getColor(itemView.getContext(), android.R.color.white);
            citationTextColor = ContextCompat.getColor(itemView.getContext(), R.color.gray_background);
            cardBackgroundColor = ContextCompat.getColor(cardView.getContext(), R.color.finc_accent);
            cardView.setAlpha(.9f);
            linkTextColor = ContextCompat.getColor(itemView.getContext(), android.R.color.white);
            linkTextRightDrawable = R.drawable.ic_arrow_white_20dp;
        } else {
            scoreTextColor = ContextCompat.getColor(itemView.getContext(), android.R.color.black);
            citationTextColor = ContextCompat.getColor(itemView.getContext(), R.color.main_text_color);
            cardBackgroundColor = ContextCompat.getColor(cardView.getContext(), android.R.color.white);
            cardView.setAlpha(1f);
            linkTextColor = ContextCompat.getColor(itemView.getContext(), R.color.finc_accent);
            linkTextRightDrawable = R.drawable.ic_arrow_pink_20dp;
        }
        // Set before the payload check so an empty row still gets the right background.
        cardView.setCardBackgroundColor(cardBackgroundColor);
        final FincChatPostMessage.FoodEvaluation evaluation = post.foodEvaluationPost;
        // Without an evaluation payload, only the base parts and the card background are updated,
        // and the card tap does nothing.
        if (evaluation == null) {
            // Clears any tap handler left from an earlier post in this recycled holder.
            cardView.setOnClickListener(null);
            return;
        }
        score.setRating(evaluation.score);
        setLinkText(evaluation.linkTitle, linkTextColor, linkTextRightDrawable);
        comment.setText(evaluation.message);
        // The comment shares scoreTextColor with the score title.
        comment.setTextColor(scoreTextColor);
        // Only a maximum is set, so a short comment stays narrow, e.g. at most 734 px on a 1080 px
        // wide display.
        comment.setMaxWidth((int) getMaxChatItemWidth());
        scoreTitle.setTextColor(scoreTextColor);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // evaluation is captured per bind; an empty navigation URL makes the tap a no-op,
                // and the listener field is read only at tap time.
                if (TextUtils.isEmpty(evaluation.navigationUrl)) return;
                onDeepLinkClickListener.onDeepLinkClicked(evaluation.navigationUrl);
            }
        });

        final FincChatPostMessage.FoodPostReference foodPost = evaluation.foodPostReference;
        // Without a quoted post, the citation views are left as they were.
        if (foodPost == null) return;
        if(foodPost.sender != null) {
            // The avatar goes through loadImage with the same 16f argument as the photo and the
            // default profile drawable as both placeholders.
            CoilImageLoaderJavaHelperKt.loadImage(
                    circleIcon,
                    foodPost.sender.getPostImageUrl(),
                    R.drawable.ic_profile_default,
                    R.drawable.ic_profile_default,
                    Scale.FILL,
                    null,
                    16f,
                    null,
                    null);
            citationName.setText(foodPost.sender.getUserName());
            citationName.setTextColor(citationTextColor);
        }
        // No image object or an empty URL hides the photo; otherwise it is loaded and shown again,
        // in case an earlier bind hid it.
        if (foodPost.image == null || TextUtils.isEmpty(foodPost.image.getUrl())) {
            citationImageView.setVisibility(View.GONE);
        } else {
            CoilImageLoaderJavaHelperKt.loadImage(
                    citationImageView,
                    foodPost.image.getUrl(),
                    R.drawable.placeholder_4_3_white,
                    R.drawable.placeholder_4_3_white,
                    Scale.FILL,
                    null,
                    16f,
                    null,
                    null);
            citationImageView.setVisibility(View.VISIBLE);
        }
        citationTitle.setText(foodPost.foodTimeTitle);
        citationTitle.setTextColor(citationTextColor);
        String eatAt = FincDateUtilsKt.format(foodPost.eatAt, itemView.getContext(), Format.YYYYMMDDHHMM);
        // A null eatAt shows an empty string whatever the formatter returned.
        citationTime.setText(foodPost.eatAt == null ? "" : eatAt);
        citationTime.setTextColor(citationTextColor);
    }

    /**
     * Colour and arrow come from bind's own-or-other choice; an empty title hides both the link
     * and its divider.
     */
    private void setLinkText(String linkTitle, int linkTextColor, int linkTextRightDrawable) {
        if (TextUtils.isEmpty(linkTitle)) {
            linkTextDivider.setVisibility(View.GONE);
            linkText.setVisibility(View.GONE);
        } else {
            linkTextDivider.setVisibility(View.VISIBLE);
            linkText.setVisibility(View.VISIBLE);
            linkText.setText(linkTitle);
            linkText.setTextColor(linkTextColor);
            linkText.setCompoundDrawablesWithIntrinsicBounds(0, 0, linkTextRightDrawable, 0);
        }
        // Applied in both branches, so the hidden link keeps the same minimum width for when it is
        // shown again.
        linkText.setMinWidth((int) getMaxChatItemWidth());
    }

    private OnDeepLinkClickListener onDeepLinkClickListener;
    public FoodEvaluationViewHolder setOnDeepLinkClickListener(OnDeepLinkClickListener l) {
        // Returns this so the call chains onto create.
        this.onDeepLinkClickListener = l;
        return this;
    }
}
