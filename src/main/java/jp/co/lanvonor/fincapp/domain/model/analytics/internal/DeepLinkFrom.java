/*
 * Lists the screens a deep link can be opened from, each carrying the lowercase string returned by
 * getValue. The string need not match the constant name: CHAT gives "message" and OTHER_PAGE gives
 * "others".
 */
package jp.co.lanvonor.fincapp.domain.model.analytics.internal;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DeepLinkFrom {
    CHAT("message"),
    WEB("webview"),
    NOTIFICATIONS("notifications"),
    CONCIERGE("concierge"),
    NOTIFICATION_DIALOG("notification_dialog"),
    FINCREW_TASK("fincrew_task"),
    TRY_LIST("try_list"),
    OTHER_PAGE("others"),
    QR_CODE_SCANNER("qr_code_scanner"),
    MYPAGE_STEPS("mypage_steps"),
    PRESENT_BOX("present_box"),
    MISSION_DETAIL("mission_detail"),
    NPS_WINDOW("nps_window"),
    TRY_MARKDOWN_DETAIL("try_markdown_detail"),
    WALLET("wallet"),
    PROGRAM_MISSION("program_mission"),
    UNDEFINED("undefined");

    /**
     * Built once at class initialization from values(). getEntries therefore returns the constants
     * in declaration order, ending with UNDEFINED, without copying an array on each call.
     */
    private static final EnumEntries<DeepLinkFrom> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    public final String getValue() {
        return this.value;
    }

    public static EnumEntries<DeepLinkFrom> getEntries() {
        return ENTRIES;
    }

    private DeepLinkFrom(String value) {
        this.value = value;
    }
}
