/*
 * Binds the fragment_information layout to typed final fields under its FrameLayout root: an error
 * area with a message and reload button, a progress bar, a list, a Space and a swipe-refresh
 * layout. inflate builds the tree and passes it to bind. bind looks up the seven children in order
 * and throws a NullPointerException naming the first one that is missing. The required ids come
 * from three R classes: the app's, com.lanvonor.data's and com.appsflyer's.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class FragmentInformationBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout errorContent;

    @NonNull
    public final TextView messageView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button reloadButton;

    /**
     * This Space is found under an id from com.appsflyer.R, not the app's R, so the layout must
     * declare it with that exact id.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentInformationBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout errorContent, @NonNull TextView messageView,
            @NonNull ProgressBar progress, @NonNull RecyclerView recyclerView,
            @NonNull Button reloadButton, @NonNull Space spacer,
            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.errorContent = errorContent;
        this.messageView = messageView;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.reloadButton = reloadButton;
        this.spacer = spacer;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without the root being attached to it. The root is
        // added by hand only when attachToParent is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInformationBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        // Lookups run in field order, and the first null stops them. For example, if
        // error_content, message_view and progress exist but recyclerView does not, the break
        // happens with id equal to R.id.recyclerView.
        missingId: {
            id = R.id.error_content;
            LinearLayout errorContent = ViewBindings.findChildViewById(rootView, id);
            if (errorContent == null) {
                break missingId;
            }

            id = R.id.message_view;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            // progress comes from com.lanvonor.data's R class rather than the app's.
            id = com.lanvonor.data.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // Unlike the ids around it, this id is camel case (recyclerView). The layout's id must
            // match that spelling for the lookup to succeed.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reload_button;
            Button reloadButton = ViewBindings.findChildViewById(rootView, id);
            if (reloadButton == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // This cast requires the root to be a FrameLayout. It runs only after all seven
            // children have been found.
            return new FragmentInformationBinding((FrameLayout) rootView, errorContent, messageView,
                    progress, recyclerView, reloadButton, spacer, swipeRefreshLayout);
        }
        // This line is reached only through a break, so id is the missing child. getResourceName
        // expands it to package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
