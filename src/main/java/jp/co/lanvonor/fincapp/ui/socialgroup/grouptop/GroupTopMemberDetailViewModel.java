/*
 * Wraps one title string that is set once at construction.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.grouptop;

public class GroupTopMemberDetailViewModel {

    private final String title;

    public GroupTopMemberDetailViewModel(String title) {
        this.title = title;
    }
}
