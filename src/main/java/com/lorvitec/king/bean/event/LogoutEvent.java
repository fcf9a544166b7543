package com.lorvitec.king.bean.event;

/**
 * Posted when the user has logged out.
 */
public class LogoutEvent {
}
