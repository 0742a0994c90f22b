// Stand-in for the Qingniu scale SDK, which no registry here serves: constants.
package com.qingniu.scale.constant;

public abstract class BleConst {
    /** Internal models of SEB-branded scales; none is known to this stand-in. */
    public static final String[] SEB_INTERNAL_MODEL_LIST = {};
}
