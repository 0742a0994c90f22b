/*
 * Wraps a product identifier string in its own type, compared by value.
 */
package com.lanvonor.domain.subscription

data class ProductId(val value: String)
