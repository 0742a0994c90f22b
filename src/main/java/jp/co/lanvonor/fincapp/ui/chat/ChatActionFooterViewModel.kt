/*
 * Holds the latest selection list and footer status in BehaviorSubjects, so each new observer gets
 * the current value at once. init emits NONE, so status observers always get a value. Selection
 * observers wait until the first setSelectionItemList call.
 */
package jp.co.lanvonor.fincapp.ui.chat

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class ChatActionFooterViewModel {
  private val selectionItemSubject = BehaviorSubject.create<List<Any?>>()
  private val actionFooterStatusSubject = BehaviorSubject.create<ChatActionFooterStatus>()

  init {
    setActionFooterStatus(ChatActionFooterStatus.NONE)
  }

  fun getSelectionItemListObservable(): Observable<List<Any?>> {
    return selectionItemSubject
  }

  fun getActionFooterStatusSubjectObservable(): Observable<ChatActionFooterStatus> {
    return actionFooterStatusSubject
  }

  fun setSelectionItemList(selectionList: List<Any?>) {
    selectionItemSubject.onNext(selectionList)
  }

  fun setActionFooterStatus(status: ChatActionFooterStatus) {
    actionFooterStatusSubject.value
    actionFooterStatusSubject.onNext(status)
  }
}
