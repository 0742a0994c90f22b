/*
 * Shows an image the user is posting as a chat row, together with its time. bind works out a
 * rotation through CameraManager for URLs outside the system MediaStore image collection. It then
 * loads the image through the Coil helper, fitted within two thirds of the screen width and half
 * its height. Last, it attaches the stored click listener and writes the HH:MM time when a post
 * date exists. This holder extends RecyclerView.ViewHolder directly and defines its own size
 * helpers.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.net.Uri;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import coil.size.Scale;

import jp.co.lanvonor.fincapp.api.FincProgressedTypedFile;
import jp.co.lanvonor.fincapp.databinding.ListItemChatTypePostingImageBinding;
import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize;
import jp.co.lanvonor.fincapp.utils.CameraManager;
import jp.co.lanvonor.fincapp.utils.DisplayUtils;
import jp.co.lanvonor.fincapp.utils.FincDateUtilsKt;
import jp.co.lanvonor.fincapp.utils.Format;
import jp.co.fincapp.R;

public class PostingImageViewHolder extends RecyclerView.ViewHolder {

    private final ListItemChatTypePostingImageBinding binding;
    /**
     * Read only inside bind, so a listener set after bind takes effect at the next bind.
     */
    private View.OnClickListener onImageClickListener;

    public static PostingImageViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new PostingImageViewHolder(inflater.inflate(R.layout.list_item_chat_type_posting_image, parent, false));
    }

    private PostingImageViewHolder(View itemView) {
        super(itemView);
        binding = ListItemChatTypePostingImageBinding.bind(itemView);
    }

    public void bind(FincProgressedTypedFile fincProgressedTypedFile) {
        float rotation = 0f;
        String systemImageCaptureLocation = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
        if (!fincProgressedTypedFile.getUrl().contains(systemImageCaptureLocation)) {
            CameraManager.PreparedImage preparedImage = CameraManager.getPreparedImage(binding.postImage.getContext(), Uri.parse(fincProgressedTypedFile.getUrl()));
            if (preparedImage != null) {
                rotation = preparedImage.getRotation();
            }
        }
        // The Resize bounds use the two size helpers, and Scale.FIT keeps the whole image inside
        // them.
        CoilImageLoaderJavaHelperKt.loadImage(
                binding.postImage,
                fincProgressedTypedFile.getUrl(),
                R.drawable.image_placeholder_120dp,
                R.drawable.image_placeholder_120dp,
                Scale.FIT,
                new Resize((int) getMaxChatItemWidth(), (int) getMaxChatItemHeight()),
                rotation,
                null,
                null
        );

        CoilImageLoaderJavaHelperKt.loadImage(
                binding.postImage,
                fincProgressedTypedFile.getUrl(),
                R.drawable.image_placeholder_120dp,
                R.drawable.image_placeholder_120dp,
                Scale.FIT,
                new Resize((int) getMaxChatItemWidth(), (int) getMaxChatItemHeight()),
                rotation,
                null,
                null);

        binding.postImage.setOnClickListener(onImageClickListener);

        // When there is no post date, chatTime is left untouched, so a recycled row keeps its
        // earlier time.
        if (fincProgressedTypedFile.getPostDate() != null) {
            String text = FincDateUtilsKt.format(fincProgressedTypedFile.getPostDate(), itemView.getContext(), Format.HHMM);
            binding.chatTime.setText(text);
        }
    }

    /**
     * Computed from display metrics on every call. For example, a 1080 px wide screen gives 712.8,
     * which callers truncate to 712.
     */
    protected float getMaxChatItemWidth() {
        DisplayMetrics displayMetrics = DisplayUtils.INSTANCE.getDisplayMetrics(itemView.getContext());
        return displayMetrics.widthPixels * 0.66f;
    }

    /**
     * For example, a 1920 px tall screen gives 960.
     */
    protected float getMaxChatItemHeight() {
        DisplayMetrics displayMetrics = DisplayUtils.INSTANCE.getDisplayMetrics(itemView.getContext());
        return displayMetrics.heightPixels * 0.5f;
    }

    public PostingImageViewHolder setOnImageClickListener(View.OnClickListener listener) {
        this.onImageClickListener = listener;
        return this;
    }
}
