/*
 * Fetches menus and posts commands through AmadeusRemoteDataStore, subscribing both on the IO
 * scheduler. Menus come back as an Observable, are narrowed to one reply and have their tasks
 * converted to FunctionalMenuComponent, with unconvertible tasks left out. Commands are sent to
 * the command's own path with its JSON object serialised as the request body.
 */
package com.lanvonor.data.fichat

import com.lanvonor.domain.amadeus.AmadeusRepository
import com.lanvonor.domain.fichat.FiChatCommandAction
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier.FiChatRoomId
import com.google.gson.JsonObject
import evmero.FunctionalMenuComponent
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class AmadeusRepositoryImpl(
    private val amadeusRemoteDataStore: AmadeusRemoteDataStore
) : AmadeusRepository {
    override fun fetchMenus(groupChatRoomId: FiChatRoomId.GroupChatRoomId): Single<List<FunctionalMenuComponent>> {
        // singleOrError fails if the Observable is empty or emits more than once, and mapNotNull
        // skips tasks whose conversion gives null, so a reply with 5 tasks, 1 unconvertible,
        // yields 4 menus.
        return amadeusRemoteDataStore.fetchMenus(groupChatRoomId)
            .singleOrError()
            .map { res ->
                res.tasks.mapNotNull { task ->
                    task.convertToFunctionalMenu()
                }
            }.subscribeOn(Schedulers.io())
    }

    override fun postAmadeusCommand(
        command: FiChatCommandAction.AmadeusCommand
    ): Completable {
        // The body is built when this method is called, before anything subscribes to the returned
        // Completable.
        return amadeusRemoteDataStore.postAmadeusCommand(
            command.path,
            getRequestBody(command.requestJsonObject)
        )
            .subscribeOn(Schedulers.io())
    }

    private fun getRequestBody(obj: JsonObject): RequestBody {
        // toMediaTypeOrNull gives null only for a malformed type string, and this literal is well
        // formed, so the body is always sent as application/json with the object's JSON text.
        return RequestBody.create("application/json".toMediaTypeOrNull(), obj.toString())
    }
}
