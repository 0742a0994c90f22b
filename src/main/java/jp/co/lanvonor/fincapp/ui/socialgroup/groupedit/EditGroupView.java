/*
 * Callbacks for a group-editing screen in two phases: loading the current group (start, result,
 * error) and saving edits (start, success with the group id, error), plus edit-button toggling.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.groupedit;

import jp.co.lanvonor.fincapp.domain.model.socialgroup.SocialGroup;

public interface EditGroupView {
    void onEditGroupError(Throwable throwable);

    void onGroupEdited(int groupId);

    void onEditingGroup();

    void enableEditButton();

    void disableEditButton();

    void onGroupLoaded(SocialGroup group);

    void onLoadingGroup();

    void onLoadingGroupError(Throwable throwable);
}
