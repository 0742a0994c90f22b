/*
 * A sealed base with no members; its subclasses must share its package and module.
 */
package com.lanvonor.domain.common.model

sealed class TryTabDataDTO
