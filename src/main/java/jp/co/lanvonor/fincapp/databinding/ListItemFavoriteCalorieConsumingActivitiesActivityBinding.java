/*
 * Wraps one activity row in the favorites list, holding the activity name text, add button text
 * and divider. inflate creates the row detached and then passes it to bind, and bind can also be
 * called directly on a row view inflated elsewhere. bind builds the object only once all three
 * children are found, so none of its fields is null; otherwise it throws naming the first id it
 * could not find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * {@link list_item_favorite_calorie_consuming_activities_activity} の Binding クラス
 */
public final class ListItemFavoriteCalorieConsumingActivitiesActivityBinding implements ViewBinding {
    /**
     * Row root, the same view passed to bind, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView activityName;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final View divider;

    private ListItemFavoriteCalorieConsumingActivitiesActivityBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView activityName,
            @NonNull TextView addButton,
            @NonNull View divider
    ) {
        this.rootView = rootView;
        this.activityName = activityName;
        this.addButton = addButton;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemFavoriteCalorieConsumingActivitiesActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated with attach false so the parent supplies layout parameters only; when
        // attachToParent is true the view is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.list_item_favorite_calorie_consuming_activities_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemFavoriteCalorieConsumingActivitiesActivityBinding bind(
            @NonNull View rootView
    ) {
        // Each lookup sets id first so the error can name it; for example, a row with
        // activity_name and add_button but no divider fails with divider in the message.
        int id = R.id.activity_name;
        TextView activityName = ViewBindings.findChildViewById(rootView, id);
        if (activityName != null) {
            id = R.id.add_button;
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    // The root view must be a ConstraintLayout for this cast to succeed; another
                    // type raises ClassCastException.
                    return new ListItemFavoriteCalorieConsumingActivitiesActivityBinding(
                            (ConstraintLayout) rootView,
                            activityName,
                            addButton,
                            divider
                    );
                }
            }
        }
        // Thrown only when some child lookup returned null, using the resource name of id at that
        // moment.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
