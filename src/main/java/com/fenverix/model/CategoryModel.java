package com.fenverix.model;

/**
 * The notification payload stored as JSON by Utility.setNotificationData and read back with Gson.
 */
public class CategoryModel {
    private String screenNo;
    private String matchId;
    private String title;
    private String url;

    public String getScreenNo() {
        return screenNo;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
