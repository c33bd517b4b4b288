package com.Player.Source;

public class TDCleanPlanInfo {
}
