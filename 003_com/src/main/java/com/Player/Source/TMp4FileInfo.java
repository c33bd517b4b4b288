package com.Player.Source;

public class TMp4FileInfo {
}
