/*
 * Holds the user's list of groups in two parts: groups joined and pending invitations.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup;

import java.util.List;

/**
 * Socialグループ一覧
 *
 */

public class SocialGroupListAggregate {
    private final List participatingGroup;
    private final List invitations;

    public SocialGroupListAggregate(List participatingGroup, List invitations) {
        this.participatingGroup = participatingGroup;
        this.invitations = invitations;
    }

    /**
     * True only when both lists are empty. One invitation alone makes it false. Either list being
     * null throws NullPointerException.
     */
    public boolean hasNoGroups() {
        return invitations.isEmpty() && participatingGroup.isEmpty();
    }

    public List getInvitations() {
        return invitations;
    }

    public List getParticipatingGroup() {
        return participatingGroup;
    }
}
