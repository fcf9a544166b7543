package defaultpackage;

/**
 * Posted by a red-bag page once the server has answered: not opened yet means the ad and then the
 * result page follow; opened means the red bag was already shown to the user.
 */
public class RedBagAdEvent {

    private final boolean opened;
    private final String amount;
    private final String reason;

    /**
     * All fields are final, so every subscriber sees the same answer.
     */
    public RedBagAdEvent(boolean opened, String amount, String reason) {
        this.opened = opened;
        this.amount = amount;
        this.reason = reason;
    }

    public boolean isOpened() {
        return opened;
    }

    public String getAmount() {
        return amount;
    }

    public String getReason() {
        return reason;
    }
}
