package com.lorvitec.king.bean.request;

/**
 * Body of a withdrawal: the amount and grade of the chosen payout account.
 */
public class GoldPayRequest {

    /**
     * Strings, so withdrawAmount and grade of a GoldPayAccountResponse can go in unchanged.
     */
    private String amount;
    private String grade;
    private String appname;
    private String version;
    private String userUuid;

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
