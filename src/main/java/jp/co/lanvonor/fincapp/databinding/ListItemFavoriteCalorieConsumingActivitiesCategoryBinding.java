/*
 * Wraps one category header row in the favorites list, holding its category image, name text,
 * divider and toggle image. inflate creates the view detached, attaches it to the parent only on
 * request, and hands it to bind. bind resolves all four children in order and builds the object
 * only when every one exists, so a returned instance never has a null field; otherwise it throws
 * with the first id it could not find.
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
 * {@link list_item_favorite_calorie_consuming_activities_category} の Binding クラス
 */
public final class ListItemFavoriteCalorieConsumingActivitiesCategoryBinding implements ViewBinding {
    /**
     * Row root, returned by getRoot; the same object passed to bind.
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

    private ListItemFavoriteCalorieConsumingActivitiesCategoryBinding(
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
    public static ListItemFavoriteCalorieConsumingActivitiesCategoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false so the parent supplies only layout parameters; a true attachToParent
        // adds the view to parent, which then has to be non-null.
        View root = inflater.inflate(R.layout.list_item_favorite_calorie_consuming_activities_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemFavoriteCalorieConsumingActivitiesCategoryBinding bind(
            @NonNull View rootView
    ) {
        // Order is category_image, category_name, divider, toggle_image; for example, if
        // category_name is absent, id holds category_name and the exception names it without
        // divider or toggle_image being searched.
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
                        // The root must be a ConstraintLayout, since any other view type makes
                        // this cast throw ClassCastException.
                        return new ListItemFavoriteCalorieConsumingActivitiesCategoryBinding(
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
        // Thrown when a lookup fails, with the resource name of the id being searched at that
        // point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
