package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.common.HashTag

/**
 * The concierge's hashtags for a content.
 */
data class TryConciergeTags(val tags: List<HashTag>)
