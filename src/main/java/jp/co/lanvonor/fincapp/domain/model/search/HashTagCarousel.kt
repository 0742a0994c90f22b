/*
 * Wraps a list of FincTryHashTag items as one carousel value.
 */
package jp.co.lanvonor.fincapp.domain.model.search

import com.lanvonor.domain.common.model.FincTryHashTag

data class HashTagCarousel(val hashtags: List<FincTryHashTag>)
