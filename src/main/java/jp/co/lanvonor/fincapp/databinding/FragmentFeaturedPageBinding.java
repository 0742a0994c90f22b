/*
 * Binds the fragment_featured_page layout to typed fields; its FrameLayout root holds an error
 * message and container, a reload button, a list and a swipe-refresh layout. inflate creates the
 * tree and defers to bind. bind checks each required child in turn and throws a
 * NullPointerException naming the first absent id. contentContainer and the private rootView end
 * up as the same object, the root itself.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class FragmentFeaturedPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This field is set from a cast of the root, not from a lookup, so it is the same view that
     * getRoot returns.
     */
    @NonNull
    public final FrameLayout contentContainer;

    @NonNull
    public final TextView errorMessage;

    @NonNull
    public final LinearLayout featuredErrorContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button reloadButton;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentFeaturedPageBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout contentContainer, @NonNull TextView errorMessage,
            @NonNull LinearLayout featuredErrorContainer, @NonNull RecyclerView recyclerView,
            @NonNull Button reloadButton, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.errorMessage = errorMessage;
        this.featuredErrorContainer = featuredErrorContainer;
        this.recyclerView = recyclerView;
        this.reloadButton = reloadButton;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFeaturedPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so it can supply layout params for the root; the root is
        // attached by hand below when attachToParent is true. In that case parent must not be
        // null.
        View root = inflater.inflate(R.layout.fragment_featured_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFeaturedPageBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // The root is cast before any lookup. A root that is not a FrameLayout throws
            // ClassCastException here, before id is ever assigned, so that case never produces the
            // missing-view message.
            FrameLayout contentContainer = (FrameLayout) rootView;

            // Lookups go in field order. For a layout that lacks reload_button, id is
            // R.id.reload_button when the break happens, and the message names that entry.
            id = R.id.error_message;
            TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.featured_error_container;
            LinearLayout featuredErrorContainer = ViewBindings.findChildViewById(rootView, id);
            if (featuredErrorContainer == null) {
                break missingId;
            }

            // recycler_view comes from com.lanvonor.data's resources, not the app's R.
            id = com.lanvonor.data.R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.reload_button;
            Button reloadButton = ViewBindings.findChildViewById(rootView, id);
            if (reloadButton == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // rootView is cast to FrameLayout a second time, giving the same object as
            // contentContainer.
            return new FragmentFeaturedPageBinding((FrameLayout) rootView, contentContainer,
                    errorMessage, featuredErrorContainer, recyclerView, reloadButton,
                    swipeRefreshLayout);
        }
        // getResourceName expands the int id of the missing view into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
