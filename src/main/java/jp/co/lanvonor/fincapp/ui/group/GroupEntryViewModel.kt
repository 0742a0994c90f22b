/*
 * Connects a group-entry use case to the UI. Its two status publishers become LiveData, and the
 * two methods only forward requests. Their results arrive through those streams, not as return
 * values.
 */
package jp.co.lanvonor.fincapp.ui.group

import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.RepositoryException
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.grouper.GroupEntryUseCase
import com.lanvonor.domain.grouper.GrouperGroupUniqueIdentifier
import javax.inject.Inject

class GroupEntryViewModel @Inject constructor(private val groupEntryUseCase: GroupEntryUseCase) :
    ViewModel() {

    val grouperGroup = LiveDataReactiveStreams.fromPublisher(groupEntryUseCase.grouperGroupStatus)
    val joinedGroup = LiveDataReactiveStreams.fromPublisher(groupEntryUseCase.joinedGroupStatus)
    /**
     * This reads the same publisher as grouperGroup. It is true only for a Failure caused by
     * DataNotFoundException, and false for progress, success or any other error.
     */
    val groupNotFound = LiveDataReactiveStreams.fromPublisher(
        groupEntryUseCase.grouperGroupStatus
            .map { it is Resource.Failure && it.error is RepositoryException.DataNotFoundException }
    )

    fun showGroupInfo(groupUniqueIdentifier: GrouperGroupUniqueIdentifier) {
        groupEntryUseCase.fetchGrouperGroup(groupUniqueIdentifier)
    }

    fun acceptGroupEntry() {
        groupEntryUseCase.acceptGroupEntry()
    }

}
