package clans.web.locations;

/**
 * The reply of /deleteGameService; a result of 1 means the server dropped the game.
 */
public class DeleteGameResult {

    private Integer result;

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }
}
