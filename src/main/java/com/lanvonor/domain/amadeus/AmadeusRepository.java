/*
 * Contract that loads one group chat room's functional menu components as a single list and posts
 * an Amadeus command that completes without a value.
 */
package com.lanvonor.domain.amadeus;

import com.lanvonor.domain.fichat.FiChatCommandAction;
import com.lanvonor.domain.fichat.FiChatRoomUniqueIdentifier;

import evmero.FunctionalMenuComponent;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface AmadeusRepository {
  Single<List<FunctionalMenuComponent>> fetchMenus(FiChatRoomUniqueIdentifier.FiChatRoomId.GroupChatRoomId fiChatRoomId);
  Completable postAmadeusCommand(FiChatCommandAction.AmadeusCommand action);
}
