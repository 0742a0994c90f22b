/*
 * Maps the image URL DTO to domain ImageUrl; width and height are dropped.
 */
@file:JvmName("FincImageUrlDtoKt")

package com.lanvonor.data.common.domainobject

import com.lanvonor.domain.common.ImageUrl

fun FincImageUrlDTO.toDomainObject(): ImageUrl {
  return ImageUrl(
      original = url,
      medium = thumbUrl,
      small = thumbSmallUrl
  )
}
