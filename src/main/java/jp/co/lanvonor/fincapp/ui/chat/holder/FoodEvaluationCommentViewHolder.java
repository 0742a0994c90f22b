/*
 * Draws a chat row for a comment on a food evaluation: a card holding an optional link title, the
 * comment text and a quoted food post with its rating, meal title, eat time, photo and poster.
 * create inflates the row layout and builds the holder. bind first lets the base class set time,
 * icon, alignment and name, then colours the card and fills it from
 * post.foodEvaluationCommentPost. Filling stops at the first missing level (payload, quoted post
 * or its sender) and leaves later views as they were. A card tap passes the payload's navigation
 * URL to the deep-link listener set through setOnDeepLinkClickListener.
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
import com.lanvonor.domain.common.model.FincChatSender;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.utils.FincAccountUtils;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

public class FoodEvaluationCommentViewHolder extends ChatConversationViewHolder {

    CardView cardView;
    CircleImageView circleIcon;
    TextView citationName;
    ImageView citationImageView;
    TextView citationTitle;
    TextView citationTime;
    RatingBar citationScore;
    View linkTextDivider;
    TextView linkText;
    TextView comment;

    /**
     * Private so rows are built through create, which inflates the matching layout.
     */
    private FoodEvaluationCommentViewHolder(View itemView, boolean hasUserName) {
        super(itemView, hasUserName);
        cardView = itemView.findViewById(R.id.card_view);
        circleIcon = itemView.findViewById(R.id.citation_icon);
        citationName = itemView.findViewById(R.id.citation_name);
        citationImageView = itemView.findViewById(R.id.citation_image);
        citationTitle = itemView.findViewById(R.id.citation_title);
        citationTime = itemView.findViewById(R.id.citation_time);
        linkTextDivider = itemView.findViewById(R.id.link_text_divider);
        linkText = itemView.findViewById(R.id.link_text);
        citationScore = itemView.findViewById(R.id.citation_score);
        comment = itemView.findViewById(R.id.comment);
    }

    public static FoodEvaluationCommentViewHolder create(LayoutInflater inflater, ViewGroup root, boolean hasUserName) {
        // attachToRoot is false because RecyclerView attaches the row itself; root only supplies
        // layout parameters.
        return new FoodEvaluationCommentViewHolder(inflater.inflate(R.layout.list_item_chat_type_food_evaluation_comment, root, false), hasUserName);
    }

    @Override
    public void bind(FincChatPostMessage post) {
        super.bind(post);
        boolean isMine = post.isMine(FincAccountUtils.getUserId());
        // Own posts get the accent card at full opacity; other users' posts get a white card at
        // 0.9 alpha.
        cardView.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                isMine ? R.color.finc_accent : android.R.color.white));
        cardView.setAlpha(isMine ? 1f : .9f);
        FincChatPostMessage.FoodEvaluation commentPost = post.foodEvaluationCommentPost;
        // Without a comment payload, only the base parts and the card colour are updated, and the
        // card tap does nothing.
        if (commentPost == null) {
            setOnCardClickListener(null);
            return;
        }
        // Link, comment and tap target are set before the reference checks, so they appear even
        // when no food post is quoted.
        setLinkText(commentPost.linkTitle, isMine);
        setEvaluationComment(commentPost.message, isMine);
        setOnCardClickListener(commentPost.navigationUrl);
        FincChatPostMessage.FoodPostReference reference = commentPost.foodPostReference;
        if (reference == null) {
            return;
        }
        setCitationFoodPost(reference, isMine);
        FincChatSender sender = reference.sender;
        if (sender == null) {
            return;
        }
        setEvaluatee(sender, isMine);
    }

    /**
     * Copies the quoted post's score, meal title and eat time into the citation views, with all
     * text tinted by getCitationTextColor.
     */
    private void setCitationFoodPost(final FincChatPostMessage.FoodPostReference reference, boolean isMine) {
        citationScore.setRating(reference.score);
        citationTitle.setText(reference.foodTimeTitle);
        citationTitle.setTextColor(getCitationTextColor(isMine));
        String eatAt = FincDateUtilsKt.format(reference.eatAt, itemView.getContext(), Format.YYYYMMDDHHMM);
        // A null eatAt shows an empty string whatever the formatter returned for it.
        citationTime.setText(reference.eatAt == null ? "" : eatAt);
        citationTime.setTextColor(getCitationTextColor(isMine));
        // No image object or an empty URL hides the photo; a present one is loaded and made
        // visible again, since an earlier bind of this row may have hidden it.
        if (reference.image == null || TextUtils.isEmpty(reference.image.getUrl())) {
            citationImageView.setVisibility(View.GONE);
        } else {
            CoilImageLoaderJavaHelperKt.loadImage(
                    citationImageView,
                    reference.image.getUrl(),
                    R.drawable.placeholder_4_3_white,
                    R.drawable.placeholder_4_3_white,
                    Scale.FILL,
                    null,
                    16f,
                    null,
                    null);
            citationImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only reached with a non-null sender; the avatar uses the default profile drawable as both
     * placeholders.
     */
    private void setEvaluatee(FincChatSender sender, boolean isMine) {
        CoilImageLoaderJavaHelperKt.loadCircleImage(
                circleIcon,
                sender.getPostImageUrl(),
                R.drawable.ic_profile_default,
                R.drawable.ic_profile_default,
                Scale.FILL,
                null);
        citationName.setText(sender.getUserName());
        citationName.setTextColor(getCitationTextColor(isMine));
    }

    /**
     * The URL is captured per bind, and a null or empty one makes the tap a no-op; the listener
     * field is read at tap time, so it may be set after bind.
     */
    private void setOnCardClickListener(final String url) {
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(url)) return;
                onDeepLinkClickListener.onDeepLinkClicked(url);
            }
        });
    }

    /**
     * Own posts use gray_background text over the accent card; others use main_text_color over
     * white.
     */
    private int getCitationTextColor(boolean isMine) {
        return ContextCompat.getColor(itemView.getContext(),
                isMine ? R.color.gray_background : R.color.main_text_color);
    }

    private void setEvaluationComment(String message, boolean isMine) {
        comment.setText(message);
        comment.setTextColor(ContextCompat.getColor(itemView.getContext(),
                isMine ? android.R.color.white : android.R.color.black));
        // Equal min and max make the comment a fixed width, e.g. 734 px on a 1080 px wide display.
        comment.setMinWidth((int) getMaxChatItemWidth());
        comment.setMaxWidth((int) getMaxChatItemWidth());
    }

    /**
     * An empty title hides both the link text and its divider; a present one shows them, with
     * white text and a white arrow on own posts and accent text with a pink arrow otherwise.
     */
    private void setLinkText(String linkTitle, boolean isMine) {
        if (TextUtils.isEmpty(linkTitle)) {
            linkText.setVisibility(View.GONE);
            linkTextDivider.setVisibility(View.GONE);
        } else {
            linkText.setVisibility(View.VISIBLE);
            linkTextDivider.setVisibility(View.VISIBLE);
            linkText.setText(linkTitle);
            linkText.setTextColor(ContextCompat.getColor(itemView.getContext(),
                    isMine ? android.R.color.white : R.color.finc_accent));
            linkText.setCompoundDrawablesWithIntrinsicBounds(0, 0, isMine ?
                    R.drawable.ic_arrow_white_20dp : R.drawable.ic_arrow_pink_20dp, 0);
            linkText.setMinWidth((int) getMaxChatItemWidth());
        }
    }

    private OnDeepLinkClickListener onDeepLinkClickListener;
    /**
     * Returns this so the call can chain onto create.
     */
    public FoodEvaluationCommentViewHolder setOnDeepLinkClickListener(OnDeepLinkClickListener l) {
        this.onDeepLinkClickListener = l;
        return this;
    }
}
