package evmero;

import java.util.List;

/**
 * Snapshot of a room; the list getters are raw, so callers cast the elements.
 */
public interface ChatRoom {
    boolean getFormEnabled();
    int getUnreadCount();
    boolean getHasNextPage();
    String getTitle();
    String getSubtitle();
    List getChatLogs();
    List getFunctionalMenuComponents();
    List getOptionMenuItems();
    boolean isAccessible();
    List getUnconfirmedMessageIds();
    MessageId getOldestUnreadMessageId();
    RoomId getChatRoomId_2();
}
