/*
 * Binds the views of the fragment_favorite_calorie_consuming_activities_select layout to typed
 * final fields, so callers do not have to look them up again. inflate builds the view tree and
 * hands it to bind. bind finds each required child by id and wraps the included error and progress
 * layouts in their own bindings. It then passes everything to the private constructor. If any
 * child is missing, binding stops with a NullPointerException that names the resource, so a
 * returned instance has every field set.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

public final class FragmentFavoriteCalorieConsumingActivitiesSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the binding of the included error layout, not the raw view found under error_layout.
     */
    @NonNull
    public final ViewErrorLayoutBinding errorLayout;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ViewProgressLayoutBinding progressBar;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final View recyclerBottomBorder;

    @NonNull
    public final View recyclerTopBorder;

    private FragmentFavoriteCalorieConsumingActivitiesSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewErrorLayoutBinding errorLayout, @NonNull TextView headerText,
            @NonNull ViewProgressLayoutBinding progressBar, @NonNull RecyclerView recycler,
            @NonNull View recyclerBottomBorder, @NonNull View recyclerTopBorder) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.headerText = headerText;
        this.progressBar = progressBar;
        this.recycler = recycler;
        this.recyclerBottomBorder = recyclerBottomBorder;
        this.recyclerTopBorder = recyclerTopBorder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFavoriteCalorieConsumingActivitiesSelectBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given the parent with attachToRoot false, so the parent can supply
        // layout params for the root without the root being added to it. The view is added by hand
        // afterwards. When attachToParent is true, parent must not be null, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_favorite_calorie_consuming_activities_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFavoriteCalorieConsumingActivitiesSelectBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        // Lookups run in field order, and the first one that returns null leaves id pointing at
        // that view. For example, if error_layout is present but header_text is not, the break
        // happens with id equal to R.id.header_text.
        missingId: {
            id = R.id.error_layout;
            View errorLayout = ViewBindings.findChildViewById(rootView, id);
            if (errorLayout == null) {
                break missingId;
            }
            // The found view is passed to ViewErrorLayoutBinding.bind. Any exception from that
            // call propagates before header_text is looked up.
            ViewErrorLayoutBinding binding_errorLayout = ViewErrorLayoutBinding.bind(errorLayout);

            id = R.id.header_text;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // This id is looked up in com.lanvonor.data's R class, so the layout must use the id from
            // that module.
            id = com.lanvonor.data.R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            ViewProgressLayoutBinding binding_progressBar = ViewProgressLayoutBinding.bind(progressBar);

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.recycler_bottom_border;
            View recyclerBottomBorder = ViewBindings.findChildViewById(rootView, id);
            if (recyclerBottomBorder == null) {
                break missingId;
            }

            id = R.id.recycler_top_border;
            View recyclerTopBorder = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTopBorder == null) {
                break missingId;
            }

            // This cast needs the layout's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here, after every child was already found.
            return new FragmentFavoriteCalorieConsumingActivitiesSelectBinding((ConstraintLayout) rootView,
                    binding_errorLayout, headerText, binding_progressBar, recycler, recyclerBottomBorder,
                    recyclerTopBorder);
        }
        // This line is reached only through a break, so id is always the view that was missing.
        // getResourceName turns that int into its full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
