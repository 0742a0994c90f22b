/*
 * Immutable holder for a single name string, set at construction and read through getName.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.grouptop;

public class GroupTopNameViewModel {

    private final String name;


    public GroupTopNameViewModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
