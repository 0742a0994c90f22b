/*
 * Declares an interface with no members, so implementers take on no methods.
 */
package co.jp.lanvonor.data.popupnotification;

public interface PopupNotificationDataStore {
}
