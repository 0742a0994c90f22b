/*
 * Sealed root type for items placed on a DetailFrame.
 */
package jp.co.lanvonor.fincapp.domain.model.snap

sealed class SnapFrameDesignItem
