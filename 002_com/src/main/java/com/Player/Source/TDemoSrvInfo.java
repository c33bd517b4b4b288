package com.Player.Source;

public class TDemoSrvInfo {
}
