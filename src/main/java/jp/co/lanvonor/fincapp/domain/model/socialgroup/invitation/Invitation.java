/*
 * Links an invitation's receiver to the target group. Member.canCancelInvitation reads the
 * receiver's user id from here.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.Member;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;

public class Invitation {
    /**
     * Read by Member.canCancelInvitation to compare user ids.
     */
    private final InvitationReceiver inviteTo;
    private final SocialGroup socialGroup;


    public Invitation(Member invitedBy, InvitationReceiver inviteTo, SocialGroup socialGroup) {
        this.inviteTo = inviteTo;
        this.socialGroup = socialGroup;
    }

    public InvitationReceiver getInviteTo() {
        return inviteTo;
    }

    public SocialGroup getSocialGroup() {
        return socialGroup;
    }

}
