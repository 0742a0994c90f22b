package com.lanvonor.domain.common.model.newtrial

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * おすすめタグ
 *
 * @property id タグアイテムID
 * @property conciergeTagCategoryId タグカテゴリーID
 * @property name タグ名
 * @property description タグの説明
 */
data class FincTryConciergeTag(
    @SerializedName("id")
    val id: Int,
    @SerializedName("concierge_tag_category_id")
    val conciergeTagCategoryId: Int,
    @SerializedName("created_at")
    val createdAt: Date,
    @SerializedName("updated_at")
    val updatedAt: Date,
    @SerializedName("description")
    val description: String,
    @SerializedName("name")
    val name: String
) : FincTryComponentData
