/*
 * Turns a GraphQL page of users who can be invited into a social group into a list of
 * InvitableUser, one per user in the same order, each with a typed user id, a display name and a
 * small thumbnail icon URL.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.FincImageUrl;
import com.lanvonor.domain.common.model.UserPublicInfo;
import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;
import com.lanvonor.domain.common.model.graphql.socialgroup.GraphqlMySocialGroupInvitableUsersPaging;
import com.lanvonor.domain.users.domainobject.FincUserId;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.invitation.InvitableUser;

class SocialGroupInvitableUsersMapper implements Function<GraphqlBaseResponse<GraphqlMySocialGroupInvitableUsersPaging>, List<InvitableUser>> {
    @Override
    public List<InvitableUser> apply(final GraphqlBaseResponse<GraphqlMySocialGroupInvitableUsersPaging> response) {
        final List<UserPublicInfo> fromList = new ArrayList<>();
        // The response, its data, the paging and its data list must all be non-null, since addAll
        // throws on a null collection.
        fromList.addAll(response.getData().getMySocialGroupInvitableUsersPaging().getData());
        final List<InvitableUser> toList = new ArrayList<>();
        for (UserPublicInfo from : fromList) {
            toList.add(createInvitableUser(
                    createFincUserId(from.getFincUserId()),
                    from.getDisplayName(),
                    createUserIcon(from.image)));
        }
        return toList;
    }


    static InvitableUser createInvitableUser(
            final FincUserId fincUserId,
            final String displayName,
            final String iconUrl) {
        return new InvitableUser(fincUserId, displayName, iconUrl);
    }

    /**
     * Wraps the raw int id; for example 42 becomes FincUserId(42).
     */
    static FincUserId createFincUserId(final int fincUserId) {
        return new FincUserId(fincUserId);
    }

    static String createUserIcon(final FincImageUrl image) {
        // A user without an image gets a null icon URL instead of causing a failure.
        return ((image != null) ? image.getThumbSmallUrl() : null);
    }

}
