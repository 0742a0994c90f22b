/*
 * Holds the integer resource identifier of one boolean watcher setting.
 */
package com.squareup.leakcanary.objectwatcher.core;

public abstract class R$bool {
    public static final int leak_canary_watcher_watch_dismissed_dialogs = 2131034127;
}
