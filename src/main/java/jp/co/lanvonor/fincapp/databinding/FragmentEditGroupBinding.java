/*
 * Wraps the edit-group layout: a RelativeLayout root containing a send-form text view and a
 * RecyclerView list. inflate builds the layout and passes its root to bind. bind finds the two
 * children by id and throws, naming the id, if one is missing, so a returned instance always has
 * both fields set.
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

import jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation.FincSendFormTextView;
import jp.co.fincapp.R;

public final class FragmentEditGroupBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FincSendFormTextView editGroupTextView;

    @NonNull
    public final RecyclerView list;

    private FragmentEditGroupBinding(@NonNull RelativeLayout rootView,
                                     @NonNull FincSendFormTextView editGroupTextView,
                                     @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.editGroupTextView = editGroupTextView;
        this.list = list;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation uses the parent only for layout parameters. Attaching to it is done
        // afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_edit_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditGroupBinding bind(@NonNull View rootView) {
        int id;
        // id always names the view being looked up. The first failed lookup breaks out of the
        // labelled block, so the exception reports editGroupTextView before list if both are
        // absent.
        missingId:
        {
            id = R.id.editGroupTextView;
            FincSendFormTextView editGroupTextView = ViewBindings.findChildViewById(rootView, id);
            if (editGroupTextView == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // Requires the layout root to be a RelativeLayout, since the cast throws
            // ClassCastException otherwise.
            return new FragmentEditGroupBinding((RelativeLayout) rootView, editGroupTextView, list);
        }
        // Reached only by a break. The id's resource name makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
