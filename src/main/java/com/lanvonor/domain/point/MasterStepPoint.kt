/*
 * Value type for one entry of MasterEventPoint.steps; equality compares both fields.
 */
package com.lanvonor.domain.point

data class MasterStepPoint(
    // ステップ数
    val step: Int,
    // ステップ達成時に付与されるポイント数
    val points: Int
)
