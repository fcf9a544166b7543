package defaultpackage;

/**
 * A task handed to the ad loaders, run when their ad work is over; the priority orders tasks that
 * wait together (higher first).
 */
public abstract class PriorityRunnable implements Runnable {

    public final int priority;

    public PriorityRunnable(int priority) {
        this.priority = priority;
    }
}
