package com.lanvonor.domain.common.model;

public final class UnknownTabDTO extends TryTabDataDTO {
    /**
     * One shared instance. The private constructor blocks any other, so compare against INSTANCE.
     */
    public static final UnknownTabDTO INSTANCE = new UnknownTabDTO();

    private UnknownTabDTO() {
        super(null);
    }
}
