package jp.co.lanvonor.fincapp.ui.userhashtags

import co.jp.lanvonor.domain.trial.TryPartialContentCell

/**
 * One content card found for the hash tag.
 */
data class UserHashTagRelatedContentItem(val content: TryPartialContentCell) : UserHashTagContentAdapterItem()
