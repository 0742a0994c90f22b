/*
 * Binds the fragment_generic_post layout to typed final fields. Its RelativeLayout root holds a
 * comment field inside a TextInputLayout, an image list, a post button, a progress bar and three
 * SwitchCompat toggles. inflate builds the tree and calls bind. bind resolves the eight children
 * in a fixed order and only then builds the instance through the private constructor. The first
 * child not found ends binding with a NullPointerException naming its resource, so bind never
 * returns a partly filled binding.
 */
package jp.co.lanvonor.fincapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import jp.co.lanvonor.fincapp.ui.common.FincValidationButton;
import jp.co.lanvonor.fincapp.ui.common.HashTagAutoCompleteTextView;
import jp.co.fincapp.R;

public final class FragmentGenericPostBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The view under R.id.comment must be a HashTagAutoCompleteTextView. If it is another class,
     * the generic lookup's result fails its implicit cast with ClassCastException.
     */
    @NonNull
    public final HashTagAutoCompleteTextView comment;

    @NonNull
    public final TextInputLayout commentContainer;

    @NonNull
    public final RecyclerView imageListRecyclerView;

    @NonNull
    public final FincValidationButton post;

    @NonNull
    public final ProgressBar progress;

    /**
     * Each of the three switches is a separate required lookup. If any one is absent from the
     * layout, bind throws instead of leaving that field null.
     */
    @NonNull
    public final SwitchCompat switchFacebook;

    @NonNull
    public final SwitchCompat switchInstagram;

    @NonNull
    public final SwitchCompat switchTwitter;

    private FragmentGenericPostBinding(@NonNull RelativeLayout rootView,
            @NonNull HashTagAutoCompleteTextView comment,
            @NonNull TextInputLayout commentContainer,
            @NonNull RecyclerView imageListRecyclerView, @NonNull FincValidationButton post,
            @NonNull ProgressBar progress, @NonNull SwitchCompat switchFacebook,
            @NonNull SwitchCompat switchInstagram, @NonNull SwitchCompat switchTwitter) {
        this.rootView = rootView;
        this.comment = comment;
        this.commentContainer = commentContainer;
        this.imageListRecyclerView = imageListRecyclerView;
        this.post = post;
        this.progress = progress;
        this.switchFacebook = switchFacebook;
        this.switchInstagram = switchInstagram;
        this.switchTwitter = switchTwitter;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGenericPostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it can supply layout params for the
        // root without attaching it. The root is added to the parent only when attachToParent is
        // true, and then parent must not be null.
        View root = inflater.inflate(R.layout.fragment_generic_post, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGenericPostBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        // Lookups run in field order, and the first null stops them. For example, if comment,
        // comment_container and image_list_recycler_view exist but post does not, id holds
        // R.id.post when the break happens, and later ids are never checked.
        missingId: {
            id = R.id.comment;
            HashTagAutoCompleteTextView comment = ViewBindings.findChildViewById(rootView, id);
            if (comment == null) {
                break missingId;
            }

            id = R.id.comment_container;
            TextInputLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
            if (commentContainer == null) {
                break missingId;
            }

            id = R.id.image_list_recycler_view;
            RecyclerView imageListRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (imageListRecyclerView == null) {
                break missingId;
            }

            id = R.id.post;
            // The lookup's type parameter casts the result to the app's FincValidationButton, so
            // the view declared under post must be that class or a subclass of it.
            FincValidationButton post = ViewBindings.findChildViewById(rootView, id);
            if (post == null) {
                break missingId;
            }

            // progress is resolved from com.lanvonor.data's R class, so the layout must use that
            // module's id.
            id = com.lanvonor.data.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.switch_facebook;
            SwitchCompat switchFacebook = ViewBindings.findChildViewById(rootView, id);
            if (switchFacebook == null) {
                break missingId;
            }

            id = R.id.switch_instagram;
            SwitchCompat switchInstagram = ViewBindings.findChildViewById(rootView, id);
            if (switchInstagram == null) {
                break missingId;
            }

            id = R.id.switch_twitter;
            SwitchCompat switchTwitter = ViewBindings.findChildViewById(rootView, id);
            if (switchTwitter == null) {
                break missingId;
            }

            // This cast requires the layout's root to be a RelativeLayout. It runs only after all
            // eight children have been found.
            return new FragmentGenericPostBinding((RelativeLayout) rootView, comment, commentContainer,
                    imageListRecyclerView, post, progress, switchFacebook, switchInstagram,
                    switchTwitter);
        }
        // This line is reached only by a break, so id names the first missing child.
        // getResourceName turns it into the full resource name shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
