/*
 * Converts navigator data-transfer objects into domain models. Items become NavigatorItem, with
 * their icon mapped through the private toImageType helper. Filters become NavigatorFilter, with
 * their active and inactive images copied field by field. Each function builds new objects and
 * shares no state.
 */
package com.lanvonor.data.navigator

import co.jp.lanvonor.domain.common.toImageAggregate
import com.lanvonor.domain.common.model.navigator.NavigatorFilterDTO
import com.lanvonor.domain.common.model.navigator.NavigatorItemDTO
import com.lanvonor.domain.navigator.ImageItem
import com.lanvonor.domain.navigator.ImageType
import com.lanvonor.domain.navigator.NavigatorFilter
import com.lanvonor.domain.navigator.NavigatorItem

/**
 * publishedAt takes the DTO's lastUpdatedAt. The two positional values fill the constructor
 * parameters that follow icon with 0 and an empty string. A null thumbnailImage yields a null
 * aggregate.
 */
fun NavigatorItemDTO.toNavigatorItem(): NavigatorItem =
    NavigatorItem(
        id = this.id,
        title = this.title,
        message = this.message,
        url = this.url,
        isRead = this.isRead,
        publishedAt = this.lastUpdatedAt,
        icon = this.icon.toImageType(),
        0,
        "",
        isNew = this.isNew,
        thumbnailImageAggregate = this.thumbnailImage?.toImageAggregate()
    )

/**
 * Only the original variant's url, width and height are copied into the domain ImageItem.
 */
private fun NavigatorItemDTO.ImageType.toImageType(): ImageType =
    ImageType(original = ImageItem(
        url = this.original.url,
        width = this.original.width,
        height = this.original.height
    ))

/**
 * The DTO's code becomes the filter id.
 */
fun NavigatorFilterDTO.toFilter(): NavigatorFilter =
    NavigatorFilter(
        id = this.code,
        name = this.name,
        image = this.image.toImage(),
        isNew = this.isNew
    )

/**
 * The active and inactive images each keep only their original variant's url and size.
 */
private fun NavigatorFilterDTO.Image.toImage(): NavigatorFilter.Image =
    NavigatorFilter.Image(
        active = NavigatorFilter.ImageType(
            NavigatorFilter.ImageItem(
                url = this.active.original.url,
                width = this.active.original.width,
                height = this.active.original.height
            )
        ),
        inactive = NavigatorFilter.ImageType(NavigatorFilter.ImageItem(
            url = this.inactive.original.url,
            width = this.inactive.original.width,
            height = this.inactive.original.height
        ))
    )
