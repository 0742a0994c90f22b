/*
 * Models the actions in a message's popup menu: each case holds the id it acts on and a fixed
 * title from the companion constants.
 */
package com.lanvonor.domain.newchat

sealed interface MenuItem {

    val id: Long
    val title: String

    /**
     * Title is not a constructor parameter, so equality depends only on the case and the id.
     */
    data class Delete(override val id: Long) : MenuItem {
        override val title: String = POPUP_MENU_ITEM_TITLE_DELETE
    }

    data class Copy(override val id: Long,) : MenuItem {
        override val title: String = POPUP_MENU_ITEM_TITLE_COPY
    }

    data class Hidden(override val id: Long) : MenuItem {
        override val title: String = POPUP_MENU_ITEM_TITLE_HIDE
    }

    data class Report(override val id: Long) : MenuItem {
        override val title: String = POPUP_MENU_ITEM_TITLE_REPORT
    }

    companion object {
        const val POPUP_MENU_ITEM_TITLE_DELETE = "削除"
        const val POPUP_MENU_ITEM_TITLE_COPY = "コピー"
        const val POPUP_MENU_ITEM_TITLE_HIDE = "非表示"
        const val POPUP_MENU_ITEM_TITLE_REPORT = "報告する"
    }
}
