/*
 * Lists the four chat footer states (keyboard, stamp, chat bot, none) and exposes them through a
 * Kotlin EnumEntries list built once from values().
 */
package jp.co.lanvonor.fincapp.ui.chat;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ChatActionFooterStatus {
    SHOW_KEY_BOARD, STAMP, CHAT_BOT, NONE;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
