/*
 * Wraps one row in the favorites category list, holding the category title, a destroy button
 * image, a divider and a drag icon. inflate creates the row without attaching it, adds it to the
 * parent only on request, and then calls bind. bind searches the four children in a fixed order
 * and constructs the object only when all are present. If any child is absent, the search stops
 * and an exception names that child's resource id.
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
 * {@link list_item_favorite_calorie_consuming_activities} の Binding クラス
 */
public final class ListItemFavoriteCalorieConsumingActivitiesBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; it is the view given to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView categoryTitle;

    /**
     * An ImageView here, whereas the favorite item card binds its destroy button as a plain View.
     */
    @NonNull
    public final ImageView destroyButton;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView dragIcon;

    private ListItemFavoriteCalorieConsumingActivitiesBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView categoryTitle,
            @NonNull ImageView destroyButton,
            @NonNull View divider,
            @NonNull ImageView dragIcon
    ) {
        this.rootView = rootView;
        this.categoryTitle = categoryTitle;
        this.destroyButton = destroyButton;
        this.divider = divider;
        this.dragIcon = dragIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemFavoriteCalorieConsumingActivitiesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false so the parent only determines layout parameters; when attachToParent is
        // true, parent must not be null for addView below.
        View root = inflater.inflate(R.layout.list_item_favorite_calorie_consuming_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemFavoriteCalorieConsumingActivitiesBinding bind(@NonNull View rootView) {
        // Lookups go category_title, destroy_button, divider, drag_icon; if destroy_button is
        // missing, id holds destroy_button, and neither divider nor drag_icon is searched.
        int id = R.id.category_title;
        TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
        if (categoryTitle != null) {
            id = R.id.destroy_button;
            ImageView destroyButton = ViewBindings.findChildViewById(rootView, id);
            if (destroyButton != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = R.id.drag_icon;
                    ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
                    if (dragIcon != null) {
                        // The cast to ConstraintLayout throws ClassCastException when the root is
                        // of a different type.
                        return new ListItemFavoriteCalorieConsumingActivitiesBinding(
                                (ConstraintLayout) rootView,
                                categoryTitle,
                                destroyButton,
                                divider,
                                dragIcon
                        );
                    }
                }
            }
        }
        // Only reached after a null lookup; the message names the resource held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
