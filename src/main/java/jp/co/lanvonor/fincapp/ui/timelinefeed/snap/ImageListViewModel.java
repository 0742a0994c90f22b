/*
 * Keeps the ordered list of images picked for a post, mixing local prepared images and remote
 * images already attached, and backs a RecyclerView whose first row is an add button followed by
 * one row per image. add, remove and replaceAll change the list under its lock and then notify the
 * adapter, shifting positions by one for the button row. Remote items dropped by remove or
 * replaceAll are recorded so callers can read them later, while getPreparedImages yields only the
 * local ones. Row clicks go to the Listener instead of changing the list, so the listener decides
 * whether to call add or remove.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed.snap;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.lanvonor.domain.common.model.FincTimelineObjectImage;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize;
import jp.co.lanvonor.fincapp.utils.BitmapUtils;
import jp.co.lanvonor.fincapp.utils.CameraManager;
import jp.co.fincapp.R;

public class ImageListViewModel {

    private final List<ImageItem> imageItems = new ArrayList<>();
    /**
     * Remote items taken out of imageItems, in the order they were dropped; nothing here clears
     * it, so it grows for the life of the instance.
     */
    private final List<RemoteImageItem> removedRemoteImageItems = new ArrayList<>();
    private final Listener listener;
    /**
     * The adapter reads imageItems directly, so each change to the list has to be followed by a
     * matching notify call.
     */
    private final RecyclerView.Adapter adapter = new Adapter();

    public ImageListViewModel(Listener listener) {
        this.listener = listener;
    }

    public void add(ImageItem imageItem) {
        synchronized (imageItems) {
            imageItems.add(imageItem);
            // Position 0 is the add button, so the new item sits at size()
            adapter.notifyItemInserted(imageItems.size());
        }
    }

    /**
     * i is an index into imageItems, not an adapter position; the row sits at i + 1, so removing
     * index 0 notifies position 1. An out-of-range i throws from List.remove before anything is
     * recorded or notified.
     */
    public void remove(int i) {
        synchronized (imageItems) {
            ImageItem item = imageItems.remove(i);
            if (item instanceof RemoteImageItem) {
                removedRemoteImageItems.add((RemoteImageItem) item);
            }
            adapter.notifyItemRemoved(i + 1);
        }
    }

    /**
     * Every remote item currently held is recorded as removed before the swap, whether or not it
     * also appears in the new list; local items are just dropped.
     */
    public void replaceAll(final List<ImageItem> imageItems) {
        synchronized (imageItems) {
            for (ImageItem item : this.imageItems) {
                if (item instanceof RemoteImageItem) {
                    removedRemoteImageItems.add((RemoteImageItem) item);
                }
            }
            this.imageItems.clear();
            this.imageItems.addAll(imageItems);
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isEmpty() {
        return imageItems.isEmpty();
    }

    /**
     * Builds a new list of the local items' prepared images in display order; remote items are
     * skipped, so the result can be shorter than the item count or empty.
     */
    public List<CameraManager.PreparedImage> getPreparedImages() {
        return Stream.of(imageItems)
                .filter(o -> o instanceof LocalImageItem)
                .map(o -> ((LocalImageItem) o).getPreparedImage())
                .collect(Collectors.toList());
    }

    /**
     * Returns a copy, so changes to the result do not touch the recorded list.
     */
    public List<RemoteImageItem> getRemovedRemoteImageItems() {
        return new ArrayList<>(removedRemoteImageItems);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public static class LocalImageItem implements ImageItem {
        private final CameraManager.PreparedImage preparedImage;

        public LocalImageItem(CameraManager.PreparedImage preparedImage) {
            this.preparedImage = preparedImage;
        }

        @Override
        public String getThumbnailUrl() {
            return preparedImage.getUriString();
        }

        @Override
        public int getRotation() {
            return preparedImage.getRotation();
        }

        public CameraManager.PreparedImage getPreparedImage() {
            return preparedImage;
        }
    }

    public static class RemoteImageItem implements ImageItem {
        private final FincTimelineObjectImage entity;

        public RemoteImageItem(FincTimelineObjectImage entity) {
            this.entity = entity;
        }

        /**
         * The thumbnail is the small-thumb URL of the entity's thumbnail image.
         */
        @Override
        public String getThumbnailUrl() {
            return entity.thumbnailImage.getImage().getSmallThumb().getUrl();
        }

        public FincTimelineObjectImage getEntity() {
            return entity;
        }

        /**
         * Remote images are drawn without rotation.
         */
        @Override
        public int getRotation() {
            return 0;
        }
    }

    /**
     * What a row needs to draw itself: a URL string for the loader and a rotation passed on as a
     * float.
     */
    public interface ImageItem {
        String getThumbnailUrl();

        int getRotation();
    }

    /**
     * onClickRemoveImageButton gets a list index that can be passed straight to remove(int).
     */
    public interface Listener {
        void onClickAddImageButton();

        void onClickRemoveImageButton(int i);
    }

    /**
     * Position 0 is the add button and position p > 0 shows imageItems.get(p - 1); getItemCount is
     * size + 1, so an empty list still shows the button.
     */
    class Adapter extends RecyclerView.Adapter {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            // Type 1 is the add button and type 0 an image row, matching getItemViewType; any
            // other type throws.
            switch (i) {
                case 0:
                    return new ItemViewHolder(inflater.inflate(R.layout.item_image_list_item, viewGroup, false));
                case 1:
                    return new AddViewHolder(inflater.inflate(R.layout.item_image_list_add, viewGroup, false));
                default:
                    throw new AssertionError();
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // The add button row has nothing to bind.
            if (i == 0) {
                return;
            }
            ImageItem item = imageItems.get(i - 1);
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.renderImage(item.getThumbnailUrl(), item.getRotation());
        }

        @Override
        public int getItemCount() {
            return imageItems.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 gets type 1; every other row is an image.
            if (position == 0) {
                return 1;
            }
            return 0;
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.image_view);
                itemView.findViewById(R.id.image_remover)
                        .setOnClickListener(v -> onClickRemoveButton());
            }

            /**
             * Subtracting one turns the adapter position back into a list index, so the row at
             * position 3 reports index 2.
             */
            void onClickRemoveButton() {
                listener.onClickRemoveImageButton(getAdapterPosition() - 1);
            }

            /**
             * Loads through the Coil helper, capping both sides at the server's maximum image size
             * and applying the item's rotation.
             */
            void renderImage(String url, int orientation) {
                CoilImageLoaderJavaHelperKt.loadImage(
                        imageView,
                        url,
                        null, null, null,
                        new Resize(BitmapUtils.Server.getMAX_IMAGE_SIZE(), BitmapUtils.Server.getMAX_IMAGE_SIZE()),
                        (float) orientation, null, null
                );
            }
        }

        class AddViewHolder extends RecyclerView.ViewHolder {
            AddViewHolder(@NonNull View itemView) {
                super(itemView);
                itemView.findViewById(R.id.add_button)
                        .setOnClickListener(v -> onClickRemoveButton());
            }

            /**
             * Bound to the add button, this reports an add request to the listener.
             */
            void onClickRemoveButton() {
                listener.onClickAddImageButton();
            }
        }
    }
}
