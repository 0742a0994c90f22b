/*
 * Maps a protobuf Image to the domain ImageAggregate by converting its original, medium and small
 * ImageDetail entries, each through the ImageDetail overload, into a domain Image holding url,
 * width and height.
 */
@file:JvmName("ImageProtoExtKt")

package com.lanvonor.data.common

import co.jp.lanvonor.domain.common.ImageAggregate
import jp.co.lanvonor.proto.Image
import jp.co.lanvonor.proto.ImageDetail

fun Image.toImage(): ImageAggregate {
  return ImageAggregate(
      originalImage = this.original.toImage(),
      mediumImage = this.medium.toImage(),
      smallImage = this.small.toImage()
  )
}

fun ImageDetail.toImage(): co.jp.lanvonor.domain.common.Image {
  return co.jp.lanvonor.domain.common.Image(
      url = this.url,
      width = this.width,
      height = this.height
  )
}
