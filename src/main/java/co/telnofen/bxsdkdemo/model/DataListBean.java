package co.telnofen.bxsdkdemo.model;

/**
 * One lottery of the home list (res/raw/home_list.json).
 */
public class DataListBean {
    /**
     * Gson fills these by field name, so the names must match the JSON keys.
     */
    private String gameCode;
    private String issue;
    private int dailyTotal;

    public String getGameCode() {
        return gameCode;
    }

    public String getIssue() {
        return issue;
    }

    public int getDailyTotal() {
        return dailyTotal;
    }
}
