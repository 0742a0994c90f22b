/*
 * Declares a Dagger subcomponent that injects ChatFragment, plus the factory interface that
 * creates it.
 */
package jp.co.lanvonor.fincapp.ui.chat;

import dagger.android.AndroidInjector;

public interface ChatRoomListActivityModule_ContributeChatRoomListFragment$ChatFragmentSubcomponent
    extends AndroidInjector<ChatFragment> {
    interface Factory extends AndroidInjector.Factory<ChatFragment> {
    }
}
