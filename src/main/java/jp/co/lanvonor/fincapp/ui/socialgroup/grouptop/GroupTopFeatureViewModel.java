/*
 * Immutable entry for a group's top screen that holds an int icon value, a display name and an
 * Intent. All three are fixed at construction and returned unchanged by the getters.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.grouptop;

import android.content.Intent;

public class GroupTopFeatureViewModel {

    private final int icon;
    private final String name;
    private final Intent toIntent;

    public GroupTopFeatureViewModel(int icon, String name, Intent toIntent) {
        this.icon = icon;
        this.name = name;
        this.toIntent = toIntent;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public Intent getToIntent() {
        return toIntent;
    }
}
