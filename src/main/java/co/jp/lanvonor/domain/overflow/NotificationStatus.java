/*
 * A readable and writable notified flag, exposed as a getter/setter pair.
 */
package co.jp.lanvonor.domain.overflow;

/**
 * 通知済みかどうかの状態を保持する用のインターフェース
 */
public interface NotificationStatus {
    boolean isNotified();
    void setNotified(boolean isNotified);
}
