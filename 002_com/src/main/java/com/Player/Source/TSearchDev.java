package com.Player.Source;

public class TSearchDev {
}
