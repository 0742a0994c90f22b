/*
 * Holds one frame read by Gson; because the class has a no-argument constructor, any key the JSON
 * omits leaves the default shown.
 */
package com.lanvonor.domain.common.model.snap

import com.lanvonor.domain.common.model.FincHashTag
import com.lanvonor.domain.common.model.FincImageAggregate
import com.google.gson.annotations.SerializedName

class FincFrame {
	@SerializedName("hashtags")
	var hashtags: List<FincHashTag>? = null

	@SerializedName("id")
	var id: Int = 0

	@SerializedName("image")
	var image: FincImageAggregate? = null

	@SerializedName("frame_type")
	var frameType: String = ""

	@SerializedName("title")
	val title: String = ""
}
