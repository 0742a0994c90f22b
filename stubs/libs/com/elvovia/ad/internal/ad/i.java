// Stand-in for the Five ad SDK (com.elvovia), which no registry here serves: how a movie ad is played.
package com.elvovia.ad.internal.ad;

public enum i {
    FULL_CACHE_PLAYER, PARTIAL_CACHE_PLAYER
}
