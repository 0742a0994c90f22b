/*
 * Immutable record of one mission step, with its button label and link, two icons and progress.
 */
package jp.co.lanvonor.fincapp.domain.model.missions

import co.jp.lanvonor.domain.common.FincImage

import java.io.Serializable

/**
 * isCompleted is a nullable Boolean, so it can be true, false or null; progress is kept as
 * separate numerator and denominator.
 */
data class MissionAction(
        val id: Int,
        val masterId: Int,
        val title: String,
        val description: String,
        val needsNotify: Boolean,
        val isCompleted: Boolean?,
        val buttonLabel: String,
        val buttonLink: String,
        val progressNumerator: Int,
        val progressDenominator: Int,
        val disableIcon: FincImage,
        val enableIcon: FincImage,
        val isTapCompleteAction: Boolean
) : Serializable
