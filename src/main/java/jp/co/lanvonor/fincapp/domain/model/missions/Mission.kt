/*
 * Immutable record of one mission: id, title, signature, banner, reward icons and an end time that
 * may be null.
 */
package jp.co.lanvonor.fincapp.domain.model.missions

import co.jp.lanvonor.domain.common.FincImage

import java.io.Serializable

import org.joda.time.DateTime

data class Mission(
        val id: Int,
        val title: String,
        val signature: String,
        val endAt: DateTime?,
        val bannerImage: FincImage,
        val rewardIconImage: List<FincImage>
) : Serializable
