/*
 * Maps a GraphQL response for a social group's top screen into a SocialGroupAggregate. The first
 * group in the group page becomes the top SocialGroup. The member page becomes its member list,
 * wrapped in a CursorResult with a null cursor. An empty group page raises an AssertionError
 * instead of returning a result.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;
import com.lanvonor.domain.common.model.graphql.socialgroup.GraphqlSocialGroupTopPaging;
import com.lanvonor.domain.common.model.socialgroup.FincSocialGroup;
import com.lanvonor.domain.common.model.socialgroup.FincSocialGroupMember;
import com.lanvonor.domain.users.domainobject.FincUserId;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.common.CursorResult;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.Member;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SettingData;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroupAggregate;

class SocialGroupTopMapper implements Function<GraphqlBaseResponse<GraphqlSocialGroupTopPaging>, SocialGroupAggregate> {

    @Override
    public SocialGroupAggregate apply(final GraphqlBaseResponse<GraphqlSocialGroupTopPaging> response) {
        final GraphqlSocialGroupTopPaging result = response.getData();

        // The data and the group paging must be non-null; only an empty list is checked here.
        if (result.getSocialGroupPaging().getData().size() == 0) {
            throw new AssertionError("social group should exist");
        } else {

            // Only the first group is used, and any further groups in the page are ignored; a
            // missing image gives a null image URL in the settings.
            final FincSocialGroup from = result.getSocialGroupPaging().getData().get(0);
            final SocialGroup top = createSocialGroup(
                    from.getMyJoinStatus(),
                    from.getSocialGroupType(),
                    from.getId(),
                    new SettingData(from.getName(), from.getImage() == null ? null : from.getImage().getThumbSmallUrl()),
                    from.getUsersCount()
            );

            // The member paging must be non-null; members keep server order.
            final List<Member> memberList = createMembers(result.getSocialGroupUsersPaging().getData());
            // The cursor is null here, unlike the 0 that SocialGroupMemberMapper uses.
            final CursorResult<Member> members = new CursorResult<>(null, memberList);

            return new SocialGroupAggregate(top, members);
        }
    }

    /**
     * Converts each raw member in order; an empty list gives an empty result.
     */
    static List<Member> createMembers(final List<FincSocialGroupMember> members) {
        List<Member> memberList = new ArrayList<>();
        for (FincSocialGroupMember member : members) {
            // The argument order is (group, user, role, name, icon). userPublic must be non-null; a
            // missing image gives a null icon URL.
            memberList.add(createMember(member.getSocialGroupId(), member.getFincUserId(), member.getSocialGroupRoleType(), member.getUserPublic().getDisplayName(), member.getUserPublic().getImage() == null ? null : member.getUserPublic().getImage().getThumbSmallUrl()));
        }
        return memberList;
    }

    static Member createMember(final int groupId, final int userId, final String role, final String name, final String iconUrl) {
        // The role arrives as a string and is resolved through Member.Role.getRole; Member's
        // constructor then takes the icon before the role.
        final Member.Role roles = Member.Role.getRole(role);
        return new Member(groupId, new FincUserId(userId), name, iconUrl, roles);
    }

    static SocialGroup createSocialGroup(final String memberStatus, final String type, final int id, final SettingData settingData, final int count) {
        final SocialGroup.MyJoinStatus m = SocialGroup.MyJoinStatus.getStatus(memberStatus);
        final SocialGroup.GroupType g = SocialGroup.GroupType.getType(type);
        return new SocialGroup(m, g, id, settingData, count);
    }
}
