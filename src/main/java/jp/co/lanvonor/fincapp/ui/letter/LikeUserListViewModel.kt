/*
 * Exposes a paged list of users who liked a message. Each resource from the use case's likes
 * stream is merged into the current LikeUsersViewData and posted to likeUsers, while
 * likeUsersLoadStatus carries only the load state. fetch must run first to seed the list, and
 * fetchNext then follows the stored cursor.
 */
package jp.co.lanvonor.fincapp.ui.letter

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.letter.FetchLikesUseCase
import com.lanvonor.domain.util.SchedulerProvider
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

class LikeUserListViewModel(
    schedulerProvider: SchedulerProvider,
    private val fetchLikesUseCase: FetchLikesUseCase
) : ViewModel() {

  private val compositeDisposable = CompositeDisposable()

  private val likeUsersLiveData = MutableLiveData<LikeUsersViewData>()

  val likeUsers: LiveData<LikeUsersViewData> = likeUsersLiveData

  /**
   * Each observer subscribes to the likes stream through LiveDataReactiveStreams, and each
   * resource is reduced to its state with the payload dropped.
   */
  val likeUsersLoadStatus: LiveData<Resource<Unit>> =
      LiveDataReactiveStreams.fromPublisher(fetchLikesUseCase.likes.map {
        when (it) {
          is Resource.InProgress -> Resource.inProgress()
          is Resource.Failure -> Resource.failure(it.message, it.error)
          is Resource.Success -> Resource.success(Unit)
        }
      })

  init {
    compositeDisposable.add(fetchLikesUseCase.likes
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.io())
        .subscribe { resource ->
          likeUsersLiveData.value?.let {
            val merged = it.mergeNextResource(resource)
            if (merged != null) likeUsersLiveData.postValue(merged)
          }
        })
  }

  fun fetch(messageUuid: String) {
    fetchLikesUseCase.clear()
    // Seeded before the request so the first page has an empty list and a null cursor to merge
    // into.
    likeUsersLiveData.value = LikeUsersViewData.empty(messageUuid)
    fetchLikesUseCase.fetch(messageUuid, null)
  }

  /**
   * This does nothing until fetch() has run, nor once the last page (no cursor) has arrived.
   */
  fun fetchNext() {
    val data = likeUsersLiveData.value ?: return
    fetchLikesUseCase.fetch(data.messageUuid, data.cursor ?: return)
  }

  override fun onCleared() {
    // The stream subscription is disposed before the use case itself.
    compositeDisposable.dispose()
    fetchLikesUseCase.dispose()
    super.onCleared()
  }
}
