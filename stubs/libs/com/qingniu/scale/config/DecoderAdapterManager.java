// Stand-in for the Qingniu scale SDK, which no registry here serves: the decoder of the connected scale; none is connected here.
package com.qingniu.scale.config;

public class DecoderAdapterManager {
    private static final DecoderAdapterManager INSTANCE = new DecoderAdapterManager();
    private DoubleDecoderAdapter doubleDecoderAdapter;

    public static DecoderAdapterManager getInstance() {
        return INSTANCE;
    }

    public DoubleDecoderAdapter getDoubleDecoderAdapter() {
        return doubleDecoderAdapter;
    }
}
