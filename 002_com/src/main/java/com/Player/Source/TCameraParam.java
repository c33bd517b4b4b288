package com.Player.Source;

public class TCameraParam {
}
