package evmero;

import io.reactivex.Single;

public interface OpenChatRoomStrategy {
    /**
     * Returns an untyped Single; the caller casts its result.
     */
    Single openChatRoom(int requestCode);
}
