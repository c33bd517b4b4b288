package com.Player.web.response;

public class ResponseQueryAlarmSettingsBody {
}
