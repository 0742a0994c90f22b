/*
 * Holds the invitations aggregate and the current user's Member record. Only the invitations can
 * be read back.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.Member;

public class InvitedSocialGroupAggregate {
    private final InvitationsAggregate invitationsAggregate;
    private final Member me;

    public InvitedSocialGroupAggregate(InvitationsAggregate invitationsAggregate, Member me) {
        this.invitationsAggregate = invitationsAggregate;
        this.me = me;
    }

    public InvitationsAggregate getInvitationsAggregate() {
        return invitationsAggregate;
    }

}
