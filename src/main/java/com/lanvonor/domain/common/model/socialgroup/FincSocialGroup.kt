/*
 * Describes one social group as Gson reads it from snake_case JSON keys; only the description is
 * nullable in its Kotlin type.
 */
package com.lanvonor.domain.common.model.socialgroup

import com.lanvonor.domain.common.model.FincImageUrl
import com.google.gson.annotations.SerializedName

class FincSocialGroup(
	@SerializedName("id")
		val id: Int,
	@SerializedName("name")
		val name: String,
	@SerializedName("description")
		val description: String?,
	@SerializedName("group_type")
		val groupType: Int,
	@SerializedName("social_group_type")
		val socialGroupType: String,
	@SerializedName("image")
		val image: FincImageUrl,
	@SerializedName("users_count")
		val usersCount: Int,
	@SerializedName("my_join_status")
		val myJoinStatus: String
) {
}
