/*
 * Lists notification kinds, each paired with a fixed string that getFrom returns, such as CHAT
 * with "message".
 */
package jp.co.lanvonor.fincapp.domain.model.pushnofitication;

public enum PushNotificationKind {
    CHAT("message"),
    TIMELINE("timeline"),
    PROFILE("profile"),
    ELEARNING("attention_elerning"),
    TASK("m_tasks"),
    URL("url"),
    NONE("none"),
    AI_CHAT("ai_chat");

    private final String from;

    PushNotificationKind(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
