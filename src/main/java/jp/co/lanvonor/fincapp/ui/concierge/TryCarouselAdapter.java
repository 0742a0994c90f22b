/*
 * Supplies ViewPager pages for a carousel of try previews: each page inflates a card layout, fills
 * it from one preview, and forwards card and to-do taps to abstract hooks that subclasses
 * implement. The preview list is copied once at construction. When the container's context
 * implements TryCarouselInterface, it receives each freshly built holder with its preview. Status
 * changes reach a card through updateTryTodo, which flips both the button and the preview's own
 * flag.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import coil.size.Scale;

import com.lanvonor.domain.aichat.chatcontents.TryAiChatContent;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.network.TryTodoUtil;
import jp.co.lanvonor.fincapp.ui.common.TryTodoButtonView;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.CornerRadius;
import jp.co.lanvonor.fincapp.utils.DisplayUtils;
import jp.co.fincapp.R;

public abstract class TryCarouselAdapter extends PagerAdapter {
    /**
     * Optional callback that the hosting context may implement; instantiateItem passes it each new
     * holder together with its preview.
     */
    interface TryCarouselInterface {
        void prepareTryPreviewStatusEvent(final TryContentViewHolder viewHolder, final TryAiChatContent.TryPreview tryPreview);
    }

    /**
     * Private copy of the previews, so later changes to the caller's list do not alter getCount or
     * the pages built.
     */
    private final List<TryAiChatContent.TryPreview> tryPreviewList = new ArrayList<>();

    public TryCarouselAdapter(List<TryAiChatContent.TryPreview> tryPreviewList) {
        this.tryPreviewList.addAll(tryPreviewList);
    }

    @Override
    public int getCount() {
        return tryPreviewList.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A new holder and view are built on every call; pages are not recycled, and destroyItem
        // only detaches the view.
        TryContentViewHolder tryContentViewHolder = new TryContentViewHolder(container);
        final TryAiChatContent.TryPreview tryPreview = tryPreviewList.get(position);
        tryContentViewHolder.bind(tryPreview, container);

        // Only a context that implements the interface is notified; otherwise the page is built
        // without that extra step.
        if (container.getContext() instanceof TryCarouselInterface) {
            ((TryCarouselInterface) container.getContext()).prepareTryPreviewStatusEvent(tryContentViewHolder, tryPreview);
        }

        setCardClickedListener(tryContentViewHolder, tryPreview);
        setTodoClickedListener(tryContentViewHolder, tryPreview);

        // The page is attached here and the same view is returned, because isViewFromObject
        // matches pages by identity.
        container.addView(tryContentViewHolder.itemView);
        return tryContentViewHolder.itemView;
    }

    private void setCardClickedListener(final TryContentViewHolder tryContentViewHolder, final TryAiChatContent.TryPreview tryPreview) {
        tryContentViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTryCardClicked(tryPreview);
            }
        });
    }

    protected abstract void onTryCardClicked(TryAiChatContent.TryPreview tryPreview);

    private void setTodoClickedListener(final TryContentViewHolder tryContentViewHolder,
            final TryAiChatContent.TryPreview tryPreview) {
        tryContentViewHolder.tryTodoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onTryTodoClicked(tryPreview);
            }
        });
    }

    protected abstract void onTryTodoClicked(TryAiChatContent.TryPreview tryPreview);

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and re-create every page
        // instead of keeping existing ones.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    // ----- Holder ----

    static class TryContentViewHolder {
        /**
         * Root FrameLayout inflated from the card layout; it is the page view that the pager adds
         * and removes.
         */
        private final View itemView;
        CardView tryContent;
        ImageView topImageView;
        ImageView playButton;
        TryTodoButtonView tryTodoView;
        TextView titleView;
        ImageView contributorIcon;
        TextView contributorView;
        RelativeLayout contributorComponent;

        TryContentViewHolder(ViewGroup parent) {
            itemView = (FrameLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_concierge_try_recommend, parent, false);

            tryContent = itemView.findViewById(R.id.try_content);
            topImageView = itemView.findViewById(R.id.top_image);
            playButton = itemView.findViewById(R.id.play_button);
            tryTodoView = itemView.findViewById(R.id.try_todo);
            titleView = itemView.findViewById(R.id.title);
            contributorIcon = itemView.findViewById(R.id.contributor_icon);
            contributorView = itemView.findViewById(R.id.contributor);
            contributorComponent = itemView.findViewById(R.id.contributor_component);
        }

        public void bind(final TryAiChatContent.TryPreview tryPreview, ViewGroup container) {
            // Converts 8dp to pixels with the screen density, e.g. density 3.0 gives 24px top and
            // bottom padding; right padding is forced to 0.
            int padding = (int) (8 * contributorComponent.getContext().getResources().getDisplayMetrics().density);
            contributorComponent.setPadding(contributorComponent.getPaddingLeft(), padding, 0, padding);

            // The top image is made square, with side equal to screen width minus the container's
            // horizontal padding; e.g. 1080px width with 48px on each side gives 984px.
            int xScrollPadding = container.getPaddingLeft() + container.getPaddingRight();
            int scrollWidth = DisplayUtils.INSTANCE.getDisplayMetrics(itemView.getContext()).widthPixels - xScrollPadding;

            // A layout pass is requested only when the height differs, so rebinding an already
            // sized card does not relayout.
            if (topImageView.getHeight() != scrollWidth) {
                topImageView.getLayoutParams().height = scrollWidth;
                topImageView.requestLayout();
            }

            // An empty or null URL shows the placeholder directly instead of starting a load.
            if (TextUtils.isEmpty(tryPreview.getTopImageUrl())) {
                topImageView.setImageResource(R.drawable.placeholder_1_1);
            } else {
                CoilImageLoaderJavaHelperKt.loadCornerRadiusImage(
                        topImageView,
                        Uri.parse(tryPreview.getTopImageUrl()),
                        new CornerRadius(2, true, false),
                        R.drawable.placeholder_1_1,
                        R.drawable.placeholder_1_1,
                        Scale.FILL,
                        null
                );
            }

            playButton.setVisibility(View.GONE);

            titleView.setText(tryPreview.getTitle());
            // An empty title is GONE and takes no space, while an empty contributor name below is
            // INVISIBLE and keeps its space.
            titleView.setVisibility(TextUtils.isEmpty(tryPreview.getTitle()) ? View.GONE : View.VISIBLE);

            CoilImageLoaderJavaHelperKt.loadImage(
                    contributorIcon,
                    tryPreview.getAuthor().getImage().getUrl(),
                    R.drawable.ic_profile_default,
                    R.drawable.ic_profile_default,
                    Scale.FILL,
                    null,
                    null,
                    null,
                    null
            );
            contributorView.setVisibility(TextUtils.isEmpty(tryPreview.getUserName()) ? View.INVISIBLE : View.VISIBLE);
            contributorView.setText(tryPreview.getUserName());
        }

        void updateTryTodo(TryTodoUtil.TryTodoStatus tryTodoStatus, final TryAiChatContent.TryPreview tryPreview) {
            // Statuses for other content ids are ignored, so the same status can be passed to
            // every holder and only the matching card changes.
            if (tryPreview.getContentId() != tryTodoStatus.getContentId()) {
                return;
            }
            // The button's enabled state and the preview's myTryTodo flag are both set from
            // wantsToTry, keeping them in step.
            if (tryTodoStatus.getWantsToTry()) {
                tryTodoView.toggleEnabled(true);
                tryPreview.setMyTryTodo(true);
            } else {
                tryTodoView.toggleEnabled(false);
                tryPreview.setMyTryTodo(false);
            }
        }
    }
}
