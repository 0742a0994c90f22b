/*
 * Fetches professional chat rooms from the API and maps the response into the domain Professional
 * type. An empty room list yields NoProfessional. Otherwise the result is a ProfessionalSection
 * with the section and navigation titles and one ProfessionalChatRoom per room.
 */
package com.lanvonor.data.fichat

import co.jp.lanvonor.domain.common.Image

import com.lanvonor.domain.fichat.Professional
import com.lanvonor.domain.fichat.ProfessionalChatRoom

import io.reactivex.Single

class FiChatRemoteDataStore(
    private val fiChatApiService: FiChatRarecoilApiService,
) {
    fun fetchProfessionals(): Single<Professional> {
        return fiChatApiService.getProfessionals().map {
            if (it.data.roomList.isEmpty()) {
                return@map Professional.NoProfessional
            }
            // Each room keeps only its original image's URL, width and height, and its
            // broadcastPostGroupId converted with toInt().
            Professional.ProfessionalSection(
                it.data.sectionTitle,
                it.data.navigationTitle,
                it.data.roomList.map { roomListItem ->
                    ProfessionalChatRoom(
                        roomListItem.broadcastPostGroupId.toInt(),
                        roomListItem.name,
                        Image(
                            roomListItem.image.original.url,
                            roomListItem.image.original.width,
                            roomListItem.image.original.height,
                        ),
                    )
                },
            )
        }
    }
}
