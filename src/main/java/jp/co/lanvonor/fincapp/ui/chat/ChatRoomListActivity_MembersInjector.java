/*
 * Writes the androidInjector field of ChatRoomListActivity directly, which is why that field is
 * package-private.
 */
package jp.co.lanvonor.fincapp.ui.chat;

import dagger.android.DispatchingAndroidInjector;

public abstract class ChatRoomListActivity_MembersInjector {
    public static void injectAndroidInjector(ChatRoomListActivity instance,
        DispatchingAndroidInjector androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
