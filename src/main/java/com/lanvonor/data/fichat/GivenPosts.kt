package com.lanvonor.data.fichat

import com.lanvonor.domain.common.model.FincChatPostMessage
import com.lanvonor.domain.common.model.FincChatRoomMessages
import io.reactivex.Single
import java.util.Collections

/**
 * The posts a direct room's data store has given its room (the room read, older and newer reads,
 * the room's own posts). The message uuids the room asks about are minted afresh at each conversion
 * (convertToChatReceivedMessage), so they name no post: the room asks about its oldest or newest
 * message, and those are the oldest and newest posts given. read answers a page of the room (pages
 * run from the newest posts, each oldest first).
 */
internal class GivenPosts(private val pageSize: Int) {
    private val ids = Collections.synchronizedSet(HashSet<Int>())

    fun add(posts: List<FincChatPostMessage>?) {
        posts?.forEach { ids.add(it.id) }
    }

    /** The posts older than the oldest given, from the page that holds the posts just older than those given. */
    fun older(read: (Int) -> Single<FincChatRoomMessages>): Single<FincChatRoomMessages> =
        read(ids.size / pageSize + 1).map { messages ->
            messages.chatRoom.postMessages?.let { posts ->
                val oldestGiven = posts.indexOfFirst { it.id in ids }
                if (oldestGiven >= 0) posts.subList(oldestGiven, posts.size).clear()
                add(posts)
            }
            messages
        }

    /** The posts newer than the newest given: the newest page's, and the next pages' while a page holds none given. */
    fun newer(read: (Int) -> Single<FincChatRoomMessages>, page: Int = 1): Single<FincChatRoomMessages> =
        read(page).flatMap { messages ->
            val posts = messages.chatRoom.postMessages ?: return@flatMap Single.just(messages)
            if (ids.isEmpty() || messages.chatRoom.endFlag || posts.any { it.id in ids }) {
                posts.subList(0, posts.indexOfLast { it.id in ids } + 1).clear()
                add(posts)
                Single.just(messages)
            } else {
                newer(read, page + 1).map { next ->
                    // A post sent meanwhile moves the pages on: the next page may repeat this page's oldest.
                    val nextPosts = next.chatRoom.postMessages.orEmpty()
                    posts.removeAll { post -> nextPosts.any { it.id == post.id } }
                    add(posts)
                    posts.addAll(0, nextPosts)
                    messages
                }
            }
        }
}
