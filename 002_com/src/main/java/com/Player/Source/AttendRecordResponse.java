package com.Player.Source;

public class AttendRecordResponse {
}
