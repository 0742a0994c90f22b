package jp.co.lanvonor.fincapp.ui.newchat

import com.lanvonor.domain.newchat.MenuItem

/**
 * ポップアップメニュー用オブジェクト
 */
data class PopupMenuViewData(
    val menuItems: List<MenuItem>
)
