/*
 * Backs a chat room screen by building a ChatUseCase around a room-opening strategy picked from
 * the room identifier, then turning the use case's RxJava streams into LiveData for the view. Each
 * chat room emission fans out into title, subtitle, menus, form state, paging state, local
 * broadcasts and a rebuilt message list. In that list, sortChatLogs merges chat logs, link
 * previews (OGP) and stamp images. User input flows the other way: text, stamp and image posts,
 * commands and menu taps go to the use case, or come back to the view as one-shot ModalState
 * requests. Posting an image needs an earlier startCameraOrImagePick so that a target path exists,
 * and onCleared disconnects and disposes every subscription.
 */
package jp.co.lanvonor.fincapp.ui.chat

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lanvonor.data.fichat.AdminChatRemoteDataStore
import com.lanvonor.data.fichat.AdminChatRepositoryImpl
import com.lanvonor.data.fichat.AmadeusRemoteDataStore
import com.lanvonor.data.fichat.AmadeusRepositoryImpl
import com.lanvonor.data.fichat.BroadcastPostGroupChatRemoteDataStore
import com.lanvonor.data.fichat.BroadcastPostGroupChatRepositoryImpl
import com.lanvonor.data.fichat.ChatBotRemoteDataStore
import com.lanvonor.data.fichat.ChatBotRepositoryImpl
import com.lanvonor.data.fichat.GroupChatRemoteDataStore
import com.lanvonor.data.fichat.GroupChatRepositoryImpl
import com.lanvonor.data.fichat.OGPDataStore
import com.lanvonor.data.fichat.OGPRepositoryImpl
import com.lanvonor.data.fichat.OfficialAccountChatRemoteDataStore
import com.lanvonor.data.fichat.OfficialAccountChatRepositoryImpl
import com.lanvonor.data.fichat.SocialGroupChatRemoteDataStore
import com.lanvonor.data.fichat.SocialGroupChatRepositoryImpl
import com.lanvonor.data.fichat.UserChatRemoteDataStore
import com.lanvonor.data.fichat.UserChatRepositoryImpl
import com.lanvonor.data.grouper.GrouperGroupRemoteDataStore
import com.lanvonor.data.grouper.GrouperGroupRepositoryImpl
import com.lanvonor.data.service.FincChatApiService
import com.lanvonor.data.service.FincDietCoachApiService
import com.lanvonor.data.service.FincSocialGroupApiService
import com.lanvonor.data.stamp.StampRemoteDataStore
import com.lanvonor.data.stamp.StampRepositoryImpl
import com.lanvonor.data.userblock.BlockedUsersRemoteDataStore
import com.lanvonor.data.userblock.BlockedUsersRepositoryImpl
import com.lanvonor.domain.fichat.ChatBotMenuItemCommand
import com.lanvonor.domain.fichat.CreateAdminChatStrategy
import com.lanvonor.domain.fichat.CreateBroadcastPostGroupChatStrategy
import com.lanvonor.domain.fichat.CreateOfficialAccountChatStrategy
import com.lanvonor.domain.fichat.CreateUserChatStrategy
import com.lanvonor.domain.fichat.DeeplinkMenuItem
import com.lanvonor.domain.fichat.FiChatCommandAction
import com.lanvonor.domain.fichat.FiChatMessagePostData
import com.lanvonor.domain.fichat.FiChatRoomSummary
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier
import com.lanvonor.domain.fichat.GetAdminChatStrategy
import com.lanvonor.domain.fichat.GetGroupChatStrategy
import com.lanvonor.domain.fichat.GetOfficialAccountChatStrategy
import com.lanvonor.domain.fichat.GetSocialGroupChatStrategy
import com.lanvonor.domain.fichat.GetUserChatStrategy
import com.lanvonor.domain.fichat.GroupInviteMenuItemAction
import com.lanvonor.domain.fichat.LeaveCommunityMenuItemCommand
import com.lanvonor.domain.fichat.LeavingCommunityMenuItemAction
import com.lanvonor.domain.fichat.PartnerServicePageRedirectMenuItem
import com.lanvonor.domain.fichat.RankingMenuItemAction
import com.lanvonor.domain.fichat.SocialGroupInviteMenuItemAction
import com.lanvonor.domain.fichat.SocialGroupMemberMenuItemAction
import com.lanvonor.domain.fichat.SocialGroupSettingMenuItemAction
import com.lanvonor.domain.fichat.VerticalComponent
import com.lanvonor.domain.stamp.Stamp
import com.lanvonor.socialgroup.common.FincMenuItem

import evmero.ChatLog
import evmero.ChatMenuItem
import evmero.ChatUseCase
import evmero.FunctionalMenuComponent
import evmero.OGP
import evmero.OGPHolder
import evmero.OpenChatRoomStrategy
import evmero.PostingMessageIdentifier
import evmero.RoomId

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import java.io.Serializable
import java.util.Date
import java.util.TimeZone

import jp.co.lanvonor.analytics.tracking.models.internal.ActionLog
import jp.co.lanvonor.analytics.tracking.tracker.KinesisFirehoseTracker
import jp.co.lanvonor.fincapp.api.FincServiceFactory
import jp.co.lanvonor.fincapp.domain.Screen
import jp.co.lanvonor.fincapp.domain.model.analytics.internal.DeepLinkFrom
import jp.co.lanvonor.fincapp.ui.common.SingleLiveEvent
import jp.co.lanvonor.fincapp.utils.CameraManager
import jp.co.lanvonor.fincapp.utils.FincAccountUtils
import jp.co.lanvonor.fincapp.utils.FincUrlSchemeUtils
import jp.co.fincapp.R

/**
 * The room identifier is fixed at construction and chooses the strategy, and so the repositories
 * and API services this instance uses for its whole life; it reaches the constructor through
 * Factory.
 */
