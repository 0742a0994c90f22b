/*
 * Draws a chat row for a star score given to a food post: a card with a rating bar and a quoted
 * food post showing poster, photo, meal title and eat time. bind lets the base class set time,
 * icon, alignment and name. It then picks one colour set for own or other users' posts and applies
 * it while filling the card from post.foodEvaluationScorePost. A missing payload clears the card
 * tap and stops there; a missing quoted post stops after the rating and tap target are set. Taps
 * forward the payload's navigation URL to the listener set through setOnDeepLinkClickListener.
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

public class FoodEvaluationStarViewHolder extends ChatConversationViewHolder {

    CardView cardView;
    CircleImageView circleIcon;
    TextView citationName;
    ImageView citationImageView;
    TextView citationTitle;
    TextView citationTime;
    TextView scoreTitle;
    RatingBar score;

    /**
     * Private; create inflates the star layout and passes hasUserName on to the base holder.
     */
    private FoodEvaluationStarViewHolder(View itemView, boolean hasUserName) {
        super(itemView, hasUserName);
        cardView = itemView.findViewById(R.id.card_view);
        circleIcon = itemView.findViewById(R.id.citation_icon);
        citationName = itemView.findViewById(R.id.citation_name);
        citationImageView = itemView.findViewById(R.id.citation_image);
        citationTitle = itemView.findViewById(R.id.citation_title);
        citationTime = itemView.findViewById(R.id.citation_time);
        scoreTitle = itemView.findViewById(R.id.score_title);
        score = itemView.findViewById(R.id.score);
    }

    public static FoodEvaluationStarViewHolder create(LayoutInflater inflater, ViewGroup root, boolean hasUserName) {
        return new FoodEvaluationStarViewHolder(inflater.inflate(R.layout.list_item_chat_type_food_evaluation_star, root, false), hasUserName);
    }

    @Override
    public void bind(FincChatPostMessage post) {
        super.bind(post);
        int scoreTextColor;
        int citationTextColor;
        int cardBackgroundColor;
        boolean isMine = post.isMine(FincAccountUtils.getUserId());
        // Own posts: white score text, gray_background citation text, accent card at 0.9 alpha;
        // others: black, main_text_color, white card at full opacity.
        if (isMine) {
            scoreTextColor = ContextCompat.getColor(itemView.getContext(), android.R.color.white);
            citationTextColor = ContextCompat.getColor(itemView.getContext(), R.color.gray_background);
            cardBackgroundColor = ContextCompat.getColor(cardView.getContext(), R.color.finc_accent);
            cardView.setAlpha(.9f);
        } else {
            scoreTextColor = ContextCompat.getColor(itemView.getContext(), android.R.color.black);
            citationTextColor = ContextCompat.getColor(itemView.getContext(), R.color.main_text_color);
            cardBackgroundColor = ContextCompat.getColor(cardView.getContext(), android.R.color.white);
            cardView.setAlpha(1f);
        }
        // The background is set before the payload check, so even an empty row takes the right
        // colour.
        cardView.setCardBackgroundColor(cardBackgroundColor);
        final FincChatPostMessage.FoodEvaluationScorePost evaluationStar = post.foodEvaluationScorePost;
        // Without a score payload, only the base parts and the card background are updated, and
        // the card tap does nothing.
        if (evaluationStar == null) {
            // Clears any tap handler left from an earlier post in this recycled holder.
            cardView.setOnClickListener(null);
            return;
        }

        scoreTitle.setTextColor(scoreTextColor);
        score.setRating(evaluationStar.score);
        // The title is at least as wide as getMaxChatItemWidth, e.g. 734 px on a 1080 px wide
        // display.
        scoreTitle.setMinimumWidth((int) getMaxChatItemWidth());
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // evaluationStar is captured per bind; an empty navigation URL makes the tap a
                // no-op.
                if (TextUtils.isEmpty(evaluationStar.navigationUrl)) return;
                onDeepLinkClickListener.onDeepLinkClicked(evaluationStar.navigationUrl);
            }
        });

        final FincChatPostMessage.FoodPostReference foodPost = evaluationStar.foodPostReference;
        // Without a quoted post, the citation views are left as they were.
        if (foodPost == null) return;
        // A null sender skips the avatar and name but still fills the photo, title and time.
        if(foodPost.sender != null) {
            CoilImageLoaderJavaHelperKt.loadCircleImage(
                    circleIcon,
                    foodPost.sender.getPostImageUrl(),
                    R.drawable.ic_profile_default,
                    R.drawable.ic_profile_default,
                    Scale.FILL,
                    null
            );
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

    private OnDeepLinkClickListener onDeepLinkClickListener;
    public FoodEvaluationStarViewHolder setOnDeepLinkClickListener(OnDeepLinkClickListener l) {
        // Returns this so the call chains onto create.
        this.onDeepLinkClickListener = l;
        return this;
    }
}
