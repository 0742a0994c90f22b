/*
 * Gson-mapped tab data that reads its card category from the JSON key "cards_category".
 */
package com.lanvonor.domain.common.model

import com.google.gson.annotations.SerializedName

data class CardsTabDataDTO(
    @SerializedName("cards_category")
    val cardsCategory: String): TryTabDataDTO()
