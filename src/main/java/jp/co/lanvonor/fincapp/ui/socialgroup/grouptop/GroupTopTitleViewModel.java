/*
 * Immutable holder for a single name string, set at construction and read through getName.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.grouptop;

public class GroupTopTitleViewModel {

    private final String name;

    public GroupTopTitleViewModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
