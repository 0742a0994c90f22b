/*
 * Sealed base type for the content blocks that make up mission detail data.
 */
package jp.co.lanvonor.fincapp.domain.model.missions

import java.io.Serializable

sealed class MissionDetailData : Serializable
