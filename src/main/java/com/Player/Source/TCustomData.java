package com.Player.Source;

import java.util.List;

/**
 * Custom data of a device, handed to CustomIntface.CallBack: its channels, record types and
 * alarm types.
 */
public class TCustomData {
	public List<TDevChannelInfo> tDevChannelInfo;
	public List<TDevRecordType> tDevRecordType;
	public List<TDevAlarmEvent> tDevAlarmEvent;
}
