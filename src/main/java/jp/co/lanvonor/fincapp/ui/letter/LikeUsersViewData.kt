/*
 * Holds the likes gathered so far for one message, the cursor for the next page and the status of
 * the first load. mergeNextResource folds each incoming resource into a new copy.
 */
package jp.co.lanvonor.fincapp.ui.letter

import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.letter.Likes

data class LikeUsersViewData(
    val messageUuid: String,
    val cursor: String?,
    val data: List<LikeUserViewData>,
    val initialLoadStatus: InitialLoadStatus
) {

  val showErrorView: Boolean
    get() = initialLoadStatus == InitialLoadStatus.FAILURE

  val shouldSubmitData: Boolean
    get() = initialLoadStatus == InitialLoadStatus.SUCCESS

  /**
   * On Success the page is appended and the cursor replaced, so 20 held items plus a 10-item page
   * gives 30, and a null cursor marks the last page.
   */
  fun mergeNextResource(resource: Resource<Likes>) = when (resource) {
    is Resource.InProgress -> copyWithNextInitialLoadedStatus(InitialLoadStatus.IN_PROGRESS)
    is Resource.Failure -> copyWithNextInitialLoadedStatus(InitialLoadStatus.FAILURE)
    is Resource.Success -> copy(
        cursor = resource.data.cursor,
        data = data + resource.data.data.map { LikeUserViewData(it) },
        initialLoadStatus = InitialLoadStatus.SUCCESS
    )
  }

  /**
   * Once any page has loaded, a later InProgress or Failure keeps SUCCESS, so the error view shows
   * only when the first load fails.
   */
  private fun copyWithNextInitialLoadedStatus(status: InitialLoadStatus) =
      if (initialLoadStatus == InitialLoadStatus.SUCCESS) copy() else copy(initialLoadStatus = status)

  companion object {
    fun empty(messageUuid: String) = LikeUsersViewData(
        messageUuid = messageUuid,
        cursor = null,
        data = emptyList(),
        initialLoadStatus = InitialLoadStatus.IN_PROGRESS
    )
  }

  enum class InitialLoadStatus { IN_PROGRESS, FAILURE, SUCCESS }
}
