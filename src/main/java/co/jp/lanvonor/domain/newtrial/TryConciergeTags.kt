package co.jp.lanvonor.domain.newtrial

import co.jp.lanvonor.domain.common.HashTag

/**
 * The concierge tags of a Try content, in the order the server lists them.
 */
data class TryConciergeTags(val tags: List<HashTag>)
