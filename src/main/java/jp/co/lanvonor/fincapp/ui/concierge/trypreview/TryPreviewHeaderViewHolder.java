package jp.co.lanvonor.fincapp.ui.concierge.trypreview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.jp.lanvonor.domain.trial.TryContent;

import coil.size.Scale;

import jp.co.lanvonor.fincapp.ui.common.DataBindingInterface;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize;
import jp.co.lanvonor.fincapp.utils.DisplayUtils;
import jp.co.fincapp.R;

class TryPreviewHeaderViewHolder extends RecyclerView.ViewHolder implements DataBindingInterface {

    LinearLayout container;

    ImageView imageView;

    ImageView categoryIconView;
    TextView categoryTitleView;
    TextView catchPhraseView;
    TextView titleView;

    LinearLayout tryTodoDoneContainerView;
    TextView tryTodoTotalCountView;
    TextView tryDoneTotalCountView;

    /**
     * Views are looked up once here, so bind only sets values.
     */
    private TryPreviewHeaderViewHolder(View itemView) {
        super(itemView);
        container = (LinearLayout) itemView.findViewById(R.id.title_container);
        imageView = (ImageView) itemView.findViewById(R.id.image);
        categoryIconView = (ImageView) itemView.findViewById(R.id.category_icon);
        categoryTitleView = (TextView) itemView.findViewById(R.id.category_title);
        catchPhraseView = (TextView) itemView.findViewById(R.id.catch_phrase);
        titleView = (TextView) itemView.findViewById(R.id.title);
        tryTodoDoneContainerView = (LinearLayout) itemView.findViewById(R.id.try_todo_done_container);
        tryTodoTotalCountView = (TextView) itemView.findViewById(R.id.try_todo_total_count);
        tryDoneTotalCountView = (TextView) itemView.findViewById(R.id.try_done_total_count);
    }

    /**
     * Inflates with attachToRoot false, since RecyclerView attaches the item view itself.
     */
    public static TryPreviewHeaderViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new TryPreviewHeaderViewHolder(inflater.inflate(R.layout.view_try_preview_content_header, parent, false));
    }

    /**
     * Generic entry from DataBindingInterface; anything that is not a TryContent throws
     * ClassCastException.
     */
    @Override
    public void bind(Object o) {
        bind((TryContent) o);
    }

    public void bind(TryContent tryContent) {
        // The icon is loaded and shown only for a non-empty URL; GONE also removes its space from
        // the layout.
        if (!TextUtils.isEmpty(tryContent.getContentTypeIconUrl())) {
            CoilImageLoaderJavaHelperKt.loadImage(categoryIconView, tryContent.getContentTypeIconUrl(), null,
                    null, Scale.FILL, null, null, null, null);
            categoryIconView.setVisibility(View.VISIBLE);
        } else {
            categoryIconView.setVisibility(View.GONE);
        }
        categoryTitleView.setText(tryContent.getContentTypeTitle());

        // An empty catch copy hides the view, and setting VISIBLE in the other branch restores it
        // on a recycled holder.
        if (TextUtils.isEmpty(tryContent.getCatchCopy())) {
            catchPhraseView.setVisibility(View.GONE);
        } else {
            catchPhraseView.setText(tryContent.getCatchCopy());
            catchPhraseView.setVisibility(View.VISIBLE);
        }

        titleView.setText(tryContent.getTitle());

        if (tryContent.getTryTodoCount() == 0 && tryContent.getTryDoneCount() == 0) {
            tryTodoDoneContainerView.setVisibility(View.GONE);
        } else {
            tryTodoDoneContainerView.setVisibility(View.VISIBLE);
        }
        // Counts are written even when the container is hidden.
        tryTodoTotalCountView.setText(String.valueOf(tryContent.getTryTodoCount()));
        tryDoneTotalCountView.setText(String.valueOf(tryContent.getTryDoneCount()));

        setHeaderImage(itemView.getContext(), tryContent);
    }

    /**
     * Resetting to the placeholder first means a recycled holder never keeps the previous item's
     * image, whether or not a URL is present.
     */
    private void setHeaderImage(Context context, TryContent tryContent) {
        imageView.setVisibility(View.VISIBLE);
        Integer placeholder = R.drawable.placeholder_1_1;
        imageView.setImageResource(R.drawable.placeholder_1_1);
        if (!TextUtils.isEmpty(tryContent.getTopImageUrl())) {
            // The load is sized to the full screen width and height in pixels, with the
            // placeholder used while loading and on error.
            CoilImageLoaderJavaHelperKt.loadImage(imageView, tryContent.getTopImageUrl(), placeholder, placeholder, Scale.FILL,
                    new Resize(DisplayUtils.INSTANCE.getDisplayMetrics(context).widthPixels, DisplayUtils.INSTANCE.getDisplayMetrics(context).heightPixels),
                    null, null, null);
        }
    }
}
