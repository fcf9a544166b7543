package com.lorvitec.king.bean.response;

/**
 * One payout account the user may withdraw to: its amount and grade.
 */
public class GoldPayAccountResponse {

    private String withdrawAmount;
    private String grade;

    public String getWithdrawAmount() {
        return withdrawAmount;
    }

    public String getGrade() {
        return grade;
    }
}
