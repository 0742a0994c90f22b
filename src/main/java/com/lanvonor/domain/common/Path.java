/*
 * Serializable wrapper around one path string that is set once at construction and cannot change
 * afterwards.
 */
package com.lanvonor.domain.common;

import java.io.Serializable;

public class Path implements Serializable {

    private final String path;

    public Path(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }
}
