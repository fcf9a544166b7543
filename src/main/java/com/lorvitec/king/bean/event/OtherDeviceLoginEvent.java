package com.lorvitec.king.bean.event;

/**
 * The account has signed in on another device.
 */
public class OtherDeviceLoginEvent {
}
