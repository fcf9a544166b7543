package defaultpackage;

/**
 * One tile of the withdrawal grid: a payout account's amount and grade, and the text shown.
 */
public class WithdrawalItem {

    private String amount;
    private String grade;
    /**
     * The text shown on the tile; amount and grade are kept separately from it.
     */
    private String amountText;
    private int type;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getAmountText() {
        return amountText;
    }

    public void setAmountText(String amountText) {
        this.amountText = amountText;
    }

    public void setType(int type) {
        this.type = type;
    }
}
