/*
 * Fetches an information view for a trigger action from the remote data store, then reads the
 * access token and combines both into a domain InformationView. The payload is converted by
 * toData, which branches on the DataDTO subtype and maps header items, footer buttons and their
 * events, images and promotion actions into domain types. The token lookup sits inside flatMap, so
 * it runs only after the remote fetch has emitted. markAsRead goes straight to the remote data
 * store.
 */
package com.lanvonor.data.adviceengine

import android.graphics.Color
import android.net.Uri

import co.jp.lanvonor.data.oauth.AccessTokenRepository
import co.jp.lanvonor.domain.common.ImageAggregate
import co.jp.lanvonor.domain.common.toImage
import co.jp.lanvonor.domain.common.toImageAggregate

import com.lanvonor.domain.popup.Action
import com.lanvonor.domain.popup.CloseButton
import com.lanvonor.domain.popup.Data
import com.lanvonor.domain.popup.EntireScreen
import com.lanvonor.domain.popup.ExternalBrowserAction
import com.lanvonor.domain.popup.Footer
import com.lanvonor.domain.popup.Header
import com.lanvonor.domain.popup.ImageWithHeaderAndButtons
import com.lanvonor.domain.popup.InformationView
import com.lanvonor.domain.popup.InformationViewRepository
import com.lanvonor.domain.popup.InternalWebAction
import com.lanvonor.domain.popup.MissionStartAction
import com.lanvonor.domain.popup.PrIcon
import com.lanvonor.domain.popup.PromotionContent
import com.lanvonor.domain.popup.TransitionFitstatsLPAction
import com.lanvonor.domain.popup.TransitionMissionProgramDetailAction
import com.lanvonor.domain.popup.TryDetailAction

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Keeps no state of its own; every call is delegated to the two injected sources.
 */
