/*
 * Models a product with its mile cost, lock flag and tags, each tag marked NORMAL or LIMITED.
 */
package com.lanvonor.domain.product

import android.net.Uri

data class Product(
    val code: String,
    val name: String,
    val imageUri: Uri?,
    val isLocked: Boolean,
    val requiredMiles: Int,
    val tags: List<Tag>
) {
    /**
     * Paging key for this product; the getter hands back code on every read.
     */
    val cursor get() = code
    
    data class Tag(
        val text: String,
        val type: Type
    ) {
        enum class Type {
            NORMAL, LIMITED
        }
    }
}
