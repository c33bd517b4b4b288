package com.Player.Core;

/**
 * Receives the smart switch's JSON results (PlayerClient.setSwitchCallBack).
 */
public interface SwitchCallBackDateListener {
	void switchCallBackDate(boolean result, String json);
}
