package com.lanvonor.domain.common.model.mission;

public final class FincMissionDetailUnknownFormatData extends FincMissionDetailData {
    /**
     * Only instance, since the constructor is private; compare by identity.
     */
    public static final FincMissionDetailUnknownFormatData INSTANCE = new FincMissionDetailUnknownFormatData();

    private FincMissionDetailUnknownFormatData() {
        super(null);
    }
}
