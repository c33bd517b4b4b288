package com.Player.Source;

/**
 * Receives the custom data that PlayerCore gathers for a device (set with setCustomCallback).
 */
public interface CustomIntface {

	void CallBack(String devAddr, TCustomData data);
}
