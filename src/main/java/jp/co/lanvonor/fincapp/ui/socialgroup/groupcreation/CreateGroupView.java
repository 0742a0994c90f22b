/*
 * Callbacks a group-creation screen implements: creation progress, success with the new id,
 * failure, create-button toggling and showing a chosen bitmap.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupcreation;

import android.content.Context;
import android.graphics.Bitmap;

public interface CreateGroupView {
    Context getContext();

    void onGroupCreated(int groupId);

    void onCreateGroupError();

    void onCreatingGroup();

    void disableCreateButton();

    void enableCreateButton();

    void setGroupImage(Bitmap image);
}
