/*
 * Wraps a row that pairs a checkbox with a hint button. inflate creates the row detached, attaches
 * it to the parent only on request, and then delegates to bind. bind finds the two children and
 * builds the object only when both exist, otherwise it throws naming the first id it could not
 * find.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.fincapp.R;

/**
 * {@link list_item_calorie_consuming_activities_exclude_check} の Binding クラス
 */
public final class ListItemCalorieConsumingActivitiesExcludeCheckBinding implements ViewBinding {
    /**
     * Row root returned by getRoot, the same view passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ImageButton hintButton;

    private ListItemCalorieConsumingActivitiesExcludeCheckBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkbox,
            @NonNull ImageButton hintButton
    ) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.hintButton = hintButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCalorieConsumingActivitiesExcludeCheckBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false here so the parent only contributes layout parameters; with
        // attachToParent true the parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout.list_item_calorie_consuming_activities_exclude_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ListItemCalorieConsumingActivitiesExcludeCheckBinding bind(@NonNull View rootView) {
        // The checkbox is searched first and the hint button second; if the checkbox is absent,
        // the hint button is never looked up and the error names the checkbox id.
        int id = com.appsflyer.R.id.checkbox;
        CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox != null) {
            id = R.id.hint_button;
            ImageButton hintButton = ViewBindings.findChildViewById(rootView, id);
            if (hintButton != null) {
                // The root must be a ConstraintLayout, since the cast fails with
                // ClassCastException for any other view type.
                return new ListItemCalorieConsumingActivitiesExcludeCheckBinding(
                        (ConstraintLayout) rootView,
                        checkbox,
                        hintButton
                );
            }
        }
        // Only reached after a null lookup; id still holds the id that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
