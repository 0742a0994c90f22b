/*
 * Builds the chat room list screen by merging a newest-first history of rooms with an optional
 * professional section into one LiveData of rows. The init block subscribes to the history stream
 * and wires a mediator whose two sources rebuild the rows whenever either side changes. fetch,
 * refresh, paging, update and remove only call the use cases, whose streams then push new data
 * back through those sources. request resolves an access token, opens a room over the network by
 * target type and publishes the result. The log methods send view and click events, and onCleared
 * disposes both use cases and every subscription.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvonor.domain.common.legacy.Resource
import com.lanvonor.domain.common.model.FincChatRoomMessages
import com.lanvonor.domain.fichat.FiChatRoomSummary
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fichat.OldChatRoomListUseCase
import com.lanvonor.domain.fichat.Professional
import com.lanvonor.domain.fichat.ProfessionalUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import jp.co.lanvonor.analytics.tracking.models.internal.ClickEventLog
import jp.co.lanvonor.analytics.tracking.models.internal.ViewEventLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.FincApplication
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.common.WebComponent
import jp.co.fincapp.R

class ChatRoomListViewModel(
    private val oldChatRoomListUseCase: OldChatRoomListUseCase,
    private val professionalUseCase: ProfessionalUseCase,
) : ViewModel() {

    companion object {
        /**
         * Computed once and shared by every log event this class sends.
         */
        private val SCREEN_NAME = Screen.ChatList().string
    }

    /**
     * Stays null until the first history emission, and the professional source below checks for
     * that null.
     */
    private val chatRoomHistoryListLiveData = MutableLiveData<List<FiChatRoomSummary>>()

    /**
     * Pairs the target type passed to request with the messages returned for it, so observers can
     * tell which kind of room opened.
     */
    private val _requestedChatRoom = MutableLiveData<Pair<Int, FincChatRoomMessages>>()
    val requestedChatRoom: LiveData<Pair<Int, FincChatRoomMessages>> = _requestedChatRoom

    /**
     * fromPublisher subscribes only while this LiveData is active, which here means while the
     * mediator has an observer; its value is null until the publisher emits.
     */
    private val professionalLiveData =
        LiveDataReactiveStreams.fromPublisher(professionalUseCase.getProfessional())

    private val chatRoomListMediator = MediatorLiveData<List<ChatRoomListItem>>()
    val chatRoomList: LiveData<List<ChatRoomListItem>> = chatRoomListMediator

    private val compositeDisposable = CompositeDisposable()

    init {
        // sortedBy orders by latestSentAt ascending and reversed flips it to newest first, e.g.
        // times 3, 1, 2 become 3, 2, 1. postValue is used because emissions may arrive off the
        // main thread.
        oldChatRoomListUseCase.chatRoomList.subscribe { fiChatRoomSummaryCollection ->
            chatRoomHistoryListLiveData.postValue(
                fiChatRoomSummaryCollection.allElements.sortedBy { it.latestSentAt }.reversed(),
            )
        }.addToDisposable()

        chatRoomListMediator.run {
            // Every history emission sets a value: the header followed by the histories, with the
            // professional section first when the latest professional value maps to one. An empty
            // history still yields the header alone.
            addSource(chatRoomHistoryListLiveData) { chatRoomSummaries ->
                val professional = professionalLiveData.value?.getProfessionalSection()
                val histories = chatRoomSummaries.map(ChatRoomListItem::History)
                value = if (professional == null) {
                    listOf(ChatRoomListItem.HistorySectionHeader) + histories
                } else {
                    listOf(professional, ChatRoomListItem.HistorySectionHeader) + histories
                }
            }
            // Writes a value only when at least one side is available; if both are null the
            // previous rows stay. Before any history arrives, the list holds just the section,
            // with no header.
            addSource(professionalLiveData) { professionals ->
                val professionalSection = professionals?.getProfessionalSection()
                val histories = chatRoomHistoryListLiveData.value?.map(ChatRoomListItem::History)

                if (professionalSection != null && histories != null) {
                    value = listOf(professionalSection, ChatRoomListItem.HistorySectionHeader) + histories
                }
                if (professionalSection != null && histories == null) {
                    value = listOf(professionalSection)
                }
                if (professionalSection == null && histories != null) {
                    value = listOf(ChatRoomListItem.HistorySectionHeader) + histories
                }
            }
        }
    }

    /**
     * Any Resource state other than Success, and a NoProfessional result, both map to null, which
     * hides the section. The web component takes its URL from
     * Professional.ProfessionalSection.navUrl.
     */
    private fun Resource<Professional>.getProfessionalSection(): ChatRoomListItem.ProfessionalSection? =
        if (this is Resource.Success) {
            when (val professional = data) {
                is Professional.ProfessionalSection -> {
                    ChatRoomListItem.ProfessionalSection(
                        sectionTitle = professional.sectionTitle,
                        navigationTitle = professional.navigationTitle,
                        rooms = professional.rooms,
                        webComponent = WebComponent(
                            url = Professional.ProfessionalSection.navUrl,
                            titleRes = R.string.finc_play_webview_title,
                        ),
                    )
                }
                is Professional.NoProfessional -> null
            }
        } else {
            null
        }

    /**
     * The history side uses getChatRoomList here and refresh in refresh(); the professional side
     * is fetched the same way in both.
     */
    fun fetch() {
        oldChatRoomListUseCase.getChatRoomList()
        professionalUseCase.fetch()
    }

    fun refresh() {
        oldChatRoomListUseCase.refresh()
        professionalUseCase.fetch()
    }

    /**
     * Loads further history through the use case; new rows arrive through the same history stream.
     */
    fun showNextPage() {
        oldChatRoomListUseCase.getNextPage()
    }

    fun updateRoom(chatRoomSummary: FiChatRoomSummary) {
        oldChatRoomListUseCase.updateRoom(chatRoomSummary)
    }

    fun removeRoom(fiChatRoomId: FiChatRoomUniqueIdentifier.FiChatRoomId) {
        oldChatRoomListUseCase.removeRoom(fiChatRoomId)
    }

    /**
     * The token is read and the network call runs on the io scheduler. Each supported targetType
     * selects one chat service call with the chat id and the token, and the result is delivered on
     * the main thread.
     */
    fun request(context: Context, targetType: Int, chatId: Int) {
        FincApplication.instance.repository
            .accessToken
            .toObservable()
            .map {
                it.rawValue
            }
            .subscribeOn(Schedulers.io())
            .flatMap<FincChatRoomMessages?> { accessToken ->
                val service =
                    FincServiceFactory.getInstance(context).createChatServiceWithOutHeader()
                // Opens or creates the chat room matching the target type
                when (targetType) {
                    5 ->
                        service.showChatCoachingRoom(chatId, 1, 20, accessToken)
                    2 ->
                        service.startDirectChat(chatId, accessToken)
                    7 ->
                        service.createBroadcastGroupChatRoom(chatId, accessToken)
                    1 ->
                        service.withAdminStartDirectChat(chatId, accessToken)
                    3 ->
                        service.withOfficialAccountStartDirectChat(chatId, accessToken)
                    else -> null
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(
                object : DisposableObserver<FincChatRoomMessages?>() {
                    // observeOn switched to the main thread, so the value can be set directly
                    // rather than posted.
                    override fun onNext(fincChatRoomMessages: FincChatRoomMessages) {
                        _requestedChatRoom.value = targetType to fincChatRoomMessages
                    }
                    // Failures are only printed, so requestedChatRoom keeps its previous value and
                    // observers get no signal.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {
                    }
                },
            )
            .addToDisposable()
    }

    /**
     * Only professional section rows log a view event; history rows and the header are ignored.
     */
    fun sendLogOnChatRoomListItemView(item: ChatRoomListItem) {
        when (item) {
            is ChatRoomListItem.ProfessionalSection -> {
                val log = ViewEventLog(SCREEN_NAME, "to_specialist_top_button")
                log.appendExtra("position_name", "top")

                KinesisFirehoseTracker.getInstance()
                    .saveFincAppActionLog(log)
            }
            else -> {
            }
        }
    }

    /**
     * The click counterpart of the section view log, with the same event name and position.
     */
    fun sendLogOnNavigationSectionClick() {
        val log = ClickEventLog(SCREEN_NAME, "to_specialist_top_button")
        log.appendExtra("position_name", "top")

        KinesisFirehoseTracker.getInstance()
            .saveFincAppActionLog(log)
    }

    /**
     * The id and index are sent as strings under group_id and index.
     */
    fun sendLogOnProfessionalView(id: Int, index: Int) {
        val log = ViewEventLog(SCREEN_NAME, "specialist_list")
        log.appendExtra("position_name", "top")
        log.appendExtra("group_id", id.toString())
        log.appendExtra("index", index.toString())

        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    fun sendLogOnProfessionalClick(id: Int, index: Int) {
        val log = ClickEventLog(SCREEN_NAME, "specialist_list")
        log.appendExtra("position_name", "top")
        log.appendExtra("group_id", id.toString())
        log.appendExtra("index", index.toString())

        KinesisFirehoseTracker.getInstance().saveFincAppActionLog(log)
    }

    /**
     * Both use cases are disposed before this class's own subscriptions, then super runs.
     */
    override fun onCleared() {
        professionalUseCase.dispose()
        oldChatRoomListUseCase.dispose()
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Ties a subscription to compositeDisposable so onCleared stops it.
     */
    private fun Disposable.addToDisposable() {
        compositeDisposable.add(this)
    }
}
