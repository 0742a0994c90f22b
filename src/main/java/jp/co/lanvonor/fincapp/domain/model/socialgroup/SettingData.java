/*
 * Holds a group's name and icon URL. The name is trimmed on construction and checked on demand by
 * validate.
 */
package jp.co.lanvonor.fincapp.domain.model.socialgroup;

import java.io.Serializable;

public class SettingData implements Serializable {
    private final String name;
    private final String iconUrl;

    public SettingData(String name, String iconUrl) {
        // Strips leading and trailing Unicode space separators, such as a full-width space, so "
        // Team  " becomes "Team". A null name throws NullPointerException.
        this.name = name.replaceAll("(^\\p{Z}+|\\p{Z}+$)", "");
        this.iconUrl = iconUrl;
    }

    /**
     * Returns true or throws. Length is counted in UTF-16 chars after trimming.
     */
    public boolean validate() {
        if (name.length() < 1 || name.length() > 20) {
            throw new AssertionError(name.length() + " are not allowed here. should be from 1 from 20");
        }
        return true;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getName() {
        return name;
    }
}
