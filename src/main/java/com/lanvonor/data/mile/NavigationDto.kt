/*
 * Describes a kotlinx-serialized navigation list whose items each pair an image with an action
 * named by a type string.
 */
package com.lanvonor.data.mile

import com.lanvonor.data.image.ImageDto
import kotlinx.serialization.Serializable

@Serializable
data class NavigationDto(
    val items: List<ItemDto>
) {
    @Serializable
    data class ItemDto(
        
        val image: ImageDto,
        val badge: String?,
        val action: ActionDto
    ) {
        @Serializable
        data class ActionDto(
            val type: String
        )
    }
}
