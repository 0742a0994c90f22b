/*
 * Converts a GraphQL response listing the user's social groups into domain SocialGroup objects.
 * apply casts the response data to the paging type and converts each group through
 * createSocialGroup, keeping server order.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;
import com.lanvonor.domain.common.model.graphql.socialgroup.GraphqlMySocialGroupsPaging;
import com.lanvonor.domain.common.model.socialgroup.FincSocialGroup;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.SettingData;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;

public class UserSocialGroupListMapper implements Function<GraphqlBaseResponse, List<SocialGroup>> {

    /**
     * The join-status and group-type values are turned into enums by SocialGroup's own lookups.
     * The name and image URL are wrapped in SettingData, so the group's image must be non-null.
     */
    static SocialGroup createSocialGroup(FincSocialGroup fincSocialGroup) {

        SettingData settingData = new SettingData(fincSocialGroup.getName(), fincSocialGroup.getImage().getUrl());

        return new SocialGroup(
                SocialGroup.MyJoinStatus.getStatus(fincSocialGroup.getMyJoinStatus()),
                SocialGroup.GroupType.getType(fincSocialGroup.getSocialGroupType()),
                fincSocialGroup.getId(),
                settingData,
                fincSocialGroup.getUsersCount()
        );
    }


    @Override
    public List<SocialGroup> apply(GraphqlBaseResponse graphqlBaseResponse) {
        // The response data must be a GraphqlMySocialGroupsPaging; any other data type throws
        // ClassCastException here.
        GraphqlMySocialGroupsPaging data = (GraphqlMySocialGroupsPaging) graphqlBaseResponse.getData();
        List<SocialGroup> socialGroups = new ArrayList<>();
        // An empty page returns the empty list at once, which is the same result the loop would
        // give. The paging object and its data list must both be non-null.
        if (data.getSocialGroupPaging().getData().size() == 0) {
            return socialGroups;
        } else {
            for (FincSocialGroup fincSocialGroup : data.getSocialGroupPaging().getData()) {
                socialGroups.add(createSocialGroup(fincSocialGroup));
            }
        }

        return socialGroups;
    }
}
