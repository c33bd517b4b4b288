package com.Player.Source;

/**
 * An entry of the pre-school food list.
 */
public class TFoodInfo {
	public String sFoodName;
}
