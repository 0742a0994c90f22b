/*
 * Sealed common base type for the mission detail component payload classes.
 */
package com.lanvonor.domain.common.model.mission

sealed class FincMissionDetailData
