/*
 * Maps a FincSocialGroup response to a SocialGroup domain object: name and thumbnail URL become
 * its SettingData, the raw join status and group type strings are converted by the domain enums'
 * own lookups, and the id and users count are copied over.
 */
package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.common.model.socialgroup.FincSocialGroup;

import io.reactivex.functions.Function;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.SettingData;
import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;

class InvitedSocialGroupMapper implements Function<FincSocialGroup, SocialGroup> {

    @Override
    public SocialGroup apply(FincSocialGroup graphqlMySocialGroupInvitation) {
        final int id = graphqlMySocialGroupInvitation.getId();
        final String name = graphqlMySocialGroupInvitation.getName();
        // A missing image gives a null URL.
        final String thumbUrl = graphqlMySocialGroupInvitation.getImage() == null ? null : graphqlMySocialGroupInvitation.getImage().thumbUrl;
        final SettingData settingData = new SettingData(name, thumbUrl);
        // Type and status are resolved before construction so the SocialGroup receives enum values
        // in its constructor order: status, type, id, settings, count.
        final SocialGroup.GroupType groupType = SocialGroup.GroupType.getType(graphqlMySocialGroupInvitation.getSocialGroupType());
        final SocialGroup.MyJoinStatus myJoinStatus = SocialGroup.MyJoinStatus.getStatus(graphqlMySocialGroupInvitation.getMyJoinStatus());
        return new SocialGroup(
                myJoinStatus,
                groupType,
                id,
                settingData, graphqlMySocialGroupInvitation.getUsersCount()
        );
    }
}
