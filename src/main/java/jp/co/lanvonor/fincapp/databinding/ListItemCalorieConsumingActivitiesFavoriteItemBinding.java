/*
 * Wraps one favorite item card, holding the inner card container, a destroy button, a spacer
 * beside it, an icon area, an image and a title. inflate creates the item detached from its
 * parent, attaches it only on request, and passes it to bind. bind resolves the six children one
 * after another and constructs the object only when every one is found, so a returned instance has
 * no null fields. Any absent child stops the search and produces an exception that names that
 * child's resource id.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * {@link list_item_calorie_consuming_activities_favorite_item} の Binding クラス
 */
public final class ListItemCalorieConsumingActivitiesFavoriteItemBinding implements ViewBinding {
    /**
     * Outer root of the item, returned by getRoot; the card field below is a separate
     * ConstraintLayout nested inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Inner container found by id, not the root itself.
     */
    @NonNull
    public final ConstraintLayout card;

    @NonNull
    public final View destroyButton;

    @NonNull
    public final Space destroySpacer;

    @NonNull
    public final View iconArea;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    private ListItemCalorieConsumingActivitiesFavoriteItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout card,
            @NonNull View destroyButton,
            @NonNull Space destroySpacer,
            @NonNull View iconArea,
            @NonNull ImageView imageView,
            @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.card = card;
        this.destroyButton = destroyButton;
        this.destroySpacer = destroySpacer;
        this.iconArea = iconArea;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCalorieConsumingActivitiesFavoriteItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflating with attach false keeps the parent's layout parameters while leaving the view
        // unattached until the check below; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_calorie_consuming_activities_favorite_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemCalorieConsumingActivitiesFavoriteItemBinding bind(@NonNull View rootView) {
        // Six lookups run in this order: card, destroy_button, destroy_spacer, icon_area,
        // image_view, title_view. For example, if card, destroy_button and destroy_spacer are
        // found but icon_area is not, id holds icon_area, image_view and title_view are never
        // searched, and the exception names icon_area.
        int id = R.id.card;
        ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.destroy_button;
            View destroyButton = ViewBindings.findChildViewById(rootView, id);
            if (destroyButton != null) {
                id = R.id.destroy_spacer;
                Space destroySpacer = ViewBindings.findChildViewById(rootView, id);
                if (destroySpacer != null) {
                    id = R.id.icon_area;
                    View iconArea = ViewBindings.findChildViewById(rootView, id);
                    if (iconArea != null) {
                        id = R.id.image_view;
                        ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = R.id.title_view;
                            TextView titleView = ViewBindings.findChildViewById(rootView, id);
                            if (titleView != null) {
                                // Built only after all six children were found; the root cast
                                // requires a ConstraintLayout and throws ClassCastException for
                                // any other type.
                                return new ListItemCalorieConsumingActivitiesFavoriteItemBinding(
                                        (ConstraintLayout) rootView,
                                        card,
                                        destroyButton,
                                        destroySpacer,
                                        iconArea,
                                        imageView,
                                        titleView
                                );
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of whichever id was last assigned, which is the first
        // child that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
