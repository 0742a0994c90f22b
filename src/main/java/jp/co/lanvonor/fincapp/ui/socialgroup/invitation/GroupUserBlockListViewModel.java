/*
 * Immutable row model for one user in a block list, holding the user's id, display name and icon
 * URL.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.invitation;

import com.lanvonor.domain.users.domainobject.FincUserId;

public class GroupUserBlockListViewModel {

    private final FincUserId fincUserId;
    private final String displayName;
    private final String iconUrl;

    /**
     * The name and imageUrl arguments are stored as displayName and iconUrl; nothing is checked or
     * copied.
     */
    public GroupUserBlockListViewModel(FincUserId fincUserId, String name, String imageUrl) {
        this.fincUserId = fincUserId;
        this.displayName = name;
        this.iconUrl = imageUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public FincUserId getFincUserId() {
        return fincUserId;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
