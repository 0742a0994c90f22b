/*
 * Wraps one cursor page of Invitation objects for the group screens.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation;

import jp.co.lanvonor.fincapp.domain.model.common.CursorResult;

public class InvitationsAggregate {
    /**
     * Typed to Invitation, unlike the raw pages elsewhere.
     */
    private final CursorResult<Invitation> invitations;

    public InvitationsAggregate(CursorResult<Invitation> invitations) {
        this.invitations = invitations;
    }

    public CursorResult<Invitation> getInvitations() {
        return invitations;
    }

}
