package com.Player.web.request;

/**
 * A device's connect parameters, parsed from the string DevItemInfo.toConnectParams builds:
 * "VendorId=..,DevId=..,DevIp=..,DevPort=..,DevUserName=..,DevUserPwd=..,DevChNo=..,DevStreamNo=..".
 */
public class ConnectInfo
{
	public int VendorId;
	public String DevId;
	public String DevIp;
	public int DevPort;
	public String DevUserName;
	public String DevUserPwd;
	public int DevChNo;
	public int DevStreamNo;

	/* Keys that are missing or not numbers keep their defaults (0 or null). */
	public static ConnectInfo changetoConnectInfo(String conn_params)
	{
		ConnectInfo info = new ConnectInfo();
		if (conn_params == null) {
			return info;
		}
		// a comma ends a value only before the next key, so a password may hold commas
		for (String item : conn_params.split(",(?=(VendorId|DevId|DevIp|DevPort|DevUserName|DevUserPwd|DevChNo|DevStreamNo)=)")) {
			int i = item.indexOf('=');
			if (i < 0) {
				continue;
			}
			String key = item.substring(0, i).trim();
			String value = item.substring(i + 1);
			if ("VendorId".equals(key)) info.VendorId = toInt(value);
			else if ("DevId".equals(key)) info.DevId = value;
			else if ("DevIp".equals(key)) info.DevIp = value;
			else if ("DevPort".equals(key)) info.DevPort = toInt(value);
			else if ("DevUserName".equals(key)) info.DevUserName = value;
			else if ("DevUserPwd".equals(key)) info.DevUserPwd = value;
			else if ("DevChNo".equals(key)) info.DevChNo = toInt(value);
			else if ("DevStreamNo".equals(key)) info.DevStreamNo = toInt(value);
		}
		return info;
	}

	static int toInt(String value)
	{
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	public String toString()
	{
		// The password is left out so that it does not reach the logs.
		return "ConnectInfo [VendorId=" + VendorId + ", DevId=" + DevId + ", DevIp=" + DevIp
				+ ", DevPort=" + DevPort + ", DevUserName=" + DevUserName + ", DevChNo=" + DevChNo
				+ ", DevStreamNo=" + DevStreamNo + "]";
	}
}
