package com.Player.Source;

public class TWifiApInfor {
}
