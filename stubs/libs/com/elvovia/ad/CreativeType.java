// Stand-in for the Five ad SDK (com.elvovia), which no registry here serves: the kind of creative.
package com.elvovia.ad;

public enum CreativeType {
    NOT_SUPPORTED, MOVIE, IMAGE
}
