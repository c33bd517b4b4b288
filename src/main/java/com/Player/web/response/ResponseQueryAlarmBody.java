package com.Player.web.response;

import java.util.List;

public class ResponseQueryAlarmBody
{
	public List<AlarmInfo> alarms;
}
