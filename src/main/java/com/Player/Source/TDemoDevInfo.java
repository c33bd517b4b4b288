package com.Player.Source;

/**
 * One camera of the demo list (PlayerCore.PlayDemo's camera id).
 */
public class TDemoDevInfo {
	public String sCameraId;
}