class ChatViewModel(
    application: Application,
    chatRoomUniqueIdentifier: FiChatRoomUniqueIdentifier
) : AndroidViewModel(application) {

    /**
     * One-shot UI requests for the view. They are held in a SingleLiveEvent, which delivers each
     * request only once.
     */
    sealed class ModalState {
        /**
         * Asks the view to start an intent built from a deeplink menu item or a tapped URL.
         */
        class Navigation(val intent: Intent) : ModalState()

        /**
         * Asks the view to share a captured message bitmap with a text; logParams carries the
         * shared message's uuid under "message_uuid".
         */
        class Share(
            val message: String,
            val bitmap: Bitmap,
            val logParams: HashMap<String, String>
        ) :
            ModalState()

        /**
         * Asks for the invite screen of the given social group; the emitting branch also saves a
         * click log.
         */
        class SocialGroupInvite(val socialGroupId: Int) : ModalState()
        /**
         * Carries whether the member list may be edited; the flag is private, so only code inside
         * this class can read it.
         */
        class SocialGroupMember(val socialGroupId: Int, private val isEditable: Boolean) :
            ModalState()

        class SocialGroupSetting(val socialGroupId: Int) : ModalState()

        class Ranking(val socialGroupId: Int) : ModalState()

        /**
         * Emitted when the permission is missing. The view asks for it and then calls
         * setCameraPermissionResult or setImagePickPermissionResult, and those check the
         * permission again.
         */
        sealed class PermissionRequest : ModalState() {
            // For results of CameraPermissionRequest, see CameraPermissionError
            class CameraPermissionRequest : PermissionRequest()

            // For results of ImagePickPermissionRequest, see ImagePickPermissionError
            class ImagePickPermissionRequest : PermissionRequest()
        }

        /**
         * Emitted when the camera permission is still missing after the request.
         */
        class CameraPermissionError : ModalState()
        /**
         * Emitted when the gallery permission is still missing after the request.
         */
        class ImagePickPermissionError : ModalState()

        /**
         * Asks for the broadcast post group invite screen for the given owner.
         */
        class GroupInvite(val ownerInfo: FiChatRoomUniqueIdentifier.BroadcastPostGroupIdentifier.OwnerInfo) :
            ModalState()

        /**
         * Passes the leave command to the view instead of posting it to the use case from here.
         */
        class LeavingCommunity(val command: LeaveCommunityMenuItemCommand) : ModalState()

        /**
         * Asks for the partner service page of the given client id.
         */
        class PartnerServicePage(val clientId: String) : ModalState()

        /**
         * Asks the view to open the camera (100) or the gallery (200); imagePath is the same Uri
         * stored in the view model, which postImage uses later.
         */
        class SelectingImage(val imageSelectType: Int, val imagePath: Uri) :
            ModalState()

        /**
         * Emitted when no image path could be created, or when postImage runs before any path
         * exists.
         */
        class FailImageSelect : ModalState()
    }


    /**
     * Which input panel is open under the message field, one at a time, with NONE for none. It is
     * changed by focusEditText, showStampSelectorVisibility, switchBotSelectorVisibility,
     * showStandardAnswerOptionChooser, the posting methods and the reset methods.
     */
    enum class StandardAnswerComponentState {
        KEY_BOARD,
        STAMP,
        CHAT_BOT,
        OPTION,
        NONE
    }

    /**
     * Holds every subscription made in observeChatUseCase; onCleared clears it so the streams stop
     * writing to LiveData once the view model ends.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * One-shot channel for ModalState. Most writers set value directly, so they must run on the
     * main thread.
     */
    private val modalStateLiveData = SingleLiveEvent<ModalState>()
    private val standardAnswerComponentStateLiveData =
        MutableLiveData<StandardAnswerComponentState>()
    /**
     * The merged and sorted list the view renders; each sortChatLogs run replaces it as a whole.
     */
    private val chatLogsLiveData = MutableLiveData<List<FiChatContentViewData>>()
    private val functionalMenusLiveData = MutableLiveData<List<FunctionalMenuComponent>>()
    private val chatBotMenusLiveData = MutableLiveData<List<ChatBotMenuItemCommand>>()
    /**
     * Only ever set to false here, on the first and every later room emission.
     */
    private val progressVisibleLiveData = MutableLiveData<Boolean>()
    private val isPostingMessageLiveData = MutableLiveData<Boolean>()
    private val endPageLiveData = MutableLiveData<Boolean>()
    private val titleLiveData = MutableLiveData<String>()
    private val subtitleLiveData = MutableLiveData<String>()
    private val optionMenusLiveData = MutableLiveData<List<FiChatOptionMenuViewData>>()
    private val formEnableLiveData = MutableLiveData<Boolean>()
    /**
     * Uuid of the oldest unread message. It keeps its last value when a room emission carries no
     * FiChatMessageUuid, and it is the target of scrollToUnmarkedPosition.
     */
    private val oldestUnmarkedMessageUuidLiveData =
        MutableLiveData<FiChatRoomUniqueIdentifier.FiChatMessageUuid>()
    private val chatRoomInvalidLiveData = MutableLiveData<Unit>()
    /**
     * PublishProcessor stores nothing, so a position emitted while nothing subscribes to
     * scrollPosition is lost. It may emit null when no list has been posted yet.
     */
    private val scrollPositionProcessor: PublishProcessor<Int?> = PublishProcessor.create()
    private val notFoundErrorSingleLiveEvent = SingleLiveEvent<Unit>()
    /**
     * Room id from the latest chat room emission; it feeds accessLogMutable and the parameters of
     * saveVideoStartRecord.
     */
    private val chatRoomIdMutable = SingleLiveEvent<RoomId>()
    /**
     * Turns a group chat room id into an access log parameter; for example, id 42 gives
     * "group_chat_room_id=42". Other room kinds leave it untouched, and an equal string is not
     * posted again. MediatorLiveData observes its source only while it has an active observer
     * itself.
     */
    private val accessLogMutable: MediatorLiveData<String> = MediatorLiveData<String>().apply {
        addSource(chatRoomIdMutable) { chatRoomId ->
            if (chatRoomId is FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId) {
                val formatedId = "group_chat_room_id=${chatRoomId.id}"
                if (this.value == null || this.value != formatedId) {
                    this.postValue("group_chat_room_id=${chatRoomId.id}")
                }
            }
        }
    }
    val accessLogParam: LiveData<String> = accessLogMutable

    // Used to determine the image to be posted
    private var imagePath: Uri? = null

    /**
     * Assigned once in init; every fetch, read mark, connection and post goes through it.
     */
    private val chatUseCase: ChatUseCase
    /**
     * The view must observe this to receive permission, navigation, share and image picking
     * requests.
     */
    val modalState: LiveData<ModalState> =
        modalStateLiveData
    val standardAnswerComponentState: LiveData<StandardAnswerComponentState> =
        standardAnswerComponentStateLiveData
    val chatLogs: LiveData<List<FiChatContentViewData>> =
        chatLogsLiveData
    val functionalMenus: LiveData<List<FunctionalMenuComponent>> =
        functionalMenusLiveData
    val chatBotMenus: LiveData<List<ChatBotMenuItemCommand>> =
        chatBotMenusLiveData
    val progressVisible: LiveData<Boolean> =
        progressVisibleLiveData
    val isPostingMessage: LiveData<Boolean> = isPostingMessageLiveData
    val endPage: LiveData<Boolean> = endPageLiveData
    val title: LiveData<String> = titleLiveData
    val subtitle: LiveData<String> = subtitleLiveData
    val optionMenus: LiveData<List<FiChatOptionMenuViewData>> = optionMenusLiveData
    val formEnabled: LiveData<Boolean> = formEnableLiveData

    /**
     * Both popup flags are assigned in init from chatRoomFlowable. LiveDataReactiveStreams
     * subscribes to the publisher only while the LiveData has an active observer.
     */
    val newMessagePopupVisible: LiveData<Boolean>
    val pastUnreadPopupVisible: LiveData<Boolean>
    val scrollPosition: Flowable<Int?> = scrollPositionProcessor
    val chatRoomInvalid: LiveData<Unit> = chatRoomInvalidLiveData
    val notFoundError: LiveData<Unit> = notFoundErrorSingleLiveEvent

    /**
     * Written only inside the newMessagePopupVisible stream, so it is updated only while that
     * LiveData is observed; scrollToUnconfirmedPosition reads it.
     */
    private var latestUnconfirmedMessageUuid: FiChatRoomUniqueIdentifier.FiChatMessageUuid? = null

    init {
        // getStrategy throws IllegalArgumentException for an identifier kind it does not list, so
        // construction fails at this point for such rooms.
        val strategy = getStrategy(getApplication<Application>(), chatRoomUniqueIdentifier)
        val fincUserId = FincAccountUtils.getFincUserId()
        val dietCoachService: FincDietCoachApiService =
            FincServiceFactory.getInstance(getApplication<Application>()).createDietCoachService()
        // Whatever the room kind, OGP previews come from their own data store and stamps from the
        // diet coach service.
        chatUseCase = ChatUseCase(
            fincUserId,
            strategy,
            OGPRepositoryImpl(OGPDataStore()),
            StampRepositoryImpl(StampRemoteDataStore(dietCoachService))
        )
        // The subscriptions made here are separate from the two popup subscriptions below; each
        // one gets its own emissions from chatRoomFlowable.
        observeChatUseCase(chatUseCase)

        // Each room emission is mapped to a list of message ids; the last id is remembered as the
        // scroll target, and the popup shows when the second mapping reports messages.
        newMessagePopupVisible = LiveDataReactiveStreams.fromPublisher(
            chatUseCase
                .chatRoomFlowable
                .map { ChatViewModelNewMessagePopupVisibleMessageIds(it) }
                .doOnNext {
                    // If the list is empty or its last id is not a FiChatMessageUuid, the field
                    // becomes null and scrollToUnconfirmedPosition finds no target.
                    latestUnconfirmedMessageUuid =
                        it.lastOrNull() as? FiChatRoomUniqueIdentifier.FiChatMessageUuid
                }
                .map { ChatViewModelNewMessagePopupVisibleHasMessages(it) }
        )

        // Derived directly from each room emission, independent of the new-message stream.
        pastUnreadPopupVisible = LiveDataReactiveStreams.fromPublisher(
            chatUseCase
                .chatRoomFlowable
                .map { ChatViewModelPastUnreadPopupVisible(it) }
        )
    }

    //==[ContentViewData Sort ]===================================================================================================
    private fun sortChatLogs(
        chatLogs: List<ChatLog>?,
        ogps: Set<OGP.ReceivedOGP>?,
        stampImageUrls: Set<Stamp>?
    ): List<FiChatContentViewData> {
        // convert chat logs to viewData
        val viewDataMap =
            chatLogs
                ?.map { FiChatLogViewDataMapper.convertToViewData(it) }
                ?.filterNotNull()
                ?.associateBy { it.identifier }
                ?.toMutableMap()
                ?: mutableMapOf()

        // stamp
        if (stampImageUrls != null) {
            // update stamp view
            viewDataMap += getStampUpdatedStampMessages(
                viewDataMap,
                stampImageUrls
            )
            // update VerticalComponent
            viewDataMap += getStampUpdatedVerticalComponentMessages(
                viewDataMap,
                stampImageUrls
            )
        }

        // At this point viewDataMap holds one item per identifier, with a later duplicate
        // replacing an earlier one, and stamp image URLs already replaced. sorted() uses
        // FiChatContentViewData's own ordering and reversed() flips it, so the list runs from the
        // greatest element down.
        val sortedViewDataList: MutableList<FiChatContentViewData> =
            viewDataMap
                .map { it.value }
                .sorted()
                .reversed()
                .toMutableList()

        // Insert OGP
        if (chatLogs != null) {
            // Get all OGP if there are multiple OGP.
            val allUrls = chatLogs
                .filterIsInstance<OGPHolder>()
                .flatMap { ogpHolder -> ogpHolder.urls.map { ogpHolder to it } }
            // Each URL is paired with its holder, and a URL with no matching received OGP is
            // dropped, so a preview appears only once its data has arrived; with ogps null,
            // nothing is kept. Because reversed() comes before associateBy, which keeps the last
            // entry per key, the preview earliest in log order wins when two share an identifier.
            val ogpViewDataList = allUrls
                // Remove urls which don't have ogp item
                .mapNotNull { (ogpHolder, url) ->
                    ogps?.find { ogp -> ogp.url == url }?.let { ogp ->
                        FiChatContentViewData.OGPViewData(
                            ogp,
                            ogpHolder,
                            ogpHolder.isMine
                        )
                    }
                }
                .reversed()
                .associateBy { it.identifier }

            // Each preview is inserted at the current index of the message with the same uuid,
            // which pushes that message one place later, so the preview sits directly before it.
            // Example: [A, M, B] with preview P for M becomes [A, P, M, B]. A preview whose
            // message is absent is skipped.
            ogpViewDataList.forEach { (ogpIdentifier, ogpViewData) ->
                val insertTargetViewData = sortedViewDataList.find {
                    (it.identifier as? FiChatContentViewData.ContentViewIdentifier.MessageViewId)?.uuid == ogpIdentifier.uuid
                }
                insertTargetViewData?.let {
                    sortedViewDataList.add(sortedViewDataList.indexOf(it), ogpViewData)
                }
            }
        }
        // A null or empty log list gives an empty list; the OGP step is skipped when chatLogs is
        // null.
        return sortedViewDataList.toList()
    }

    /**
     * Returns the index and an updated copy for each quote content whose quoted stamp id matches a
     * received stamp; the copy takes that stamp's image URL. A quote with no quoted stamp, or with
     * no match, is left out, so the caller's map keeps it unchanged.
     */
    private fun getStampUpdatedQuoteContent(
        contents: Map<Int, VerticalComponent.Content>,
        stampImageUrls: Set<Stamp>
    ): List<Pair<Int, VerticalComponent.Content>> {
        return contents
            .filterValues { it is VerticalComponent.Content.QuoteContent }
            .mapNotNull { (index, content) ->
                content as VerticalComponent.Content.QuoteContent
                // Returning null from mapNotNull drops this entry instead of emitting an unchanged
                // copy.
                val updatedStamp =
                    stampImageUrls.find { content.quotedStampMessage?.stampId == it.id }
                        ?: return@mapNotNull null
                val newContent =
                    content.copy(
                        quotedStampMessage = content.quotedStampMessage?.copy(
                            imageUrl = updatedStamp.imageUrl
                        )
                    )
                index to newContent
            }
    }

    /**
     * Same replacement for plain stamp contents: each matching stampId gets a copy with the
     * received stamp's imageUrl.
     */
    private fun getStampUpdatedStampContent(
        contents: Map<Int, VerticalComponent.Content>,
        stampImageUrls: Set<Stamp>
    ): List<Pair<Int, VerticalComponent.Content>> {
        return contents
            .filterValues { it is VerticalComponent.Content.StampContent }
            .mapNotNull { (index, content) ->
                content as VerticalComponent.Content.StampContent
                val updatedStamp =
                    stampImageUrls.find { content.stampId == it.id }
                        ?: return@mapNotNull null
                index to content.copy(
                    imageUrl = updatedStamp.imageUrl
                )
            }
    }

    /**
     * Same replacement for top-level stamp messages. Results are keyed by view identifier so that
     * += in sortChatLogs overwrites the old entries in place.
     */
    private fun getStampUpdatedStampMessages(
        viewDataMap: Map<FiChatContentViewData.ContentViewIdentifier, FiChatContentViewData
        >,
        stampImageUrls: Set<Stamp>
    ): List<Pair<FiChatContentViewData.ContentViewIdentifier, FiChatContentViewData>> {
        return viewDataMap.filterValues { it is FiChatContentViewData.StampMessageViewData }
            .mapNotNull { (identifier, content) ->
                content as FiChatContentViewData.StampMessageViewData
                val updatedStamp =
                    stampImageUrls.find { content.stampId == it.id }
                        ?: return@mapNotNull null
                identifier to content.copy(
                    stampImageUrl = updatedStamp.imageUrl
                )
            }
    }

    /**
     * Returns every vertical component message, changed or not, rebuilt with updated stamp and
     * quote contents, because it uses map rather than mapNotNull.
     */
    private fun getStampUpdatedVerticalComponentMessages(
        viewDataMap: Map<FiChatContentViewData.ContentViewIdentifier, FiChatContentViewData>,
        stampImageUrls: Set<Stamp>
    ): List<Pair<FiChatContentViewData.ContentViewIdentifier, FiChatContentViewData>> {
        return viewDataMap
            .filterValues { it is FiChatContentViewData.VerticalComponentMessageViewData }
            .map { (identifier, content) ->
                content as FiChatContentViewData.VerticalComponentMessageViewData
                // Contents are keyed by their position 0..n-1 so a replaced entry keeps its slot.
                // Map plus with an existing key overwrites the value without moving it, so
                // values() keeps the original order. Stamp contents are updated before quotes, and
                // each pass touches only its own content kind.
                val contents =
                    content.verticalComponent.contents.mapIndexed { index, content ->
                        index to content
                    }
                        .toMap()
                        // update stamp message
                        .let { it + getStampUpdatedStampContent(it, stampImageUrls) }
                        // update quote message
                        .let { it + getStampUpdatedQuoteContent(it, stampImageUrls) }
                identifier to
                        content.copy(
                            verticalComponent = content.verticalComponent.copy(contents = contents.values.toList())
                        )
            }
    }

    /**
     * Scrolls to the message recorded in latestUnconfirmedMessageUuid by the new-message popup
     * stream.
     */
    fun scrollToUnconfirmedPosition() {
        val targetViewData = chatLogsLiveData.value
            ?.filter { it.identifier is FiChatContentViewData.ContentViewIdentifier.MessageViewId }
            ?.firstOrNull {
                (it.identifier as FiChatContentViewData.ContentViewIdentifier.MessageViewId).uuid == latestUnconfirmedMessageUuid
            }

        // Compares by equality with the found item. If no message matches, targetViewData is null,
        // no element equals it and -1 is emitted; if no list has been posted, null is emitted.
        // Example: a match at index 5 of 20 emits 5.
        val targetIndex =
            chatLogsLiveData.value?.indexOfFirst {
                it == targetViewData
            }
        scrollPositionProcessor.onNext(targetIndex)
    }

    fun scrollToUnmarkedPosition() {
        // With no oldest unread uuid, it scrolls past the end: a list of 12 items emits 12, one
        // beyond the last index, and null is emitted if no list exists.
        if (oldestUnmarkedMessageUuidLiveData.value == null) {
            scrollPositionProcessor.onNext(chatLogsLiveData.value?.size)
        } else {
            val targetViewData = chatLogsLiveData.value
                ?.filter { it.identifier is FiChatContentViewData.ContentViewIdentifier.MessageViewId }
                ?.firstOrNull {
                    (it.identifier as FiChatContentViewData.ContentViewIdentifier.MessageViewId).uuid == oldestUnmarkedMessageUuidLiveData.value
                }

            // Same lookup as scrollToUnconfirmedPosition: -1 when the uuid is not in the current
            // list, null when there is no list.
            val targetIndex =
                chatLogsLiveData.value?.indexOfFirst {
                    it == targetViewData
                }
            scrollPositionProcessor.onNext(targetIndex)
        }
    }

    // Image select types: 100 = camera, 200 = gallery
    fun requestCamera() {
        // Starts with a permission check; see requestCameraOrImagePick.
        requestCameraOrImagePick(100)
    }


    fun requestImagePick() {
        // Same route as requestCamera, with type 200 for the gallery.
        requestCameraOrImagePick(200)
    }


    /**
     * Called after the camera permission prompt. It reads the permission state again instead of
     * taking a result argument: if granted it opens the picker, otherwise it emits
     * CameraPermissionError.
     */
    fun setCameraPermissionResult() {
        if (CameraManager.hasPermissions(
                100,
                getApplication()
            )
        ) {
            startCameraOrImagePick(100)
        } else {
            modalStateLiveData.value = ModalState.CameraPermissionError()
        }
    }


    /**
     * Called after the gallery permission prompt, with the same check-again logic for type 200.
     */
    fun setImagePickPermissionResult() {
        if (CameraManager.hasPermissions(
                200,
                getApplication()
            )
        ) {
            startCameraOrImagePick(200)
        } else {
            modalStateLiveData.value = ModalState.ImagePickPermissionError()
        }
    }

    /**
     * Routes by permission. If granted, it goes straight to the picker; if missing, it asks the
     * view to request it. A type other than 100 or 200 without permission matches no branch and
     * does nothing.
     */
    private fun requestCameraOrImagePick(imageSelectType: Int) {
        when {
            CameraManager.hasPermissions(imageSelectType, getApplication()) -> {
                // Has permission
                startCameraOrImagePick(imageSelectType)
            }
            imageSelectType == 100 -> {
                // no permission
                modalStateLiveData.value =
                    ModalState.PermissionRequest.CameraPermissionRequest()
            }
            imageSelectType == 200 -> {
                // no permission
                modalStateLiveData.value =
                    ModalState.PermissionRequest.ImagePickPermissionRequest()
            }
        }
    }

    private fun startCameraOrImagePick(imageSelectType: Int) {
        // Each call creates a fresh path and overwrites the stored one, which postImage posts
        // later unless the result intent carries its own Uri. A null path leaves imagePath null
        // and emits FailImageSelect.
        val imagePath = CameraManager.createImagePath(getApplication())
        this.imagePath = imagePath
        // Open camera/gallery
        if (imagePath != null) {
            modalStateLiveData.value = ModalState.SelectingImage(imageSelectType, imagePath)
        } else {
            modalStateLiveData.value = ModalState.FailImageSelect()
        }
    }

    /**
     * Connects the use case's streams to LiveData. postValue is used throughout so these callbacks
     * may run on any thread, and every subscription prints errors except the not-found one.
     */
    private fun observeChatUseCase(observingChatUseCase: ChatUseCase) {
        compositeDisposable.add(
            observingChatUseCase.chatRoomFlowable.subscribe(
                { chatRoom ->
                    (chatRoom.oldestUnreadMessageId
                            as? FiChatRoomUniqueIdentifier.FiChatMessageUuid)?.let {
                        // Only a FiChatMessageUuid is posted; any other id kind keeps the previous
                        // value.
                        oldestUnmarkedMessageUuidLiveData.postValue(it)
                    }
                    // Any room emission, accessible or not, ends the loading indicator.
                    progressVisibleLiveData.postValue(false)
                    // Feeds accessLogMutable and the room check in saveVideoStartRecord.
                    chatRoomIdMutable.postValue(chatRoom.chatRoomId)
                    // For an accessible room, the summary broadcast needs the room to be a
                    // FiChatRoomSummary, or the cast throws. For an inaccessible room, a removal
                    // broadcast goes out and the view is told the room is invalid.
                    if (chatRoom.isAccessible) {
                        LocalBroadcastManager.getInstance(getApplication())
                            .sendBroadcast(
                                Intent("action_fi_chat_room_summary_update")
                                    .apply {
                                        putExtra("extra_fi_chat_room_summary", chatRoom as FiChatRoomSummary)
                                    }
                            )
                    } else {
                        LocalBroadcastManager.getInstance(getApplication())
                            .sendBroadcast(
                                Intent("action_fi_chat_room_summary_remove")
                                    .apply {
                                        // This sends this emission's room id, cast to
                                        // Serializable; a null value is passed as null.
                                        putExtra("extra_fi_chat_room_id", chatRoom.chatRoomId as Serializable?)
                                    }
                            )
                        chatRoomInvalidLiveData.postValue(Unit)
                    }
                },
                { it.printStackTrace() }
            )
        )
        // Rebuilds the message list on every room emission, taking the latest OGPs and stamps from
        // the use case, with stamps narrowed to Stamp instances. With the two subscriptions below,
        // a change in any of the three sources triggers a full rebuild.
        compositeDisposable.add(
            observingChatUseCase.chatRoomFlowable
                .map {
                    sortChatLogs(
                        it.chatLogs,
                        observingChatUseCase.currentReceivedOGPs,
                        observingChatUseCase.currentReceivedStamps?.filterIsInstance<Stamp>()?.toSet()
                    )
                }
                .subscribe({ chatViewItems ->
                    chatLogsLiveData.postValue(chatViewItems)
                }) { it.printStackTrace() }
        )

        // Same rebuild when new OGP previews arrive. Before the first room, currentChatRoom is
        // null, so an empty list is posted.
        compositeDisposable.add(
            observingChatUseCase.receivedOGPsFlowable
                .map {
                    sortChatLogs(
                        observingChatUseCase.currentChatRoom?.chatLogs,
                        it,
                        observingChatUseCase.currentReceivedStamps?.filterIsInstance<Stamp>()?.toSet()
                    )
                }
                .subscribe { chatViewItems ->
                    chatLogsLiveData.postValue(chatViewItems)
                }
        )

        // Same rebuild when new stamps arrive; again, an empty list is posted if no room has been
        // loaded yet.
        compositeDisposable.add(
            observingChatUseCase.receivedStampIdsFlowable
                .map {
                    sortChatLogs(
                        observingChatUseCase.currentChatRoom?.chatLogs,
                        observingChatUseCase.currentReceivedOGPs,
                        it.filterIsInstance<Stamp>().toSet()
                    )
                }
                .subscribe { chatViewItems ->
                    chatLogsLiveData.postValue(chatViewItems)
                }
        )

        // Splits the room's functional menu components. Chat bot commands go to chatBotMenus,
        // unwrapped to the command itself; everything else stays whole in functionalMenus.
        compositeDisposable.add(
            observingChatUseCase.chatRoomFlowable
                .map { it.functionalMenuComponents }
                .subscribe({ menus ->

                    val chatBotMenus = menus
                        .filter { it.menu is ChatBotMenuItemCommand }
                        .map { it.menu as ChatBotMenuItemCommand }
                    val functionalMenus = menus
                        .filter { it.menu !is ChatBotMenuItemCommand }
                    chatBotMenusLiveData.postValue(chatBotMenus)
                    functionalMenusLiveData.postValue(functionalMenus)
                }) { it.printStackTrace() }
        )

        // The form's enabled state follows each room emission directly.
        compositeDisposable.add(observingChatUseCase.chatRoomFlowable
            .map { it.formEnabled }
            .subscribe({
                formEnableLiveData.postValue(it)
            }) { it.printStackTrace() })

        // Mirrors the use case's posting flag, so the view can show sending progress.
        compositeDisposable.add(observingChatUseCase.isPostingMessageFlowable.subscribe({
            isPostingMessageLiveData.postValue(it)
        }) { it.printStackTrace() }
        )

        // endPage is the inverse of hasNextPage: true once no further page remains for pagingNext.
        compositeDisposable.add(observingChatUseCase.chatRoomFlowable
            .map { !it.hasNextPage }
            .subscribe({
                endPageLiveData.postValue(it)
            }) { it.printStackTrace() })

        compositeDisposable.add(observingChatUseCase.chatRoomFlowable
            .map { it.title }
            .subscribe({
                titleLiveData.postValue(it)
            }) { it.printStackTrace() })

        compositeDisposable.add(observingChatUseCase.chatRoomFlowable
            .map { it.subtitle }
            .subscribe({
                subtitleLiveData.postValue(it)
            }) { it.printStackTrace() })

        // One mapper serves every emission; option items for which it returns null are left out of
        // the menu.
        val chatMenuViewMapper = ChatMenuViewMapper()
        compositeDisposable.add(
            observingChatUseCase.chatRoomFlowable
                .map { room -> room.optionMenuItems.mapNotNull { chatMenuViewMapper.apply(it) } }
                .subscribe({ menus ->

                    optionMenusLiveData.postValue(menus)
                }) { it.printStackTrace() }
        )

        // distinctUntilChanged drops consecutive equal values, so a repeated not-found signal is
        // delivered only once until a different value arrives.
        compositeDisposable.add(
            observingChatUseCase.notFoundErrorFlowable
                .distinctUntilChanged()
                .subscribe(
                    {
                        notFoundErrorSingleLiveEvent.postValue(it)
                    }
                )
        )
    }

    /**
     * Picks how the room is opened from the identifier's subtype. Existing room ids get Get
     * strategies, new-room identifiers get Create strategies, and social group identifiers get
     * GetSocialGroupChatStrategy. Every call builds fresh services and repositories.
     */
    private fun getStrategy(
        context: Context,
        chatRoomUniqueIdentifier: FiChatRoomUniqueIdentifier
    ): OpenChatRoomStrategy {
        // The chat data stores that also read local data take the content resolver alongside the
        // chat API service.
        val resolver = context.contentResolver
        val fincApiServiceProvider =
            FincServiceFactory.getInstance(context)
        val chatService: FincChatApiService = fincApiServiceProvider.createChatService()
        val fincDietCoachApiService: FincDietCoachApiService =
            fincApiServiceProvider.createDietCoachService()
        val fincSocialGroupApiService: FincSocialGroupApiService =
            fincApiServiceProvider.createSocialGroupService()
        // Direct rooms (user, admin, official account) pair a chat repository with a blocked users
        // repository. Group-style rooms add chat bot, Amadeus and Grouper repositories instead.
        val strategy: OpenChatRoomStrategy = when (chatRoomUniqueIdentifier) {
            is FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.UserChatRoomId -> {
                val userChatRepository =
                    UserChatRepositoryImpl(UserChatRemoteDataStore(resolver, chatService))
                val blockedUsersRepository = BlockedUsersRepositoryImpl(
                    BlockedUsersRemoteDataStore(fincDietCoachApiService)
                )
                // Opens an existing one-to-one user room by its room id.
                GetUserChatStrategy(
                    chatRoomUniqueIdentifier,
                    userChatRepository,
                    blockedUsersRepository
                )
            }

            is FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.AdminChatRoomId -> {
                val adminChatRepository =
                    AdminChatRepositoryImpl(AdminChatRemoteDataStore(resolver, chatService))
                val blockedUsersRepository = BlockedUsersRepositoryImpl(
                    BlockedUsersRemoteDataStore(fincDietCoachApiService)
                )
                // Opens an existing admin room by its room id.
                GetAdminChatStrategy(
                    chatRoomUniqueIdentifier,
                    adminChatRepository,
                    blockedUsersRepository
                )
            }

            is FiChatRoomUniqueIdentifier.FiChatRoomId.DirectChatRoomId.OfficialAccountChatRoomId -> {
                val officialAccountChatRepository =
                    OfficialAccountChatRepositoryImpl(
                        OfficialAccountChatRemoteDataStore(
                            resolver,
                            chatService
                        )
                    )
                val blockedUsersRepository = BlockedUsersRepositoryImpl(
                    BlockedUsersRemoteDataStore(fincDietCoachApiService)
                )
                // Opens an existing official account room by its room id.
                GetOfficialAccountChatStrategy(
                    chatRoomUniqueIdentifier,
                    officialAccountChatRepository,
                    blockedUsersRepository
                )
            }

            is FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId -> {
                val groupChatRepository =
                    GroupChatRepositoryImpl(GroupChatRemoteDataStore(resolver, chatService))
                val chatBotRepository =
                    ChatBotRepositoryImpl(ChatBotRemoteDataStore(chatService))
                val amadeusDingoRepository =
                    AmadeusRepositoryImpl(AmadeusRemoteDataStore(chatService, resolver))
                // Opens an existing group room; the Grouper repository uses the social group
                // service.
                GetGroupChatStrategy(
                    chatRoomUniqueIdentifier,
                    groupChatRepository,
                    chatBotRepository,
                    amadeusDingoRepository,
                    GrouperGroupRepositoryImpl(GrouperGroupRemoteDataStore(fincSocialGroupApiService))
                )
            }

            is FiChatRoomUniqueIdentifier.AdminRoomUniqueIdentifier -> {
                val adminChatRepository =
                    AdminChatRepositoryImpl(AdminChatRemoteDataStore(resolver, chatService))
                val blockedUsersRepository = BlockedUsersRepositoryImpl(
                    BlockedUsersRemoteDataStore(fincDietCoachApiService)
                )
                // Creates or opens an admin room from a unique identifier rather than a room id.
                CreateAdminChatStrategy(
                    chatRoomUniqueIdentifier,
                    adminChatRepository,
                    blockedUsersRepository
                )
            }

            is FiChatRoomUniqueIdentifier.UserRoomUniqueIdentifier -> {
                val userChatRepository =
                    UserChatRepositoryImpl(UserChatRemoteDataStore(resolver, chatService))
                val blockedUsersRepository = BlockedUsersRepositoryImpl(
                    BlockedUsersRemoteDataStore(
                        fincDietCoachApiService
                    )
                )
                // Creates or opens a user room from a unique identifier rather than a room id.
                CreateUserChatStrategy(
                    chatRoomUniqueIdentifier,
                    userChatRepository,
                    blockedUsersRepository
                )
            }

            is FiChatRoomUniqueIdentifier.OfficialAccountRoomUniqueIdentifier -> {
                val officialAccountChatRepository =
                    OfficialAccountChatRepositoryImpl(
                        OfficialAccountChatRemoteDataStore(
                            resolver,
                            chatService
                        )
                    )
                val blockedUsersRepository = BlockedUsersRepositoryImpl(
                    BlockedUsersRemoteDataStore(fincDietCoachApiService)
                )
                // Creates or opens an official account room from a unique identifier.
                CreateOfficialAccountChatStrategy(
                    chatRoomUniqueIdentifier,
                    officialAccountChatRepository,
                    blockedUsersRepository
                )
            }

            is FiChatRoomUniqueIdentifier.SocialGroupRoomUniqueIdentifier -> {
                // A social group room is reached through its own repository plus the same
                // group-room repositories used for group chats.
                GetSocialGroupChatStrategy(
                    chatRoomUniqueIdentifier,
                    SocialGroupChatRepositoryImpl(SocialGroupChatRemoteDataStore(chatService)),
                    GroupChatRepositoryImpl(GroupChatRemoteDataStore(resolver, chatService)),
                    ChatBotRepositoryImpl(ChatBotRemoteDataStore(chatService)),
                    AmadeusRepositoryImpl(AmadeusRemoteDataStore(chatService, resolver)),
                    GrouperGroupRepositoryImpl(GrouperGroupRemoteDataStore(fincSocialGroupApiService))
                )
            }

            is FiChatRoomUniqueIdentifier.BroadcastPostGroupRoomUniqueIdentifier -> {
                val broadcastPostGroupChatRepository =
                    BroadcastPostGroupChatRepositoryImpl(
                        BroadcastPostGroupChatRemoteDataStore(
                            chatService
                        )
                    )
                // A broadcast post group room uses its own repository plus the same group-room
                // set.
                CreateBroadcastPostGroupChatStrategy(
                    chatRoomUniqueIdentifier,
                    broadcastPostGroupChatRepository,
                    GroupChatRepositoryImpl(GroupChatRemoteDataStore(resolver, chatService)),
                    ChatBotRepositoryImpl(ChatBotRemoteDataStore(chatService)),
                    AmadeusRepositoryImpl(AmadeusRemoteDataStore(chatService, resolver)),
                    GrouperGroupRepositoryImpl(
                        GrouperGroupRemoteDataStore(
                            fincSocialGroupApiService
                        )
                    )
                )
            }

            else -> throw IllegalArgumentException("unknown id. shouldn't reach here.")
        }
        // Any subtype not listed above reaches the else branch and throws
        // IllegalArgumentException.
        return strategy
    }

    /**
     * Starts loading the room; the results arrive only through the streams subscribed in
     * observeChatUseCase.
     */
    fun showChatRoom() {
        chatUseCase.fetchChatRoom()
    }

    /**
     * Only message identifiers are marked as read; other identifier kinds are ignored.
     */
    fun readChatMessage(identifier: FiChatContentViewData.ContentViewIdentifier) {
        if (identifier is FiChatContentViewData.ContentViewIdentifier.MessageViewId) {
            chatUseCase.readChatMessage(
                identifier.uuid
            )
        }
    }

    fun readAllPastChatMessage() {
        chatUseCase.readAllPastChatMessage()
    }

    fun readAllNewChatMessage() {
        chatUseCase.readAllNewChatMessage()
    }

    /**
     * Requests the next page; endPage turns true when the room reports no next page.
     */
    fun pagingNext() {
        chatUseCase.fetchNextPage()
    }

    /**
     * Pairs with disconnectToChatRoom, and onCleared disconnects as well.
     */
    fun connectToChatRoom() {
        chatUseCase.connect()
    }

    fun disconnectToChatRoom() {
        chatUseCase.disconnect()
    }

    /**
     * Hides the shown standard answer component.
     * Returns true if one was shown, false otherwise.
     */
    fun hideStandardAnswerComponent(): Boolean {
        // Both null and NONE count as hidden, so the caller knows whether a panel was closed.
        return if (standardAnswerComponentStateLiveData.value != null && standardAnswerComponentStateLiveData.value != StandardAnswerComponentState.NONE) {
            resetAnswerComponentState()
            true
        } else {
            false
        }
    }

    fun resetAnswerComponentState() {
        standardAnswerComponentStateLiveData.value =
            StandardAnswerComponentState.NONE
    }

    /**
     * Opens the stamp panel, replacing any other open panel.
     */
    fun showStampSelectorVisibility() {
        standardAnswerComponentStateLiveData.value =
            StandardAnswerComponentState.STAMP
    }

    /**
     * Losing focus sets NONE, whatever panel was open at that moment.
     */
    fun focusEditText(hasFocus: Boolean) {
        standardAnswerComponentStateLiveData.value =
            if (hasFocus) {
                StandardAnswerComponentState.KEY_BOARD
            } else {
                StandardAnswerComponentState.NONE
            }
    }

    /**
     * Toggles the bot panel: CHAT_BOT goes to NONE, and any other state, including null, opens it.
     */
    fun switchBotSelectorVisibility() {
        standardAnswerComponentStateLiveData.value = when (standardAnswerComponentStateLiveData.value) {
            StandardAnswerComponentState.CHAT_BOT -> {
                StandardAnswerComponentState.NONE
            }
            else -> {
                StandardAnswerComponentState.CHAT_BOT
            }
        }
    }

    /**
     * Sends the command to the use case, while tryToExecuteCommandAction handles actions on the
     * view side.
     */
    fun tryToPostChatCommand(commandAction: FiChatCommandAction) {
        chatUseCase.postChatCommand(commandAction)
    }

    /**
     * Only MessageCaptureShareAction is handled; other actions are ignored here.
     */
    fun tryToExecuteCommandAction(commandAction: FiChatCommandAction, messageView: View) {
        if (commandAction is FiChatCommandAction.MessageCaptureShareAction) {
            shareMessageCapture(messageView, commandAction)
        }
    }

    /**
     * Logs only in group chat rooms: without a group room id, the parameter map is null and
     * nothing is saved.
     */
    fun saveVideoStartRecord(duration: Long, videoUri: String) {
        getApplication<Application>().applicationContext

        // チャットルームのIDをlogParamsに追加
        val logConfig =
            (chatRoomIdMutable.value as? FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId)?.let { chatRoomId ->
                mapOf("group_chat_room_id" to chatRoomId.id.toString())
            }
        logConfig?.let {
            // The duration arrives in milliseconds and is cut to whole seconds by integer
            // division; for example, 2999 becomes 2.
            KinesisFirehoseTracker.getInstance()
                .saveVideoRecord(
                    FincAccountUtils.getUserId().toString(),
                    "0",
                    "",
                    (duration / 1000).toInt(),
                    true,
                    TimeZone.getDefault(),
                    FincAccountUtils.getFincUserId(),
                    Screen.Chat(),
                    videoUri,
                    it
                )
        }
    }

    /**
     * Uses the message view's drawing cache as the shared bitmap and tags the share with the
     * message uuid for analytics.
     */
    private fun shareMessageCapture(
        messageView: View,
        action: FiChatCommandAction.MessageCaptureShareAction
    ) {
        messageView.isDrawingCacheEnabled = true
        messageView.destroyDrawingCache()
        val message =
            messageView.context.getString(R.string.share_text_for_message_share) + "\nhttps://go.onelink.me/ONELINK_ID/LINK_ID"
        val usedBitmap = messageView.drawingCache
        val analysisParam = hashMapOf("message_uuid" to action.chatMessageUuid)
        modalStateLiveData.value = ModalState.Share(message, usedBitmap, analysisParam)
    }

    /**
     * Uses postValue, so the change arrives on a later main-thread pass, while the other panel
     * setters here assign value at once.
     */
    fun showStandardAnswerOptionChooser() {
        standardAnswerComponentStateLiveData.postValue(StandardAnswerComponentState.OPTION)
    }

    /**
     * Closes any open panel after passing the text to the use case.
     */
    fun postText(text: String) {
        chatUseCase.postMessage(FiChatMessagePostData.TextPostData(text))
        standardAnswerComponentStateLiveData.value =
            StandardAnswerComponentState.NONE
    }

    /**
     * Needs a path from startCameraOrImagePick first; without one, it reports FailImageSelect. A
     * result intent carrying a data Uri replaces the stored path; otherwise the created path is
     * posted. The path is not cleared afterwards.
     */
    fun postImage(intent: Intent?) {
        if (imagePath == null) {
            modalStateLiveData.value = ModalState.FailImageSelect()
            return
        }
        if (intent != null) {
            val uri: Uri? = intent.data
            if (uri != null) {
                imagePath = uri
            }
        }
        imagePath?.let {
            chatUseCase.postMessage(FiChatMessagePostData.ImagePostData(it))
        }
    }

    /**
     * Posts the stamp by id and closes the panel, like postText.
     */
    fun postStamp(stampId: Int) {
        chatUseCase.postMessage(FiChatMessagePostData.StampPostData(stampId))
        standardAnswerComponentStateLiveData.value =
            StandardAnswerComponentState.NONE
    }

    /**
     * Finds the tapped item by itemId among the current option menus; if there is no match, or no
     * menus yet, it returns without action.
     */
    fun handleOptionMenu(menu: FincMenuItem) {
        handleChatMenu(
            optionMenus.value?.firstOrNull {
                menu.itemId == it.menuItem.itemId
            }?.menu ?: return
        )
    }

    /**
     * Any attached message text is posted first, which also resets the panel to NONE, and then the
     * menu item runs.
     */
    fun executeFunctionalMenuComponent(menuComponent: FunctionalMenuComponent) {
        menuComponent.postMessage?.let {
            postText(it)
        }
        handleChatMenu(menuComponent.menu)
    }

    /**
     * Commands go to the use case; actions become view requests in handleUIAction.
     */
    fun handleChatMenu(chatMenu: ChatMenuItem) {
        when (chatMenu) {
            is ChatMenuItem.ChatMenuItemCommand -> chatUseCase.postChatCommand(chatMenu.commandAction)
            is ChatMenuItem.ChatMenuItemAction -> handleUIAction(chatMenu)
        }
    }

    /**
     * Turns each known action type into one ModalState; an action type not listed has no branch
     * and does nothing.
     */
    private fun handleUIAction(chatMenuItemAction: ChatMenuItem.ChatMenuItemAction) {
        when (chatMenuItemAction) {
            is SocialGroupInviteMenuItemAction -> {
                modalStateLiveData.value =
                    ModalState.SocialGroupInvite(chatMenuItemAction.socialGroupId)
                // Invite taps are also saved as a click log with source "chat"; no other branch
                // logs.
                val log = ActionLog(
                    FincAccountUtils.getUserId().toString(),
                    "group_menu",
                    Date(),
                    Date(),
                    TimeZone.getDefault()
                )
                log.appendAction("click").appendSource("chat")
                KinesisFirehoseTracker.getInstance().saveClickLog(log)
            }
            is SocialGroupMemberMenuItemAction -> {
                modalStateLiveData.value = ModalState.SocialGroupMember(
                    chatMenuItemAction.socialGroupId,
                    chatMenuItemAction.isEditable
                )
            }
            is SocialGroupSettingMenuItemAction -> {
                modalStateLiveData.value =
                    ModalState.SocialGroupSetting(chatMenuItemAction.socialGroupId)
            }
            is RankingMenuItemAction -> {
                modalStateLiveData.value = ModalState.Ranking(chatMenuItemAction.socialGroupId)
            }
            is DeeplinkMenuItem -> {
                // No navigation happens when the URL yields no intent. Links recognised as
                // external web or browser deeplinks get EXTRA_ALLOW_NOT_FINC_DOMAIN set on the
                // intent.
                FincUrlSchemeUtils.getNativeNavigationIntent(
                    getApplication(),
                    chatMenuItemAction.url,
                    DeepLinkFrom.CHAT
                )?.let { intent ->
                    if (FincUrlSchemeUtils.isExternalWebOrBrowserDeeplink(chatMenuItemAction.url)) {
                        intent.putExtra("EXTRA_ALLOW_NOT_FINC_DOMAIN", true)
                    }
                    modalStateLiveData.value = ModalState.Navigation(intent)
                }
            }
            is PartnerServicePageRedirectMenuItem -> {
                modalStateLiveData.value =
                    ModalState.PartnerServicePage(chatMenuItemAction.clientId)
            }
            is GroupInviteMenuItemAction -> {
                modalStateLiveData.value = ModalState.GroupInvite(chatMenuItemAction.ownerInfo)
            }
            is LeavingCommunityMenuItemAction -> {
                modalStateLiveData.value = ModalState
                    .LeavingCommunity(chatMenuItemAction.leaveCommunityMenuItemCommand)
            }
        }
    }

    /**
     * Cancels the pending post identified by id through the use case.
     */
    fun cancelPosting(id: PostingMessageIdentifier) {
        chatUseCase.cancelPosting(id)
    }

    /**
     * Uses getFincNavigationIntent and asserts a non-null intent with !!, so a null result throws
     * NullPointerException here; the external-link flag is set the same way as for deeplink menu
     * items.
     */
    fun handleUrl(url: String) {
        FincUrlSchemeUtils.getFincNavigationIntent(getApplication(), url)!!.let { intent ->
            if (FincUrlSchemeUtils.isExternalWebOrBrowserDeeplink(url)) {
                intent.putExtra("EXTRA_ALLOW_NOT_FINC_DOMAIN", true)
            }
            modalStateLiveData.value = ModalState.Navigation(intent)
        }
    }

    /**
     * Closes the video log started by saveVideoStartRecord; it is not limited to group rooms.
     */
    fun saveVideoEndRecord() {
        KinesisFirehoseTracker.getInstance().saveVideoEndRecord()
    }

    /**
     * Disconnects first, then clears the use case, then disposes the subscriptions so nothing more
     * reaches LiveData, and finally calls super.
     */
    override fun onCleared() {
        disconnectToChatRoom()
        chatUseCase.clear()
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Carries the application and room identifier into the constructor, which ViewModelProvider
     * cannot supply on its own.
     */
    class Factory(
        private val application: Application,
        private val chatRoomUniqueIdentifier: FiChatRoomUniqueIdentifier
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked: a ChatViewModel is always built and cast to T, hence the
         * suppressed unchecked-cast warning.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return (
                    ChatViewModel(
                        application,
                        chatRoomUniqueIdentifier
                    )
                    ) as T
        }
    }

    companion object
}
