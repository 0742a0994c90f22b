package com.lanvonor.domain.mission;

import com.lanvonor.domain.common.ImageUrl;

public interface MissionInterface {

    /**
     * The banner is an ImageUrl wrapper, not a plain String.
     */
    ImageUrl getBannerImage();

    String getDescription();

    String getImportantNotes();

    String getTitle();
}
