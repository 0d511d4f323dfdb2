/*
 * Holds two interval values that default to 30 and can be overridden from a string map of
 * settings.
 */
package clans;

import java.util.Map;

public class ServerConfig {
    private Map<String, String> config;

    public Float remoteSaveInterval = 30.0F;
    public Float tradeResultInterval = 30.0F;


    public ServerConfig() {
    }

    public void applyConfig(Map<String, String> config) {
        this.config = config;
        // Remote save interval
        if(config.get("remoteSaveInterval") != null) {
            remoteSaveInterval = Float.valueOf(config.get("remoteSaveInterval"));
        }
        // Trade result interval
        if(config.get("tradeResultInterval") != null) {
            tradeResultInterval = Float.valueOf(config.get("tradeResultInterval"));
        }
    }

}
