/*
 * Wraps the create-group layout, whose RelativeLayout root holds a validation button and a
 * RecyclerView list. inflate creates the layout and calls bind, which looks up both children by id
 * in order and throws, naming the id, if either is absent. Instances therefore always carry
 * non-null references.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.lanvonor.fincapp.ui.common.FincValidationButton;
import jp.co.fincapp.R;

public final class FragmentCreateGroupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FincValidationButton createGroupTextView;

    @NonNull
    public final RecyclerView list;

    private FragmentCreateGroupBinding(@NonNull RelativeLayout rootView,
                                      @NonNull FincValidationButton createGroupTextView,
                                      @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.createGroupTextView = createGroupTextView;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation. Adding the view to it is a
        // separate step, so bind receives the inflated root either way.
        View root = inflater.inflate(R.layout.fragment_create_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCreateGroupBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id currently being searched for. A null result breaks out of this block, so
        // the exception below names whichever of the two views was missing first.
        missingId:
        {
            id = R.id.createGroupTextView;
            FincValidationButton createGroupTextView = ViewBindings.findChildViewById(rootView, id);
            if (createGroupTextView == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // The cast means the layout root must be a RelativeLayout; any other root type throws
            // ClassCastException.
            return new FragmentCreateGroupBinding((RelativeLayout) rootView, createGroupTextView,
                    list);
        }
        // Only reached through a break. It maps the id to its resource name for the error text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
