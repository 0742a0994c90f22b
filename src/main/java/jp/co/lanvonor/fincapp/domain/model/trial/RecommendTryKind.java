/*
 * Lists the kinds of recommended try lists, each constant pairing a string sent as a request
 * parameter with a separate string used for logging.
 */
package jp.co.lanvonor.fincapp.domain.model.trial;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RecommendTryKind {
    /**
     * おすすめのトライ一覧
     */
    ALL("", "recommended_to_you"),

    /**
     * この方のみんな
     */
    SAME_AUTHOR("same_author", "recommended_same_author"),

    /**
     * 同じタグのトライ一覧
     */
    SAME_TAG("same_author", "recommended_same_tag"),

    /**
     * 同じライフスタイルの人
     */
    SAME_PEOPLE_ACTIVITY("same_people_activity", "recommended_same_activity");

    /**
     * Computed once from values() at class initialization through the Kotlin enumEntries helper,
     * so getEntries hands every caller the same list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String requestParam;

    private final String logsParam;

    RecommendTryKind(String requestParam, String logsParam) {
        this.requestParam = requestParam;
        this.logsParam = logsParam;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getLogsParam() {
        return logsParam;
    }

    public final String getRequestParam() {
        return requestParam;
    }

}
