/*
 * Converts a GraphQL page of the user's social group invitations into Invitation domain objects,
 * in page order. Each invitation is split into three parts, the inviting Member, the
 * InvitationReceiver and the SocialGroup, each built by a small static factory that wraps raw ids
 * and status strings into domain types. Inviter and receiver thumbnails use the small thumb URL,
 * while the group uses its regular thumb URL.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;
import com.lanvonor.domain.common.model.graphql.socialgroup.GraphqlMySocialGroupInvitationsPaging;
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

/**
 * Mapper to convert a GraphqlMySocialGroupInvitationsPaging response to a list of Invitation domain objects.
 */
class MySocialGroupInvitationsMapper implements Function<GraphqlBaseResponse<GraphqlMySocialGroupInvitationsPaging>, List<Invitation>> {

    @Override
    public List<Invitation> apply(final GraphqlBaseResponse<GraphqlMySocialGroupInvitationsPaging> response) {

        // The response must carry data and a social group paging, or the size check below throws
        // NullPointerException.
        final GraphqlMySocialGroupInvitationsPaging data = response.getData();
        final List<Invitation> invites = new ArrayList<>();

        // The empty branch returns the same empty list the loop would leave, so both paths give a
        // new mutable list.
        if (data.getSocialGroupPaging().getData().size() == 0) {
            return invites;
        } else {
            for (final FincSocialGroupInvitation fincSocialInvitation : data.getSocialGroupPaging().getData()) {
                final Invitation invite = createSocialGroupInvitation(fincSocialInvitation);
                invites.add(invite);
            }

            return invites;
        }
    }

    /**
     * Builds the inviter, receiver and group from one invitation. The inviter's and receiver's
     * user public, and the group, must be non-null, or a NullPointerException is thrown; a missing
     * image gives a null URL.
     */
    static Invitation createSocialGroupInvitation(FincSocialGroupInvitation fincSocialInviteDatum) {
        // The inviter's Member is keyed by the invitation's social group id, not by an id taken
        // from the nested group.
        Member invitedFrom = createInviteFrom(
                fincSocialInviteDatum.getSocialGroupId(),
                fincSocialInviteDatum.getInviteFromFincUserId(),
                fincSocialInviteDatum.getInviteFromUserPublic().getDisplayName(),
                fincSocialInviteDatum.getInviteFromUserPublic().getImage() == null ? null : fincSocialInviteDatum.getInviteFromUserPublic().getImage().getThumbSmallUrl()
        );

        InvitationReceiver invitationReceiver = createInvitationReceiver(
                fincSocialInviteDatum.getInviteToFincUserId(),
                fincSocialInviteDatum.getInviteToUserPublic().getDisplayName(),
                fincSocialInviteDatum.getInviteToUserPublic().getImage() == null ? null : fincSocialInviteDatum.getInviteToUserPublic().getImage().getThumbSmallUrl(),
                InvitationReceiver.Kind.FINC_USER);

        // The group id also comes from the invitation, while name, image, join status, type and
        // users count come from the nested group.
        SocialGroup socialGroup =
                createSocialGroup(
                        fincSocialInviteDatum.getSocialGroup().getMyJoinStatus(),
                        fincSocialInviteDatum.getSocialGroup().getSocialGroupType(),
                        fincSocialInviteDatum.getSocialGroupId(),
                        new SettingData(
                                fincSocialInviteDatum.getSocialGroup().getName(),
                                fincSocialInviteDatum.getSocialGroup().getImage() == null ? null : fincSocialInviteDatum.getSocialGroup().getImage().getThumbUrl()
                        ), fincSocialInviteDatum.getSocialGroup().getUsersCount());

        return new Invitation(invitedFrom, invitationReceiver, socialGroup);
    }

    /**
     * Resolves the raw join status and type strings through the domain enums' lookups, then passes
     * the values in SocialGroup constructor order.
     */
    static SocialGroup createSocialGroup(String myJoinStatus, String socialGroupType, int socialGroupId,
                                         SettingData settingData, int userCount) {
        return new SocialGroup(
                SocialGroup.MyJoinStatus.getStatus(myJoinStatus),
                SocialGroup.GroupType.getType(socialGroupType), socialGroupId,
                settingData, userCount);
    }

    /**
     * Wraps the raw int id in a FincUserId; kind is passed through unchanged, and the caller above
     * always uses FINC_USER.
     */
    static InvitationReceiver createInvitationReceiver(int userId, String displayName,
                                                       String thumbUrl, InvitationReceiver.Kind kind) {
        return new InvitationReceiver(new FincUserId(userId), displayName, thumbUrl, kind);
    }

    /**
     * Every inviter built here gets Member.Role.ADMIN, paired with the group id and a FincUserId
     * wrapping the raw id.
     */
    static Member createInviteFrom(int socialGroupId, int fincUserId, String displayName, String thumbUrl) {
        return new Member(socialGroupId, new FincUserId(fincUserId), displayName,
                thumbUrl, Member.Role.ADMIN);
    }

}
