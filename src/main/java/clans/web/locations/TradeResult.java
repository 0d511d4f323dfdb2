package clans.web.locations;

import java.util.List;

/**
 * The reply of the trade and tribute services: the names of the resources received.
 */
public class TradeResult {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }
}
