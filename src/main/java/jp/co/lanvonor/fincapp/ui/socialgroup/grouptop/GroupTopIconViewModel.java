/*
 * Immutable pair of an image URL and a ribbon flag, both set at construction and read back through
 * getters.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.grouptop;

public class GroupTopIconViewModel {

    private final String url;
    private final boolean isRibboned;

    public GroupTopIconViewModel(String url, boolean isRibboned) {
        this.url = url;
        this.isRibboned = isRibboned;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRibboned() {
        return isRibboned;
    }
}
