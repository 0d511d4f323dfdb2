/*
 * Carries the maps-list response: a version check flag, a list of map ids and a string-to-string
 * variable map. Every field can be null if the response omits it.
 */
package clans.web.maps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapsList {
    private Boolean correctVersion;
    private List<String> maps;
    private HashMap<String, String> variables;

    public Boolean getCorrectVersion() {
        return correctVersion;
    }

    public List<String> getMaps() {
        return maps;
    }

    public Map<String, String> getVariables() {
        return variables;
    }

    public void setCorrectVersion(Boolean correctVersion) {
        this.correctVersion = correctVersion;
    }

    public void setMaps(List<String> maps) {
        this.maps = maps;
    }

    public void setVariables(HashMap<String, String> variables) {
        this.variables = variables;
    }
}
