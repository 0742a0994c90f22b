package jp.co.lanvonor.fincapp.ui.socialgroup.grouptop;

/**
 * One member row of the group top: the member's icon URL and name.
 */
public class GroupTopMemberViewModel {

    private final String url;

    private final String name;

    public GroupTopMemberViewModel(String url, String name) {
        this.url = url;
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
