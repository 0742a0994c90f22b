package jp.co.lanvonor.fincapp.ui.userhashtags

/**
 * Title item for each hashtag
 */
data class TitleItem(val title: String) : UserHashTagContentAdapterItem()
