package jp.co.lanvonor.fincapp.ui.notification

import com.lanvonor.domain.navigator.NavigatorFilter

/**
 * お知らせフィルター
 * @property navigatorFilter フィルターの情報を持つ
 * @property isChecked フィルター選択状態を表す（選択されている場合はtrue）
 */
data class FilterContent(
    val navigatorFilter: NavigatorFilter,
    val isChecked: Boolean
)
