/*
 * Shows a tappable navigation image in the chat. It extends ChatViewHolder, not the conversation
 * base, and its bind calls no base bind. bind takes the image URL from the navigation image
 * payload when present, otherwise from the post itself. It loads the image and attaches the
 * navigation listener.
 */
package jp.co.lanvonor.fincapp.ui.chat.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanvonor.domain.common.model.FincChatPostMessage;

import jp.co.lanvonor.fincapp.ui.common.coil.helper.CoilImageLoaderJavaHelperKt;
import jp.co.fincapp.R;

public class NavigationImageViewHolder extends ChatViewHolder {

    ImageView imageView;

    private NavigationImageViewHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) itemView.findViewById(R.id.image);
    }

    public static NavigationImageViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        return new NavigationImageViewHolder(inflater.inflate(R.layout.list_item_chat_type_navigation_image, parent, false));
    }

    public void bind(FincChatPostMessage post) {
        if (post.navigationImagePost == null) {
            // Without a navigation payload, the post's own image URL is used.
            setNavigationImage(post.getPostImageUrl());
        } else {
            setNavigationImage(post.navigationImagePost.image.getUrl());
        }
    }

    private void setNavigationImage(String url) {
        // The same 4:3 white placeholder is used for both drawable arguments, and no resize is
        // given.
        CoilImageLoaderJavaHelperKt.loadImage(
                imageView,
                url,
                R.drawable.placeholder_4_3_white,
                R.drawable.placeholder_4_3_white,
                null,
                null,
                16f,
                null,
                null
        );
        // The listener is read at bind time, so it must be set before bind for taps to reach it.
        imageView.setOnClickListener(onNavigationListener);
    }

    private View.OnClickListener onNavigationListener;

    /**
     * Returns this so the call can be chained after create.
     */
    public NavigationImageViewHolder setOnNavigationListener(View.OnClickListener onNavigationListener) {
        this.onNavigationListener = onNavigationListener;
        return this;
    }
}
