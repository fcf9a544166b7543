package defaultpackage;

/**
 * The step count was updated; reached tells whether today's step target is met.
 */
public class MoreStepEvent {

    private final boolean reached;

    public MoreStepEvent(boolean reached) {
        this.reached = reached;
    }

    public boolean isReached() {
        return reached;
    }
}
