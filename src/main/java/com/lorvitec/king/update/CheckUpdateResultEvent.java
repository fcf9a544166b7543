package com.lorvitec.king.update;

/**
 * The result of an update check: whether a new version exists, whether the user asked for the
 * check, and whether the update is forced.
 */
public class CheckUpdateResultEvent {

    private final boolean hasUpdate;
    private final boolean manual;
    private final boolean force;

    /**
     * All three flags are fixed at construction; the event carries nothing else.
     */
    public CheckUpdateResultEvent(boolean hasUpdate, boolean manual, boolean force) {
        this.hasUpdate = hasUpdate;
        this.manual = manual;
        this.force = force;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public boolean isManual() {
        return manual;
    }

    public boolean isForce() {
        return force;
    }
}
