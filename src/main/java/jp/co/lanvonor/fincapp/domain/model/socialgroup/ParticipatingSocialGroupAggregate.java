/*
 * Bundles a group's member page, a cursor page of its invitations and the current user's Member
 * record. Only the member aggregate and the invitations can be read back through getters.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.common.CursorResult;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.MembersAggregate;

/**
 * 自分が参加もしくは管理しているグループの詳細
 *
 */

public class ParticipatingSocialGroupAggregate {
    private final MembersAggregate membersAggregate;
    /**
     * A raw CursorResult, so its element type is not fixed here.
     */
    private final CursorResult invitations;
    private final Member me;

    public ParticipatingSocialGroupAggregate(MembersAggregate membersAggregate, CursorResult invitations, List members, Member me) {
        this.membersAggregate = membersAggregate;
        this.invitations = invitations;
        this.me = me;
    }

    public CursorResult getInvitations() {
        return invitations;
    }

    public MembersAggregate getMembersAggregate() {
        return membersAggregate;
    }
}
