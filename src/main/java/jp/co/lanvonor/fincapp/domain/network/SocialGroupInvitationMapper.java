/*
 * Converts raw social group invitations into Invitation domain objects, one per input and in input
 * order. Each one pairs an inviter Member and a FINC_USER receiver with a SocialGroup. The inviter
 * and receiver carry only the user id, with an empty name and no icon. The SocialGroup is rebuilt
 * from the nested group's join status, type, id, name and user count. An empty input list gives an
 * empty result.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.socialgroup.FincSocialGroupInvitation;
import com.lanvonor.domain.users.domainobject.FincUserId;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.Member;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SettingData;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.Invitation;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.InvitationReceiver;

class SocialGroupInvitationMapper implements Function<List<FincSocialGroupInvitation>, List<Invitation>> {

    @Override
    public List<Invitation> apply(List<FincSocialGroupInvitation> fincSocialGroupInvitations) {
        List<Invitation> invitations = new ArrayList<>();
        for (FincSocialGroupInvitation fincSocialGroupInvitation : fincSocialGroupInvitations) {
            // The inviter is tied to the invitation's group id and, through createMember, always
            // gets the ADMIN role.
            Member inviter = createMember(
                    fincSocialGroupInvitation.getSocialGroupId(),
                    fincSocialGroupInvitation.getInviteFromFincUserId(),
                    "",
                    null);
            // The receiver has no display data either: an empty name and a null icon.
            InvitationReceiver receiver = createReceiver(
                   fincSocialGroupInvitation.getInviteToFincUserId(),
                    "",
                    null
            );
            // The group's settings hold only its name; the image URL is left null whatever the
            // source has.
            SocialGroup socialGroup = createSocialGroup(
                    fincSocialGroupInvitation.getSocialGroup().getMyJoinStatus(),
                    fincSocialGroupInvitation.getSocialGroup().getSocialGroupType(),
                    fincSocialGroupInvitation.getSocialGroup().getId(),
                    new SettingData(fincSocialGroupInvitation.getSocialGroup().getName(), null),
                    fincSocialGroupInvitation.getSocialGroup().getUsersCount()
            );
            invitations.add(new Invitation(inviter, receiver, socialGroup));
        }
        return invitations;
    }


    static Member createMember(
            final int socialGroupId,
            final int fincUserId,
            final String displayName,
            final String iconUrl
    ) {
        // The role is fixed at ADMIN here, whatever the input.
        return new Member(socialGroupId, new FincUserId(fincUserId), displayName, iconUrl, Member.Role.ADMIN);
    }

    static InvitationReceiver createReceiver(
           final int fincUserId,
            final String displayName,
            final String iconUrl
    ) {
        return new InvitationReceiver(new FincUserId(fincUserId), displayName, iconUrl, InvitationReceiver.Kind.FINC_USER);
    }

    static SocialGroup createSocialGroup(
            final String myJoinStatus,
            final String socialGroupType,
            final int socialGroupId,
            final SettingData settingData,
            final int usersCount
    ) {
        // Join status and group type arrive as strings and are turned into enums by the
        // SocialGroup lookups.
        return new SocialGroup(
                SocialGroup.MyJoinStatus.getStatus(myJoinStatus),
                SocialGroup.GroupType.getType(socialGroupType),
                socialGroupId,
                settingData,
                usersCount);
    }


}
