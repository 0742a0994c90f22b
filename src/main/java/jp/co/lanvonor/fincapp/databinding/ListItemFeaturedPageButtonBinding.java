/*
 * Wraps a single-button list item whose root is a FrameLayout. inflate creates the item detached,
 * attaches it only on request and passes it to bind, which finds the button and throws if it is
 * absent.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * {@link list_item_featured_page_button} の Binding クラス
 */
public final class ListItemFeaturedPageButtonBinding implements ViewBinding {
    /**
     * Root returned by getRoot; it is the view given to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatButton button;

    private ListItemFeaturedPageButtonBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppCompatButton button
    ) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemFeaturedPageButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false so the parent only provides layout parameters; with attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.list_item_featured_page_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemFeaturedPageButtonBinding bind(@NonNull View rootView) {
        int id = R.id.button;
        AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
        // With just one child, a single check replaces the nested chain; the error names the
        // button id.
        if (button == null) {
            String name = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

        // The cast needs a FrameLayout root and throws ClassCastException for any other type.
        return new ListItemFeaturedPageButtonBinding((FrameLayout) rootView, button);
    }
}
