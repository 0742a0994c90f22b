/*
 * Maps an API stamp to a domain stamp, keeping its id and nested image URL.
 */
package com.lanvonor.data.stamp

import com.lanvonor.domain.common.model.FincApiStamp
import com.lanvonor.domain.stamp.Stamp

fun FincApiStamp.convertToStamp() = Stamp(
    id = id,
    imageUrl = image.image.url
)
