/*
 * A bottom validation button that hands the current set of invitable user IDs to its listener when
 * tapped. updateInvitableUsers replaces that set, and the click lambda reads the field only at
 * click time, so updates made after the listener is attached still reach it. The set starts out
 * empty, so a tap before any update passes an empty set.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.lanvonor.domain.users.domainobject.FincUserId;

import java.util.HashSet;
import java.util.Set;

import jp.co.lanvonor.fincapp.ui.common.BottomValidationButton;

public class GroupBottomValidationButton extends BottomValidationButton {
    // 招待できるユーザのID
    private Set<FincUserId> invitableFincUserIds = new HashSet<>();

    public GroupBottomValidationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupBottomValidationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnButtonClickListener(@NonNull Object listener) {
        // Casts the untyped listener and forwards it to the typed overload; passing anything other
        // than a GroupBottomValidationInterface throws ClassCastException.
        setOnButtonClickListener((GroupBottomValidationInterface) listener);
    }

    public void setOnButtonClickListener(@NonNull GroupBottomValidationInterface listener) {
        button.setOnClickListener(v -> listener.onClicked(v, invitableFincUserIds));
    }

    public void updateInvitableUsers(Set<FincUserId> invitableFincUserIds) {
        // Stores the caller's set itself rather than a copy, so later changes the caller makes to
        // that set show up on the next click.
        this.invitableFincUserIds = invitableFincUserIds;
    }

    public interface GroupBottomValidationInterface {
        void onClicked(View view, Set<FincUserId> fincUserIds);
    }
}
