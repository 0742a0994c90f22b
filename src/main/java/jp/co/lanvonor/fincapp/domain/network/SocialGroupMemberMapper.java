/*
 * Builds the data for a social group user list from one GraphQL response holding a page of members
 * and a page of pending invitations. Members become Member objects whose roles are looked up from
 * their role strings. Invitations become Invitation objects with a GUEST inviter, a FINC_USER
 * receiver and the invited group. Both lists are wrapped in CursorResults with cursor 0. They are
 * then assembled into a participating aggregate and an invited aggregate that share the same
 * invitation result.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;
import com.lanvonor.domain.common.model.graphql.socialgroup.GraphqlSocialGroupMemberPaging;
import com.lanvonor.domain.common.model.socialgroup.FincSocialGroupInvitation;
import com.lanvonor.domain.common.model.socialgroup.FincSocialGroupMember;
import com.lanvonor.domain.users.domainobject.FincUserId;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.common.CursorResult;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.Member;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.ParticipatingSocialGroupAggregate;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SettingData;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroupUserListAggregate;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.Invitation;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.InvitationReceiver;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.InvitationsAggregate;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.InvitedSocialGroupAggregate;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.MembersAggregate;

class SocialGroupMemberMapper implements Function<GraphqlBaseResponse<GraphqlSocialGroupMemberPaging>, SocialGroupUserListAggregate> {

    @Override
    public SocialGroupUserListAggregate apply(final GraphqlBaseResponse<GraphqlSocialGroupMemberPaging> response) {
        final List<FincSocialGroupInvitation> fromList = new ArrayList<>();
        // Either page may be absent; a null paging leaves the matching list empty instead of
        // throwing, so a response with no invitations still maps.
        if (response.getData().getSocialGroupInvitationPaging() != null) {
            fromList.addAll(response.getData().getSocialGroupInvitationPaging().getData());
        }
        // The member data is copied into a new list, so the loop below works on its own list
        // rather than the response's.
        final List<FincSocialGroupMember> fromMemberList = new ArrayList<>();
        if (response.getData().getSocialGroupUsersPaging() != null) {
            fromMemberList.addAll(response.getData().getSocialGroupUsersPaging().getData());
        }

        final List<Member> memberList = new ArrayList<>();
        for (FincSocialGroupMember from : fromMemberList) {
            Member.Role role = Member.Role.getRole(from.getSocialGroupRoleType());
            // The argument order is (group, user, name, role, icon). SocialGroupTopMapper uses
            // (group, user, role, name, icon). userPublic must be non-null; a missing image gives
            // a null icon URL.
            Member member = createMember(
                    from.getSocialGroupId(),
                    from.getFincUserId(),
                    from.getUserPublic().getDisplayName(),
                    role,
                    from.getUserPublic().getImage() == null ? null : from.getUserPublic().getImage().getThumbSmallUrl()
            );
            memberList.add(member);
        }
        // Cursor 0 is fixed here; it is not read from the response's paging.
        final CursorResult<Member> nextMemberCursor = new CursorResult<>(0, memberList);

        final List<Invitation> inviteList = new ArrayList<>();
        // Holds the group of the last invitation processed; with an empty invitation list it stays
        // null, and the members aggregate below gets a null group.
        SocialGroup invitationSocialGroup = null;
        for (FincSocialGroupInvitation from : fromList) {
            // Inviters get the GUEST role here; their name and icon come from
            // inviteFromUserPublic, which must be non-null.
            Member inviter = createMember(
                    from.getSocialGroupId(),
                    from.getInviteFromFincUserId(),
                    from.getInviteFromUserPublic().getDisplayName(),
                    Member.Role.GUEST,
                    from.getInviteFromUserPublic().getImage() == null ? null : from.getInviteFromUserPublic().getImage().getThumbSmallUrl()
            );
            // inviteToUserPublic must be non-null; a missing image gives a null icon URL.
            InvitationReceiver receiver = createReceiver(
                    from.getInviteToFincUserId(),
                    from.getInviteToUserPublic().getDisplayName(),
                    from.getInviteToUserPublic().getImage() == null ? null : from.getInviteToUserPublic().getImage().getThumbSmallUrl()
            );
            // A missing group image gives a null image URL.
            invitationSocialGroup = createSocialGroup(
                    from.getSocialGroup().getMyJoinStatus(),
                    from.getSocialGroup().getSocialGroupType(),
                    from.getSocialGroup().getId(),
                    new SettingData(
                            from.getSocialGroup().getName(),
                            from.getSocialGroup().getImage() == null ? null : from.getSocialGroup().getImage().getThumbSmallUrl()
                    ),
                    from.getSocialGroup().getUsersCount()
            );
            // Each invitation gets its own SocialGroup instance, so the same group in several
            // invitations ends up as separate objects.
            Invitation invitation = new Invitation(inviter, receiver, invitationSocialGroup);
            inviteList.add(invitation);
        }
        final CursorResult<Invitation> nextInviteCursor = new CursorResult<>(0, inviteList);

        // The members aggregate uses the group of the last invitation, not a group read from the
        // member page; for example, invitations to groups 5 then 7 give group 7 here. The trailing
        // Member argument is null.
        final ParticipatingSocialGroupAggregate participatingSocialGroupAggregate = createParticipatingSocialGroupAggregate(
                createMembersAggregate(invitationSocialGroup, nextMemberCursor),
                nextInviteCursor,
                createFeatures(),
                null
        );
        // The invited aggregate wraps the same nextInviteCursor instance as the participating
        // aggregate, and its inviter is null.
        final InvitedSocialGroupAggregate invitedSocialGroupAggregate = createInvitedSocialGroupAggregate(
                createInvitationsAggregate(nextInviteCursor),
                null
        );

        return new SocialGroupUserListAggregate(participatingSocialGroupAggregate, invitedSocialGroupAggregate);
    }

    /**
     * Parameters are ordered (group, user, name, role, icon), while Member's constructor takes the
     * icon before the role; the swap happens here.
     */
    static Member createMember(final int groupId, final int fincUserId, final String name, final Member.Role role, final String iconUrl) {
        return new Member(groupId, new FincUserId(fincUserId), name, iconUrl, role);
    }

    static InvitationReceiver createReceiver(
            final int fincUserId,
            final String displayName,
            final String iconUrl
    ) {
        return new InvitationReceiver(new FincUserId(fincUserId), displayName, iconUrl, InvitationReceiver.Kind.FINC_USER);
    }

    /**
     * Converts the status and type strings to enums through SocialGroup's lookup methods; what an
     * unknown string yields is decided by those methods.
     */
    static SocialGroup createSocialGroup(final String memberStatus, final String type, final int id, final SettingData settingData, final int usersCount) {
        return new SocialGroup(SocialGroup.MyJoinStatus.getStatus(memberStatus), SocialGroup.GroupType.getType(type), id, settingData, usersCount);
    }

    static InvitationsAggregate createInvitationsAggregate(final CursorResult<Invitation> invitations) {
        return new InvitationsAggregate(invitations);
    }

    static MembersAggregate createMembersAggregate(final SocialGroup socialGroup, final CursorResult<Member> members) {
        return new MembersAggregate(socialGroup, members);
    }

    /**
     * The second argument is the inviter Member; apply passes null.
     */
    static InvitedSocialGroupAggregate createInvitedSocialGroupAggregate(final InvitationsAggregate forms, final Member inviter) {
        return new InvitedSocialGroupAggregate(forms, inviter);
    }

    static ParticipatingSocialGroupAggregate createParticipatingSocialGroupAggregate(final MembersAggregate membersAggregate,
                                                                                     final CursorResult<Invitation> invitations,
                                                                                     final List<Object> features,
                                                                                     final Member member
    ) {
        return new ParticipatingSocialGroupAggregate(membersAggregate, invitations, features, member);
    }

    /**
     * Returns a fresh one-element list whose only item is a new anonymous Object, giving the
     * participating aggregate a non-empty features list.
     */
    static List<Object> createFeatures() {
        final List<Object> features = new ArrayList<>();
        features.add(new Object() {});
        return features;
    }

}
