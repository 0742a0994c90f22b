/*
 * Names the kinds of onboarding requests, each mapped to a snake_case string from getType, such as
 * ANONYMOUS_SIGNUP to anonymous_signup; getEntries returns the cached EnumEntries list.
 */
package com.lanvonor.domain.common.model.onboarding;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RequestType {
    POST_ONBOARDING_SCENE_ANSWER("post_onboarding_scene_answer"),
    ANONYMOUS_SIGNUP("anonymous_signup"),
    IN_APP_PURCHASE_ACCEPTED("in_app_purchase_accepted"),
    STEP_NOTIFICATION_PERMITTED("step_notification_permitted"),
    ;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    RequestType(String type) {
        this.type = type;
    }

    /**
     * The string is stored per constant, so renaming a constant leaves its type string unchanged.
     */
    private final String type;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getType() {
        return type;
    }
}
