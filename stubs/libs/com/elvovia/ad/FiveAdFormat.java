// Stand-in for the Five ad SDK (com.elvovia), which no registry here serves: ad formats.
package com.elvovia.ad;

public enum FiveAdFormat {
    CUSTOM_LAYOUT
}
