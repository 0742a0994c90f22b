package jp.co.lanvonor.fincapp.ui.userhashtags

/**
 * 読み込み中などのローディング表示をするためのアイテム
 */
data class LoadingItem(private val loading: Boolean) : UserHashTagContentAdapterItem()
