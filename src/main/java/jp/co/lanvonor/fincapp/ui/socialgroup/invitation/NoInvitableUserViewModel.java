/*
 * Immutable holder for a single int content value, set at construction.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation;

public class NoInvitableUserViewModel {

    private final int content;

    public NoInvitableUserViewModel(int content) {
        this.content = content;
    }

    public int getContent() {
        return content;
    }
}
