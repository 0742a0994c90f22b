package co.jp.lanvonor.data.trydetail

import com.lanvonor.domain.common.model.newtrial.detail.FincTryDetail
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Keeps the last fetched detail of each try content in Room. A detail saved again updates its
 * content row and its components in place and drops the components it no longer has: the component
 * at position i of content c is row c * COMPONENT_ID_BASE + i + 1, with the data object as JSON.
 */
class LocalTryDetailDataStore(private val dao: TryDetailDao) {
    private val gson = Gson()

    fun save(detail: FincTryDetail): Completable = Completable.fromAction {
        val content = detail.fincTryContent
        val contentId = content.id.toLong()
        dao.upsertTryDetail(
            TryContentEntity(
                id = contentId,
                permalinkHash = content.permalinkHash,
                urlScheme = content.urlScheme,
                title = content.title,
                contentType = content.contentType,
                isMyContent = content.isMyContent,
                isMyTryTodo = content.isMyTryTodo,
                isOfficial = content.isOfficial,
                myTryDonesCount = content.myTryDonesCount,
                tryDonesCount = content.tryDonesCount,
                isLikedByMe = content.isLikedByMe,
                createdAt = content.createdAt,
                updatedAt = content.updatedAt,
                publishedAt = content.publishedAt
            ),
            detail.components.mapIndexed { index, it ->
                TryComponentEntity(
                    id = contentId * COMPONENT_ID_BASE + index + 1,
                    contentId = contentId,
                    type = it.type,
                    data = it.data?.let { data -> gson.toJson(data) },
                    separatorType = it.presentation,
                    logIdentifier = it.logIdentifier
                )
            }
        )
    }

    fun fetch(permalinkHash: String): Single<TryDetailEntity> = dao.fetchTryDetail(permalinkHash)

    companion object {
        private const val COMPONENT_ID_BASE = 10_000L
    }
}
