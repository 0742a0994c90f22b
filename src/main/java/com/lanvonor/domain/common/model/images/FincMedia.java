package com.lanvonor.domain.common.model.images;

/**
 * Only the aspect ratio is required. Its orientation and its zero-size value are left to
 * implementations.
 */
public interface FincMedia {
    double getAspectRatio();
}
