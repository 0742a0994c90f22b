/*
 * Gson-mapped content for a promotion dialog: slider images, action and info button labels, and
 * info, terms and product identifier strings.
 */
package com.lanvonor.domain.common.model.subscription

import com.lanvonor.domain.common.model.images.FincImage
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance succeeds only if FincImage is also Serializable.
 */
data class FincSubscriptionPromotionDialog(
    @SerializedName("slider_images")
    val sliderImages: List<FincImage>,
    @SerializedName("action_button_title")
    val actionButtonTitle: String,
    @SerializedName("action_button_subtitle")
    val actionButtonSubtitle: String,
    @SerializedName("info_button_title")
    val infoButtonTitle: String,
    @SerializedName("info_url")
    val infoUrl: String,
    @SerializedName("product_identifier")
    val productIdentifier: String,
    @SerializedName("terms_url")
    val termsUrl: String
    ): Serializable
