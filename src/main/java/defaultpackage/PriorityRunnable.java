package defaultpackage;

/**
 * A task handed to the ad loaders, run when their ad work is over. The priority is the rank its
 * caller gives it; with no ad network each task runs as it comes.
 */
public abstract class PriorityRunnable implements Runnable {

    public final int priority;

    /**
     * The rank is stored as given; no range is checked here.
     */
    public PriorityRunnable(int priority) {
        this.priority = priority;
    }
}
