package com.Player.Source;

public class TDevCodeSuport {
}
