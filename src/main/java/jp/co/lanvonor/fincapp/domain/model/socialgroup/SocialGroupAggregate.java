/*
 * Pairs a SocialGroup with a cursor page of its members, both fixed at construction.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup;

import jp.co.lanvonor.fincapp.domain.model.common.CursorResult;

/**
 * 自分が参加もしくは管理しているグループの詳細
 *
 */

public class SocialGroupAggregate {
    private final SocialGroup socialGroup;
    /**
     * A raw CursorResult, so the element type is not checked here.
     */
    private final CursorResult members;

    public SocialGroupAggregate(SocialGroup socialGroup, CursorResult members) {
        this.socialGroup = socialGroup;
        this.members = members;
    }

    public CursorResult getMembers() {
        return members;
    }

    public SocialGroup getSocialGroup() {
        return socialGroup;
    }
}
