// Stand-in for the Qingniu scale SDK, which no registry here serves: scan settings.
package com.qingniu.qnble.scanner;

public class ScanConfig {
    private ScanConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public ScanConfig build() {
            return new ScanConfig();
        }
    }
}
