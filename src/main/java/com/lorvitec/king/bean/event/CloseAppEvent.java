package com.lorvitec.king.bean.event;

/**
 * Closes the main window (posted when the user turns down the agreement).
 */
public class CloseAppEvent {
}
