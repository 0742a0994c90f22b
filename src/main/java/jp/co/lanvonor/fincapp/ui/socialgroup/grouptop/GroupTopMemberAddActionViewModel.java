/*
 * Wraps one title string, fixed at construction and never reassigned.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.grouptop;

public class GroupTopMemberAddActionViewModel {

    private final String title;


    public GroupTopMemberAddActionViewModel(String title) {
        this.title = title;
    }
}
