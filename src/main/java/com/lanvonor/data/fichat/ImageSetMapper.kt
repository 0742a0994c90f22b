/*
 * Maps three image DTO shapes to ImageUrl as original, medium and small. Missing FincImage sizes
 * and a missing ImageUrlDTO original become empty strings, while the other medium and small sizes
 * stay nullable.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.common.ImageUrl
import com.lanvonor.domain.common.model.FincImage
import com.lanvonor.domain.common.model.LegacyImageDTO
import com.lanvonor.domain.common.model.meal.ImageUrlDTO

fun LegacyImageDTO.toImageUrl() = ImageUrl(original.url, medium?.url, small?.url)

fun ImageUrlDTO.toImageUrl() = ImageUrl(originalUrl ?: "", mediumUrl, smallUrl)

fun FincImage.toImageUrl() = ImageUrl(
        image?.url ?: "",
        image?.thumbnail?.url ?: "",
        image?.smallThumb?.url ?: ""
    )
