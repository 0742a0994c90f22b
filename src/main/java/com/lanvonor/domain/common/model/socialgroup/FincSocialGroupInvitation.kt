/*
 * Links a social group to the user who sent the invitation and the user who received it, each
 * given both as an id and as a public profile.
 */
package com.lanvonor.domain.common.model.socialgroup

import com.lanvonor.domain.common.model.FincUserPublic
import com.google.gson.annotations.SerializedName

class FincSocialGroupInvitation(
	@SerializedName("social_group_id")
		val socialGroupId: Int,
	@SerializedName("invite_from_finc_user_id")
		val inviteFromFincUserId: Int,
	@SerializedName("invite_to_finc_user_id")
		val inviteToFincUserId: Int,
	@SerializedName("invite_from_user_public")
		val inviteFromUserPublic: FincUserPublic,
	@SerializedName("invite_to_user_public")
		val inviteToUserPublic: FincUserPublic,
	@SerializedName("social_group")
		val socialGroup: FincSocialGroup,
	) {
}
