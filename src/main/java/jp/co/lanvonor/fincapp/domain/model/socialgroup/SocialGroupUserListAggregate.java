/*
 * Combines the two views a group's user list screen draws on: the participating side, with members
 * and invitations, and the invited side, with invitations and the current user.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup;

import java.io.Serializable;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.InvitedSocialGroupAggregate;

public class SocialGroupUserListAggregate implements Serializable {

    /**
     * Gives access to the member page and the invitation page of a joined group.
     */
    private final ParticipatingSocialGroupAggregate participatingSocialGroupAggregate;
    /**
     * Gives access to the invitations aggregate for the invited side.
     */
    private final InvitedSocialGroupAggregate invitedSocialGroupAggregate;

    public SocialGroupUserListAggregate(ParticipatingSocialGroupAggregate participatingSocialGroupAggregate,
                                        InvitedSocialGroupAggregate invitedSocialGroupAggregate) {
        this.participatingSocialGroupAggregate = participatingSocialGroupAggregate;
        this.invitedSocialGroupAggregate = invitedSocialGroupAggregate;
    };

    public InvitedSocialGroupAggregate getInvitedSocialGroupAggregate() {
        return invitedSocialGroupAggregate;
    }

    public ParticipatingSocialGroupAggregate getParticipatingSocialGroupAggregate() {
        return participatingSocialGroupAggregate;
    }
}
