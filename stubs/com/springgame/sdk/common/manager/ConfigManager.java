// Stand-in for the outside SDK's settings holder: it keeps the debug flag.
package com.springgame.sdk.common.manager;

public enum ConfigManager {
    CONFIG_MANAGER;

    private boolean debug;

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }
}
