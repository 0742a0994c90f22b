package com.lanvonor.domain.common.model.featuredpage;

/**
 *
 * 未知の種別を表すダミーDTO
 *
 */

public final class ActionUnknownDTO extends ActionDTO {
    private ActionUnknownDTO() {
        super(null);
    }

    public static final ActionUnknownDTO INSTANCE = new ActionUnknownDTO();
}
