/*
 * Immutable holder for a single int title resource, set at construction.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation;

public class InvitableUserTitleViewModel {
    private final int titleRes;

    public InvitableUserTitleViewModel(int res) {
        this.titleRes = res;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
