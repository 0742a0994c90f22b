/*
 * Turns a fetched try detail into the TryDetail the screen uses. It pulls the header data out of
 * the component list and builds one TryDetailInfo from it and the content record. It then maps
 * every component with a TryDetailComponentMapper that shares that info. The resulting list always
 * ends with a paging component.
 */
package jp.co.lanvonor.fincapp.domain.network

import android.app.Application

import co.jp.lanvonor.domain.common.Movie
import co.jp.lanvonor.domain.newtrial.TryDetail
import co.jp.lanvonor.domain.newtrial.TryDetailHeader
import co.jp.lanvonor.domain.newtrial.TryDetailInfo
import co.jp.lanvonor.domain.newtrial.TryPagingComponent

import com.lanvonor.domain.common.model.newtrial.FincTryDetailHeaderData
import com.lanvonor.domain.common.model.newtrial.detail.FincTryDetail

import io.reactivex.functions.Function

class TryDetailMapper(private val application: Application) :
  Function<FincTryDetail, TryDetail> {

  private val imageMapper = ImageAggregateImageMapper()

  override fun apply(content: FincTryDetail): TryDetail {
    // first throws NoSuchElementException if no component carries FincTryDetailHeaderData, so a
    // detail without a header component cannot be mapped.
    val dataHeader = content.components.first { it.data is FincTryDetailHeaderData }.data as FincTryDetailHeaderData
    val movie = if (dataHeader.movie != null) {
      // The thumbnail URL fills both the second and the third argument of Movie.
      Movie(
        dataHeader.movie!!.url,
        dataHeader.movie!!.thumb.url,
        dataHeader.movie!!.thumb.url,
        dataHeader.movie!!.width,
        dataHeader.movie!!.height
      )
    } else {
      null
    }
    val tryDetailInfo = TryDetailInfo(
      id = content.fincTryContent.id,
      permalinkHash = content.fincTryContent.permalinkHash,
      header = TryDetailHeader(
        title = content.fincTryContent.title,
        image = imageMapper.apply(dataHeader.image),
        movie = movie,
        tryLikeCount = dataHeader.tryLikeCount
      ),
      urlScheme = content.fincTryContent.urlScheme,
      contentType = content.fincTryContent.contentType,
      isMyContent = content.fincTryContent.isMyContent,
      isOfficial = content.fincTryContent.isOfficial,
      isLikedByMe = content.fincTryContent.isLikedByMe,
      myTryDonesCount = content.fincTryContent.myTryDonesCount,
      tryDonesCount = content.fincTryContent.tryDonesCount,
      createdAt = content.fincTryContent.createdAt,
      updatedAt = content.fincTryContent.updatedAt,
      publishedAt = content.fincTryContent.publishedAt
    )

    val detailComponentMapper =
      TryDetailComponentMapper(
        application,
        tryDetailInfo
      )
    // Each component may map to several display items, so the per-component lists are flattened.
    // For example, components mapping to 1, 2 and 0 items give 3 items, and the paging component
    // makes 4.
    return TryDetail(
      tryDetailInfo,
      content.components
        .map { detailComponentMapper.apply(it) }
        .flatten()
        .toMutableList()
        .apply {
          // ページネーションの処理
          add(TryPagingComponent())
        }
    )
  }
}
