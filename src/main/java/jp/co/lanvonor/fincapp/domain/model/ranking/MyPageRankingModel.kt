/*
 * Builds the condensed ranking shown on My Page from a community ranking detail. The init block
 * turns anchor users and ranked users into RankingUser values, flagging ranked users whose ids
 * match an anchor. It then passes both lists to getMyPageRankingUsers, which picks at most four
 * users around the current user and orders them by the anchor position. Title, code, update time
 * and ribbon flag are copied unchanged.
 */
package jp.co.lanvonor.fincapp.domain.model.ranking

import co.jp.lanvonor.domain.ranking.AnchorPosition
import co.jp.lanvonor.domain.ranking.RankingUser
import co.jp.lanvonor.domain.ranking.toRankingUser
import com.lanvonor.domain.common.model.ranking.CommunityWindowRankingDetail
import java.util.Date

class MyPageRankingModel (
    rankingDetail: CommunityWindowRankingDetail,
    currentUserId: Long
) {
    /**
     * Holds at most four users, in the order chosen by the anchor position.
     */
    val rankingUsers: List<RankingUser>

    val title: String
    val rankingCode: String
    val dataUpdatedAt: Date?
    val isRibboned: Boolean

    init {
        // Every anchor entry is flagged as an anchor; a null anchor list becomes an empty list.
        val allAnchorRankingUsers = rankingDetail.anchorRankingUsers?.asSequence()?.map { anchorUser ->
            anchorUser.toRankingUser(
                userId = currentUserId,
                isAnchorUser = true
            )
        }?.toList() ?: listOf()

        // This is a lazy Sequence, so it is walked again for each contains call in the mapping
        // below.
        val anchorUserIds = allAnchorRankingUsers.asSequence().map { it.fincUserId.toInt() }

        val allRankingUsers = rankingDetail.rankingUsers.asSequence().map { rankingUser ->
            rankingUser.toRankingUser(
                currentUserId,
                anchorUserIds.contains(rankingUser.userPublicInfo.fincUserId)
            )
        }.toList()

        // The picking runs here, after both lists are built, because it needs the anchor flags set
        // above.
        rankingUsers = getMyPageRankingUsers(
            allUsers = allRankingUsers,
            anchorUsers = allAnchorRankingUsers,
            includesAnchorUsersOnRanking = rankingDetail.includesAnchorUsersOnRanking,
            anchorPosition = AnchorPosition.parse(rankingDetail.anchorPosition)
        )

        title = rankingDetail.title
        rankingCode = rankingDetail.rankingCode
        dataUpdatedAt = rankingDetail.dataUpdatedAt
        isRibboned = rankingDetail.isRibboned
    }

    /**
     * マイページに表示するユーザー配列を作成.
     */
    private fun getMyPageRankingUsers(
        allUsers: List<RankingUser>,
        anchorUsers: List<RankingUser>,
        includesAnchorUsersOnRanking: Boolean,
        anchorPosition: AnchorPosition
    ): List<RankingUser> {
        // At most four entries are kept: the current user plus three anchors reaches four, and
        // each later step adds only while the list is below four.
        val myPageRankingUsers = mutableListOf<RankingUser>()
        // rankの順にソートする
        val sortUsers = allUsers.sortedBy { it.rank }

        // 自分のユーザーを取得する
        val me = sortUsers.firstOrNull { it.isMe }
        me?.let { myPageRankingUsers.add(it) }
        // Takes at most the first three anchors and drops any that is already in the list as the
        // current user.
        val results = if(anchorUsers.size <= 3) {
            anchorUsers
        } else {
            anchorUsers.subList(0, 3)
        }.filter { anchorUser ->
            !myPageRankingUsers.asSequence().map { it.fincUserId }.contains(anchorUser.fincUserId)
        }
        myPageRankingUsers.addAll(results)

        // アンカーユーザーで不十分な場合1位、自分の次と前のユーザーを抜き出す。
        // それでも足りない場合はランクのいい・前後のユーザーを抜き出す
        // アンカーユーザーが入っているが1位がいない場合、1位を抜き出す
        if (myPageRankingUsers.size < 4) {
            val rank1User = sortUsers.firstOrNull { user ->
                user.rank == 1 && !myPageRankingUsers.asSequence()
                    .map { it.fincUserId }.contains(user.fincUserId)
            }

            rank1User?.run {
                // The rank-1 user goes to the front; the closing sort decides the final order.
                myPageRankingUsers.add(0, this)
            }
        }

        // Example with ten users ranked 1 to 10, the current user at rank 5 and no anchors: [5]
        // becomes [1, 5], then [4, 1, 5], then [4, 1, 5, 6], and the NORMAL sort returns 1, 4, 5,
        // 6.
        val myIndex = sortUsers.indexOfFirst { it.isMe }
        if (myIndex != -1) {
            if (myPageRankingUsers.size < 4) {
                val backIndex = myIndex -1
                if (backIndex >= 0) {
                    if (!myPageRankingUsers.asSequence().map { it.fincUserId }
                            .contains(sortUsers[backIndex].fincUserId)
                    ) {
                        // The user ranked just above the current user is inserted at the front.
                        myPageRankingUsers.add(0, sortUsers[backIndex])
                    }
                }
            }

            if (myPageRankingUsers.size < 4) {
                val nextIndex = myIndex + 1
                if (nextIndex >= 0 &&
                    nextIndex < sortUsers.size &&
                    !myPageRankingUsers.asSequence().map { it.fincUserId }
                        .contains(sortUsers[nextIndex].fincUserId)
                ) {
                    // The user ranked just below the current user is added at the end.
                    myPageRankingUsers.add(sortUsers[nextIndex])
                }
            }
        }

        if (myPageRankingUsers.size < 4) {
            val remainingUsers = sortUsers.asSequence().filter { user ->
                !myPageRankingUsers.asSequence().map { it.fincUserId }
                    .contains(user.fincUserId)
            }.toList()

            if (
                remainingUsers.isNotEmpty() &&
                remainingUsers.size > (4 - myPageRankingUsers.size)
            ) {
                // The gap is filled from the best ranks: with two entries and five remaining
                // users, only the first two are taken.
                myPageRankingUsers.addAll(remainingUsers.subList(0, 4 - myPageRankingUsers.size))
            } else {
                myPageRankingUsers.addAll(remainingUsers)
            }
        }

        // アンカーの表示位置に応じて並び替える
        return when (anchorPosition) {
            AnchorPosition.TOP -> {
                // Anchors get key 0 and so come before ranked users; sortedWith is stable, so ties
                // keep their insertion order.
                myPageRankingUsers.sortedWith { user, target ->
                    val rankUser = if(user.isAnchorUser) 0 else user.rank
                    val rankTarget = if(target.isAnchorUser) 0 else target.rank
                    compareValues(rankUser, rankTarget)
                }
            }
            AnchorPosition.BOTTOM -> {
                // 一番下に配置させるためにアンカーの場合はランキング上の一番下に配置
                myPageRankingUsers.sortedWith { user, target ->
                    val rankUser = if (user.isAnchorUser) {
                        // Anchors get one more than the highest rank, which places them after
                        // every ranked user. The value is worked out again on every comparison.
                        sortUsers.asSequence().sortedBy { it.rank }.mapNotNull { it.rank }.last() + 1
                    } else {
                        user.rank
                    }
                    val rankTarget = if (target.isAnchorUser) {
                        sortUsers.asSequence().sortedBy { it.rank }.mapNotNull { it.rank }.last() + 1
                    } else {
                        target.rank
                    }
                    compareValues(rankUser, rankTarget)
                }
            }
            AnchorPosition.NORMAL -> {
                // Anchors move to the front only when they are not part of the ranking. Otherwise
                // they sort by their own rank.
                myPageRankingUsers.sortedWith { user, target ->
                    val rankUser = if (!includesAnchorUsersOnRanking && user.isAnchorUser) {
                        0
                    } else {
                        user.rank
                    }
                    val rankTarget = if (!includesAnchorUsersOnRanking && target.isAnchorUser) {
                        0
                    } else {
                        target.rank
                    }
                    compareValues(rankUser, rankTarget)
                }
            }
        }
    }

    companion object
}
