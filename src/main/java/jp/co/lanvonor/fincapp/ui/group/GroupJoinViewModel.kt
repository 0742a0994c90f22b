/*
 * Bridges GroupJoinUseCase's joinedGroupStatus stream to the three LiveData outputs the activity
 * observes. The subscription is made once in init, so acceptGroupEntry only triggers the use case,
 * and its results return through that stream. Failures are split by error type, successes carry
 * the group status, and InProgress is ignored.
 */
package jp.co.lanvonor.fincapp.ui.group

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.grouper.GroupJoinUseCase
import com.lanvonor.domain.grouper.GrouperGroupStatus
import com.lanvonor.domain.grouper.Signature
import io.reactivex.disposables.CompositeDisposable
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.FincAppActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker

class GroupJoinViewModel(
        private val groupJoinUseCase : GroupJoinUseCase
) : ViewModel() {
    /**
     * Each outcome pairs a private mutable holder with a read-only public view, so only this class
     * can emit.
     */
    private val joinedGroupLiveData = MutableLiveData<GrouperGroupStatus>()
    val joinedGroup: LiveData<GrouperGroupStatus> = joinedGroupLiveData
    private val groupNotFoundErrorLiveData = MutableLiveData<Throwable>()
    val groupNotFoundError: LiveData<Throwable> = groupNotFoundErrorLiveData
    private val groupJoinErrorLiveData = MutableLiveData<Throwable>()
    val groupJoinError: LiveData<Throwable> = groupJoinErrorLiveData

    private val compositeDisposable = CompositeDisposable()

    init {
        compositeDisposable.add(groupJoinUseCase.joinedGroupStatus
                .subscribe {
                    when(it){
                        is Resource.Failure -> {
                            // A DataNotFoundException gets its own channel, so the activity can
                            // only close rather than possibly reopening the launch screen. Every
                            // other error goes to groupJoinError.
                            if(it.error is RepositoryException.DataNotFoundException){
                                groupNotFoundErrorLiveData.postValue(it.error)
                            } else {
                                groupJoinErrorLiveData.postValue(it.error)
                            }
                        }
                        is Resource.Success -> joinedGroupLiveData.postValue(it.data)
                        is Resource.InProgress -> Unit
                    }
                })
    }

    fun acceptGroupEntry(signature : Signature){
        groupJoinUseCase.acceptGroupEntry(signature)
    }

    override fun onCleared() {
        super.onCleared()
        // The use case is disposed along with the subscription held in compositeDisposable.
        groupJoinUseCase.dispose()
        compositeDisposable.dispose()
    }

    /**
     * Builds a click event named "group_join" with the signature text and clicked_from as extras.
     * It then hands the event to the shared KinesisFirehoseTracker instance.
     */
    fun sendClickLog(screenName: String, signature: Signature, clickedFrom: String) {
        val fincAppActionLog: FincAppActionLog =
            ClickEventLog(screenName = screenName, name = "group_join")
        fincAppActionLog.appendExtra("signature", signature.signature)
        fincAppActionLog.appendExtra("clicked_from", clickedFrom)
        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(fincAppActionLog)
    }
}
