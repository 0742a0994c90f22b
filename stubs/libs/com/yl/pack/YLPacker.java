// Stand-in for the Qingniu scale SDK's packer (com.yl.pack), which no registry here serves. The SDK's
// config files and licence answers are encoded; this stand-in decodes nothing.
package com.yl.pack;

public abstract class YLPacker extends HexUtil {
    /** Returns null: nothing is decoded, so no licence file is ever accepted. */
    public static String unpack(String data) {
        return null;
    }
}
