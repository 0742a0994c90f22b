/*
 * Pairs a group with a cursor page of its Member entries. Only the page is exposed.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation;

import jp.co.lanvonor.fincapp.domain.model.common.CursorResult;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.Member;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;

public class MembersAggregate {
    private final SocialGroup socialGroup;
    /**
     * Typed to Member, so callers get Member elements without casts.
     */
    private final CursorResult<Member> members;

    public MembersAggregate(SocialGroup socialGroup, CursorResult<Member> members) {
        this.socialGroup = socialGroup;
        this.members = members;
    }

    public CursorResult<Member> getMembers() {
        return members;
    }

}
