/*
 * Binds the fragment_letter_like_user_list layout to typed final fields; its root is a
 * SwipeRefreshLayout holding an empty-state text, an included error layout and a list of users.
 * inflate creates the tree and calls bind. bind finds the three children in order and wraps the
 * error layout in its own binding. A missing child ends binding with a NullPointerException naming
 * its resource.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class FragmentLetterLikeUserListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final TextView emptyText;

    /**
     * Holds the binding of the included error layout, not the raw view found under error_layout.
     */
    @NonNull
    public final ViewErrorLayoutBinding errorLayout;

    @NonNull
    public final RecyclerView likeUsersRecycler;

    private FragmentLetterLikeUserListBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull TextView emptyText, @NonNull ViewErrorLayoutBinding errorLayout,
            @NonNull RecyclerView likeUsersRecycler) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.errorLayout = errorLayout;
        this.likeUsersRecycler = likeUsersRecycler;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLetterLikeUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at inflation. The root is attached by hand
        // when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_letter_like_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLetterLikeUserListBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        // The first lookup that fails decides the message. For example, if empty_text is found but
        // error_layout is not, id is R.id.error_layout when the break happens.
        missingId: {
            id = R.id.empty_text;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = R.id.error_layout;
            View errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            // The found view is passed to ViewErrorLayoutBinding.bind before like_users_recycler
            // is looked up. Any exception from that call propagates first.
            ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

            id = R.id.like_users_recycler;
            RecyclerView likeUsersRecycler = ViewBindings.findChildViewById(rootView, id);
            if (likeUsersRecycler == null) {
                break missingId;
            }

            // The root must be a SwipeRefreshLayout; any other type throws ClassCastException
            // here, after all children were found.
            return new FragmentLetterLikeUserListBinding((SwipeRefreshLayout) rootView, emptyText,
                    binding_errorLayout, likeUsersRecycler);
        }
        // getResourceName turns the id left by the break into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
