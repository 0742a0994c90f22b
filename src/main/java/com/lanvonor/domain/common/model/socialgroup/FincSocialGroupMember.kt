/*
 * Ties one user to one social group through a role, given both as a type string and as an id,
 * together with the user's public profile.
 */
package com.lanvonor.domain.common.model.socialgroup

import com.lanvonor.domain.common.model.FincUserPublic
import com.google.gson.annotations.SerializedName

class FincSocialGroupMember(
	@SerializedName("social_group_id")
	val socialGroupId: Int,
	@SerializedName("finc_user_id")
	val fincUserId: Int,
	@SerializedName("social_group_role_type")
		val socialGroupRoleType: String,
	@SerializedName("social_group_role_id")
		val socialGroupRoleId: Int,
	@SerializedName("user_public")
		val userPublic: FincUserPublic
	) {
}