class DefaultInformationViewRepository(
    private val informationViewRemoteDataStore: InformationViewRemoteDataStore,
    private val accessTokenRepository: AccessTokenRepository
) : InformationViewRepository {
    override fun fetch(triggerAction: String): Single<InformationView> {
        // If the remote fetch fails, getAccessToken is never subscribed and the error reaches the
        // caller. If the token lookup fails, the fetched DTO is dropped and that error is emitted
        // instead.
        return informationViewRemoteDataStore.fetch(triggerAction).flatMap { informationViewDto ->
            accessTokenRepository.getAccessToken()
                .map {
                    // The numeric id becomes text through toString, so id 42 gives "42". The
                    // token's rawValue is stored as the view's accessToken.
                    InformationView(
                        id = informationViewDto.id.toString(),
                        name = informationViewDto.name,
                        data = informationViewDto.data.toData(),
                        accessToken = it.rawValue
                    )
                }
        }
    }

    /**
     * Passes completion or error through from the remote data store unchanged.
     */
    override fun markAsRead(id: Long): Completable {
        return informationViewRemoteDataStore.markAsRead(id)
    }

    /**
     * This when has no else branch, so it must cover every DataDTO subtype. A new subtype will not
     * compile until a branch is added here.
     */
    private fun DataDTO.toData(): Data {
        return when (this) {
            is ImageWithHeaderAndButtonsDTO -> {
                // Color.parseColor turns "#FF0000" into an opaque red int and throws
                // IllegalArgumentException for text it cannot parse. Because this runs inside map,
                // that exception reaches the caller as an error of the Single. A null right or
                // left item stays null.
                val header = Header(
                    text = headerDTO.text,
                    textColor = Color.parseColor(headerDTO.textColor),
                    isOverImage = headerDTO.isOverImage,
                    rightItem = headerDTO.rightItem?.toRightItem(),
                    leftItem = headerDTO.leftItem?.toLeftItem()
                )

                // Each DTO button becomes one domain Button, kept in the same order. An empty
                // button list gives a footer with no buttons.
                val footer = Footer(
                    isOverImage = footerDTO.isOverImage,
                    buttons = footerDTO.buttons.map {
                        // The event when covers all four EventDTO subtypes with no else. Each
                        // subtype with data copies only its url or uniqueKey and drops the type
                        // string.
                        com.lanvonor.domain.popup.Button(
                            title = it.title,
                            event = when (val eventDTO = it.eventDTO) {
                                is EventDTO.CustomSchemeUrlEventDTO -> {
                                    com.lanvonor.domain.popup.Event.CustomSchemeUrlEvent(
                                        url = eventDTO.data.url
                                    )
                                }
                                is EventDTO.TransitionMissiionProgramDetailEventDTO -> {
                                    com.lanvonor.domain.popup.Event.TransitionMissionProgramDetailEvent(
                                        uniqueKey = eventDTO.data.uniqueKey
                                    )
                                }
                                is EventDTO.ShowFincWebviewWithAuthDTO -> {
                                    com.lanvonor.domain.popup.Event.ShowFincWebViewWithAuth(
                                        url = eventDTO.data.url
                                    )
                                }
                                is EventDTO.Close -> {
                                    // Close carries no data, so it maps to the Event.Close object.
                                    com.lanvonor.domain.popup.Event.Close
                                }
                            }
                        )
                    }
                )

                // The original image is required, while medium and small may be null and stay
                // null. uiType is passed through unchanged as uiTypeName.
                ImageWithHeaderAndButtons(
                    header = header,
                    image = ImageAggregate(
                        originalImage = imageDTO.original.toImage(),
                        mediumImage = imageDTO.medium?.toImage(),
                        smallImage = imageDTO.small?.toImage()
                    ),
                    footer = footer,
                    uiTypeName = uiType
                )
            }

            is PromotionContentDTO -> {
                // Promotion headers take fixed text "", textColor 0 and isOverImage true. Only the
                // right and left items come from the DTO, and a null actionDTO gives a null
                // action.
                PromotionContent(
                    header = Header(
                        text = "",
                        textColor = 0,
                        isOverImage = true,
                        rightItem = headerDTO.rightItem?.toRightItem(),
                        leftItem = headerDTO.leftItem?.toLeftItem()
                    ),
                    image = imageDTO.toImageAggregate(),
                    action = actionDTO?.toAction(),
                    uiTypeName = uiType
                )
            }

            is EntireScreenDTO -> {
                // The url string is wrapped with Uri.parse, and uiType is passed through as
                // uiTypeName.
                EntireScreen(
                    uiTypeName = uiType,
                    url = Uri.parse(url)
                )
            }
        }
    }

    /**
     * The exhaustive when has a single branch, so every RightItemDTO maps to the CloseButton
     * object.
     */
    private fun RightItemDTO.toRightItem(): CloseButton {
        return when (this) {
            is CloseButtonDTO -> CloseButton
        }
    }

    /**
     * The exhaustive when has a single branch, so every LeftItemDTO maps to the PrIcon object.
     */
    private fun LeftItemDTO.toLeftItem(): PrIcon {
        return when (this) {
            is PrIconDTO -> PrIcon
        }
    }

    /**
     * Maps each action DTO one to one. Both web actions keep url and copy isWithAuth into
     * withAuth, and the Fitstats LP action carries no data and maps to an object.
     */
    private fun PromotionContentActionDTO.toAction(): Action {
        return when (this) {
            is ExternalBrowserWebActionDataDTO -> {
                ExternalBrowserAction(
                    url = this.url,
                    withAuth = this.isWithAuth
                )
            }
            is InternalWebActionDataDTO -> {
                InternalWebAction(
                    url = this.url,
                    withAuth = this.isWithAuth
                )
            }
            is TryDetailActionDataDTO -> {
                TryDetailAction(permalinkHash = this.permalinkHash)
            }
            is MissionStartActionDataDTO -> {
                MissionStartAction(signature = this.signature)
            }
            is TransitionMissionProgramDetailActionDataDTO -> {
                TransitionMissionProgramDetailAction(uniqueKey = this.uniqueKey)
            }
            is TransitionFitstatsLPActionDataDTO -> {
                TransitionFitstatsLPAction
            }
        }
    }
}
