package jp.co.lanvonor.fincapp.ui.socialgroup.invitation;

/**
 * Holds the followers search entry of the invitable user list: an icon drawable and a title string resource.
 */
public class InvitableFollowersViewModel {
    private final int iconRes;
    private final int titleRes;

    public InvitableFollowersViewModel(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
