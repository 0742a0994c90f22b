/*
 * Wraps one row of the calorie-consuming activities list, keeping direct references to its
 * activity name text, add button text and divider so callers avoid repeated view lookups. Callers
 * get an instance either from inflate, which creates the row view and then calls bind, or from
 * bind on a view that is already inflated. bind resolves every child before building the object
 * and throws if any child is absent, so a returned instance never holds a null field.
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
 * {@link list_item_calorie_consuming_activities_activity} の Binding クラス
 */
public final class ListItemCalorieConsumingActivitiesActivityBinding implements ViewBinding {
    /**
     * The row's root, handed back by getRoot; it is the same object passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView activityName;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final View divider;

    private ListItemCalorieConsumingActivitiesActivityBinding(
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
    public static ListItemCalorieConsumingActivitiesActivityBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false here lets the parent supply layout parameters without attaching the view;
        // attaching happens below only when requested, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.list_item_calorie_consuming_activities_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemCalorieConsumingActivitiesActivityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, on failure, it names the first child not
        // found; for example, if activity_name is found but add_button is not, id holds add_button
        // and divider is never searched.
        int id = R.id.activity_name;
        TextView activityName = ViewBindings.findChildViewById(rootView, id);
        if (activityName != null) {
            id = R.id.add_button;
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    return new ListItemCalorieConsumingActivitiesActivityBinding(
                            (ConstraintLayout) rootView,
                            activityName,
                            addButton,
                            divider
                    );
                }
            }
        }
        // Reached only when one of the lookups returned null; the message carries the full
        // resource name held in id at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
