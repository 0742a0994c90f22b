/*
 * Flattens the view model's mixed data list into one History row per item, keeping only
 * HistoryItemGroup entries and pairing each item with its group.
 */
package jp.co.lanvonor.fincapp.ui.lifelog

import jp.co.lanvonor.fincapp.ui.lifelog.data.HistoryItem
import jp.co.lanvonor.fincapp.ui.lifelog.data.HistoryItemGroup

/**
 * 履歴画面の一行分のモデル。
 */
object LifelogHistoryModel {

    /**
     * 日付グループとその中の一件。グループが先頭の一件のときに見出しを出す。
     */
    data class History(val group: HistoryItemGroup, val item: HistoryItem) {
        /**
         * Compares by identity, so only the group's first element itself gets the heading.
         */
        val isFirstInGroup: Boolean
            get() = group.items.firstOrNull() === item
    }

    /**
     * ViewModelの持つグループの一覧を、グループ順・グループ内の順のまま一行ずつに並べる。
     */
    fun histories(data: List<Any>): List<History> =
        data.filterIsInstance<HistoryItemGroup>().flatMap { group -> group.items.map { History(group, it) } }
}
