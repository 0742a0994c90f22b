/*
 * Process-wide holder for one QNConfig, created on the first getInstance call through the nested
 * holder class; getConfig returns null until setConfig has been called.
 */
package app.config;

import com.qn.device.out.QNConfig;

public class ConfigManager {
    private QNConfig config;

    private abstract static class InstanceHolder {
        private static ConfigManager instance = new ConfigManager();
    }

    private ConfigManager() {
    }

    public static ConfigManager getInstance() {
        return InstanceHolder.instance;
    }

    public void setConfig(QNConfig config) {
        this.config = config;
    }

    public QNConfig getConfig() {
        return config;
    }
}
