/*
 * Wraps a chat row that shows a posted image together with its time text. It offers only bind, so
 * the caller must inflate the layout itself and pass in a view whose root is a RelativeLayout.
 * bind finds the time text, the rounded image and its container, and returns an instance only when
 * all three are present.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.common.RoundImageView;
import jp.co.fincapp.R;

/**
 * {@link list_item_chat_type_posting_image} の Binding クラス
 */
public final class ListItemChatTypePostingImageBinding implements ViewBinding {
    /**
     * Root of the chat row, returned by getRoot, typed as RelativeLayout unlike the
     * ConstraintLayout roots of the other rows.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView chatTime;

    @NonNull
    public final RoundImageView postImage;

    @NonNull
    public final RelativeLayout postImageContainer;

    private ListItemChatTypePostingImageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView chatTime,
            @NonNull RoundImageView postImage,
            @NonNull RelativeLayout postImageContainer
    ) {
        this.rootView = rootView;
        this.chatTime = chatTime;
        this.postImage = postImage;
        this.postImageContainer = postImageContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemChatTypePostingImageBinding bind(@NonNull View rootView) {
        // Order is chat_time, post_image, post_image_container; if post_image is missing, id holds
        // post_image and the container is never looked up.
        int id = R.id.chat_time;
        TextView chatTime = ViewBindings.findChildViewById(rootView, id);
        if (chatTime != null) {
            id = R.id.post_image;
            RoundImageView postImage = ViewBindings.findChildViewById(rootView, id);
            if (postImage != null) {
                id = R.id.post_image_container;
                RelativeLayout postImageContainer = ViewBindings.findChildViewById(rootView, id);
                if (postImageContainer != null) {
                    // The cast requires a RelativeLayout root; any other type throws
                    // ClassCastException here.
                    return new ListItemChatTypePostingImageBinding(
                            (RelativeLayout) rootView,
                            chatTime,
                            postImage,
                            postImageContainer
                    );
                }
            }
        }
        // Only reached after a failed lookup, and names the id of the child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
