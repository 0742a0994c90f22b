package com.lanvonor.domain.common.model.featuredpage;

/**
 *
 * 未知の種別を表すダミーDTO
 *
 */
public final class UnknownSectionDTO extends SectionDTO {
    private UnknownSectionDTO() {
        super(null);
    }

    public static final UnknownSectionDTO INSTANCE = new UnknownSectionDTO();
}
