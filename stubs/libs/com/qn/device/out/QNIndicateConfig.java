// Stand-in for the Qingniu scale SDK, which no registry here serves: which values a scale shows on its display.
package com.qn.device.out;

public class QNIndicateConfig {
}
