/*
 * Binds one partial try content cell into a card row for a RecyclerView. create inflates the row
 * layout, and the private constructor looks up each child view once and can fix the card width.
 * bind then fills those views from a TryPartialContentCell: it loads the thumbnail and contributor
 * icon through the Coil helpers and sets the visibility of the play button, hash tags, title,
 * pickup badges and contributor name. The generic bind(Object) lets callers that only know
 * DataBindingInterface drive the same path.
 */
package jp.co.lanvonor.fincapp.ui.trial;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.lanvonor.domain.trial.PickupType;
import co.jp.lanvonor.domain.trial.TryPartialContentCell;

import coil.size.Scale;

import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.CornerRadius;
import jp.co.lanvonor.fincapp.utils.DisplayUtils;
import jp.co.lanvonor.fincapp.utils.FincNumberUtils;
import jp.co.fincapp.R;

public class PartialTryViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface {

    /**
     * Child views are cached by the constructor so bind never searches the view tree again.
     */
    CardView cardView;
    ImageView topImageView;
    ImageView newIcon;
    ImageView pickupIcon;
    View playButton;
    ImageView contributorIcon;
    TextView contributorView;
    TextView hashTags;
    TextView titleView;
    TextView pageViewCount;

    private PartialTryViewHolder(@NonNull View itemView, int width) {
        super(itemView);
        cardView = itemView.findViewById(R.id.partial_content);
        topImageView = itemView.findViewById(R.id.top_image);
        playButton = itemView.findViewById(R.id.play_button);
        titleView = itemView.findViewById(R.id.title);
        newIcon = itemView.findViewById(R.id.new_icon);
        pickupIcon = itemView.findViewById(R.id.pickup_icon);
        contributorIcon = itemView.findViewById(R.id.contributor_icon);
        contributorView = itemView.findViewById(R.id.contributor);
        hashTags = itemView.findViewById(R.id.hash_tags);
        pageViewCount = itemView.findViewById(R.id.try_page_view_total_count);

        // width is in dp, and -1 keeps the card width from the inflated layout. Any other value is
        // converted to pixels with DisplayUtils and replaces the card's layout params, with a
        // wrap-content height.
        if (width != -1) {
            cardView.setLayoutParams(new FrameLayout.LayoutParams(DisplayUtils.INSTANCE.convertDpToPx(itemView.getContext(), width), ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public static PartialTryViewHolder create(
            @NonNull LayoutInflater inflater, ViewGroup parent, int width) {
        // Inflates without attaching to parent so the RecyclerView can add the row itself; width
        // is passed straight to the constructor.
        return new PartialTryViewHolder(inflater.inflate(R.layout.list_item_partial_content, parent, false), width);
    }

    public void bind(TryPartialContentCell item) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A fresh LayoutParams has zero margins, so leftMargin * 3 is 0 and maxWidth is half the
        // display width in pixels; for example, 1080 px wide gives 540.
        int maxWidth = (DisplayUtils.INSTANCE.getDisplayMetrics(itemView.getContext()).widthPixels - params.leftMargin * 3) / 2;

        titleView.setMaxWidth(maxWidth);
        hashTags.setMaxWidth(maxWidth);
        Context context = itemView.getContext();
        // The thumbnail corner radius is the card corner radius minus the card padding, rounded to
        // whole pixels; for example, a 12.0 px radius and 4.0 px padding give 8.
        int radius = Math.round(context.getResources().getDimension(R.dimen.partial_try_content_card_radius) - context.getResources().getDimension(R.dimen.partial_try_content_card_padding));

        CoilImageLoaderJavaHelperKt.loadCornerRadiusImage(
                topImageView,
                Uri.parse(item.getMediaInterface().getThumbnailUrl()),
                new CornerRadius(radius, true, false),
                R.drawable.placeholder_1_1,
                R.drawable.placeholder_1_1,
                Scale.FILL,
                null);

        playButton.setVisibility(item.isMovie() ? View.VISIBLE : View.GONE);

        setHashTags(item);

        titleView.setText(item.getTitle());
        // The title is hidden with GONE when null or empty, so the row collapses its space.
        titleView.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        // Without an icon URL the default profile drawable is set directly, and no image load is
        // started.
        if (item.getUserIconUrl() == null) {
            contributorIcon.setImageResource(R.drawable.ic_profile_default);
        } else {
            CoilImageLoaderJavaHelperKt.loadImage(
                    contributorIcon,
                    item.getUserIconUrl(),
                    R.drawable.ic_profile_default,
                    R.drawable.ic_profile_default,
                    Scale.FILL,
                    null, null, null, null);
        }

        setPickupType(item.getPickupType());
        // INVISIBLE, unlike GONE elsewhere, keeps the name's space in the layout when there is no
        // user name.
        contributorView.setVisibility(item.getUserName() == null ? View.INVISIBLE : View.VISIBLE);
        contributorView.setText(item.getUserName());

        // The page view count is formatted by FincNumberUtils and joined to the view-count label
        // by the line_break string resource.
        String count = FincNumberUtils.INSTANCE.formatLargeNumber(item.getTryPageViewCount()) + context.getResources().getString(R.string.line_break) + context.getResources().getString(R.string.view_count);
        pageViewCount.setText(count);
    }

    private void setPickupType(PickupType type) {
        // Both badges are hidden first so a recycled row never keeps a badge from its previous
        // item. Only NEW and PICKUP show one, and any other type leaves both hidden. A null type
        // makes the enum switch throw NullPointerException.
        newIcon.setVisibility(View.GONE);
        pickupIcon.setVisibility(View.GONE);
        switch (type) {
            case PICKUP_TYPE_NEW:
                newIcon.setVisibility(View.VISIBLE);
                break;
            case PICKUP_TYPE_PICKUP:
                pickupIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setHashTags(TryPartialContentCell item) {
        // Text is set only when the cell has tags; otherwise the view is hidden and its old text
        // is left as it was.
        if (item.hasTags()) {
            hashTags.setVisibility(View.VISIBLE);
            hashTags.setText(item.hashTagsToString());
        } else {
            hashTags.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point through DataBindingInterface; any item that is not a TryPartialContentCell
     * throws ClassCastException.
     */
    @Override
    public void bind(Object item) {
        bind((TryPartialContentCell) item);
    }
}
