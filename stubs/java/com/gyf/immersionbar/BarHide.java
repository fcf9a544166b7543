package com.gyf.immersionbar;

/**
 * Stand-in for ImmersionBar's bar-hiding modes (the library is not served for the support library).
 */
public enum BarHide {
    /**
     * The library has more hiding modes.
     */
    FLAG_HIDE_STATUS_BAR
}
