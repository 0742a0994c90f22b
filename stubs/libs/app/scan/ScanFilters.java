// Stand-in for the Qingniu scale SDK, which no registry here serves (its renamed scan part): which scanned devices are scales.
package app.scan;

import com.qingniu.qnble.scanner.ScanResult;

public abstract class ScanFilters {
    public static boolean isSupportedDevice(ScanResult result) {
        String name = result.getLocalName();
        return name != null && name.startsWith("QN-");
    }

    public static boolean isCompatibleDevice(ScanResult result) {
        String name = result.getLocalName();
        return name != null && name.startsWith("Yolanda");
    }

    public static boolean passesFilter(ScanResult result) {
        return result.getMac() != null;
    }
}
