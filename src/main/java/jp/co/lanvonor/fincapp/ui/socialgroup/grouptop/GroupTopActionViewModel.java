/*
 * Immutable row model that pairs an action kind (leave, join or decline) with its label and an int
 * text color. All three values are fixed at construction and only read back through getters.
 */
package jp.co.lanvonor.fincapp.ui.socialgroup.grouptop;

public class GroupTopActionViewModel {
    private final ActionType actionType;
    private final String title;
    private final int textColor;

    public GroupTopActionViewModel(ActionType actionType, String title, int textColor) {
        this.actionType = actionType;
        this.title = title;
        this.textColor = textColor;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
    }

    public enum ActionType {
        LEAVE, JOIN, DECLINE
    }
}
