/*
 * Wraps one category header row, holding its category image, name text, divider and toggle image.
 * inflate builds the view from its layout and hands it to bind, and bind can also be called
 * directly on a view inflated elsewhere. bind looks up the four children in a fixed order and
 * builds the object only when all four are found, so every public field of a returned instance is
 * non-null.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * {@link list_item_calorie_consuming_activities_category} の Binding クラス
 */
public final class ListItemCalorieConsumingActivitiesCategoryBinding implements ViewBinding {
    /**
     * Root of the row; getRoot returns it, and it is the view given to bind after a cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final TextView categoryName;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView toggleImage;

    private ListItemCalorieConsumingActivitiesCategoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView categoryImage,
            @NonNull TextView categoryName,
            @NonNull View divider,
            @NonNull ImageView toggleImage
    ) {
        this.rootView = rootView;
        this.categoryImage = categoryImage;
        this.categoryName = categoryName;
        this.divider = divider;
        this.toggleImage = toggleImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCalorieConsumingActivitiesCategoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is inflated detached so the parent only provides layout parameters; it is added
        // to parent only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_calorie_consuming_activities_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemCalorieConsumingActivitiesCategoryBinding bind(@NonNull View rootView) {
        // Lookups run as category_image, category_name, divider, toggle_image, each guarded by the
        // one before; if divider is missing, id holds divider when the loop of checks stops, and
        // toggle_image is never looked up.
        int id = R.id.category_image;
        ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
        if (categoryImage != null) {
            id = R.id.category_name;
            TextView categoryName = ViewBindings.findChildViewById(rootView, id);
            if (categoryName != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.toggle_image;
                    ImageView toggleImage = ViewBindings.findChildViewById(rootView, id);
                    if (toggleImage != null) {
                        // The cast to ConstraintLayout needs the passed view to be one; a root of
                        // another type raises ClassCastException here instead of the missing-view
                        // error below.
                        return new ListItemCalorieConsumingActivitiesCategoryBinding(
                                (ConstraintLayout) rootView,
                                categoryImage,
                                categoryName,
                                divider,
                                toggleImage
                        );
                    }
                }
            }
        }
        // Thrown when a child lookup fails, naming the resource of the id that was being searched
        // at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
