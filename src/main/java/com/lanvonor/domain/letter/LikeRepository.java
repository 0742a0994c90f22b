/*
 * Declares an asynchronous fetch of Likes for one letter message UUID and message type.
 */
package com.lanvonor.domain.letter;

import io.reactivex.Single;

public interface LikeRepository {
	Single<Likes> fetchListByMessageUuid(String letterMessageUuid, String messageType);
}
