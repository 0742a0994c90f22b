/*
 * Shows a posted image inside a standard chat conversation row. bind lets the base holder bind the
 * shared parts. It then loads the post's image URL, bounded by the maximum chat item size, or
 * clears the view when the URL is null. The click listener is attached only when an image is
 * loaded.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvonor.domain.common.model.FincChatPostMessage;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.lanvonor.fincapp.ui.common.coil.model.Resize;
import jp.co.fincapp.R;

public class ImageViewHolder extends ChatConversationViewHolder {

    ImageView postImageView;

    /**
     * Read at bind time, so a listener set after bind takes effect only from the next bind.
     */
    private View.OnClickListener onItemClickListener;

    private ImageViewHolder(View itemView, boolean showIcon) {
        super(itemView, showIcon);
        postImageView = (ImageView) itemView.findViewById(R.id.post_image);
    }

    public static ImageViewHolder create(LayoutInflater inflater, ViewGroup parent, boolean showIcon) {
        return new ImageViewHolder(inflater.inflate(R.layout.list_item_chat_type_image, parent, false), showIcon);
    }

    public void bind(FincChatPostMessage post) {
        super.bind(post);
        // A null image URL returns early after clearing the image view and its click
        // listener.
        if (post.getPostImageUrl() == null) {
            postImageView.setImageDrawable(null);
            postImageView.setOnClickListener(null);
            return;
        }
        showImageView(postImageView, post.getPostImageUrl());
        postImageView.setOnClickListener(onItemClickListener);
    }

    /**
     * The same 1:1 white placeholder is used for both drawable arguments. The request is resized
     * to the maximum chat item width and height.
     */
    private void showImageView(ImageView view, String imageUrl) {
        CoilImageLoaderJavaHelperKt.loadImage(
                view,
                imageUrl,
                R.drawable.placeholder_1_1_white,
                R.drawable.placeholder_1_1_white,
                null,
                new Resize((int) getMaxChatItemWidth(), (int) getMaxChatItemHeight()),
                null,
                null,
                null
                );
    }

    /**
     * Returns this so the call can be chained after create.
     */
    public ImageViewHolder setItemSelectListener(View.OnClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }
}
