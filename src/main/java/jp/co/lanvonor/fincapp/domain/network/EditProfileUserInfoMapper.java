/*
 * Unwraps a GraphQL response by casting its data payload to EditProfileMeInfo; null data passes
 * through as null, and data of another type throws ClassCastException.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.EditProfileMeInfo;
import com.lanvonor.domain.common.model.graphql.GraphqlBaseResponse;

import io.reactivex.functions.Function;

public class EditProfileUserInfoMapper implements Function<GraphqlBaseResponse, EditProfileMeInfo> {

    @Override
    public EditProfileMeInfo apply(GraphqlBaseResponse graphqlGetEditProfileUserInfoDataModelGraphqlBaseResponse) {

        return (EditProfileMeInfo) graphqlGetEditProfileUserInfoDataModelGraphqlBaseResponse.getData();
    }
}
