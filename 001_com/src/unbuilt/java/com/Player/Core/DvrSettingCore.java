/*
 * Reads and writes a DVR channel's settings through an AllStreamParser connection. InitParam
 * stores the server address, port, login and channel into public fields. GetDvrSetting and
 * SetDvrSetting read those fields to open a connection, so InitParam must run first. Both methods
 * share the StreamParser field: GetDvrSetting always makes a new parser, while SetDvrSetting
 * reuses whatever parser is left there. Channel names that come back from the device go through
 * gbToUtf8 before they are returned.
 */
package com.Player.Core;

import android.util.Log;

import com.Player.Source.TDvrInfoSetting;
import com.stream.AllStreamParser;

import java.io.UnsupportedEncodingException;

public class DvrSettingCore {

	public int checkconnection = 0;
	public Thread dataRecivethread = null;
	public int CurChanelIndex = 0;
	/**
	 * Shared by both methods; after either one returns normally, it holds a stopped parser that
	 * SetDvrSetting will prepare again on its next call.
	 */
	private AllStreamParser StreamParser = null;
	public String Address = null;
	public int Port = 0;
	public String Username = null;
	public String Password = null;
	/**
	 * Passed to every AllStreamParser constructor; the value 2 also makes SetDvrSetting wait 1500
	 * ms instead of 500 ms after connecting.
	 */
	int StreamParserType = 0;

	public DvrSettingCore(int ConnectType) {
		super();
		StreamParserType = ConnectType;
		Log.d("AllSource", "AllSource");
	}

	/**
	 * 转码
	 */
	public static String gbToUtf8(String gbString)
			throws UnsupportedEncodingException {
		// Characters with a code above 128 are rebuilt as three-byte UTF-8 sequences; all others,
		// including code 128 itself, are appended unchanged.
		StringBuffer utfString = new StringBuffer();
		for (int i = 0; i < gbString.length(); i++) {
			String temp = gbString.substring(i, i + 1);
			if (temp.charAt(0) > 128) {
				String binaryValue = "";
				// Java's "Unicode" charset writes a two-byte byte order mark, then big-endian
				// UTF-16, so one character gives four bytes and the loop below runs once.
				byte[] chinaByte = temp.getBytes("Unicode"); // 获取Unicode码
				// skip the two byte order mark bytes, then take each byte pair in swapped order
				for (int j = 2; j < chinaByte.length; j += 2) {
					binaryValue += getBinaryString(Integer.valueOf(
							getHexString(chinaByte[j + 1]), 16));// Unicode码取得的是16进制
					binaryValue += getBinaryString(Integer.valueOf(
							getHexString(chinaByte[j]), 16));
				}
				// The 16 collected bits are split 4/6/6 into the 1110xxxx 10xxxxxx 10xxxxxx
				// pattern. For example, é gives bytes FE FF 00 E9, so the bits are 11101001
				// 00000000 and the output bytes are EE A4 80, which decode to U+E900.
				String endValue = "1110" + binaryValue.substring(0, 4);
				String endValue1 = "10" + binaryValue.substring(4, 10);
				String endValue2 = "10" + binaryValue.substring(10, 16);
				byte[] b = new byte[3];
				b[0] = Integer.valueOf(endValue, 2).byteValue();
				b[1] = Integer.valueOf(endValue1, 2).byteValue();
				b[2] = Integer.valueOf(endValue2, 2).byteValue();
				String endString = new String(b, "UTF-8");
				utfString.append(endString);
			} else {
				utfString.append(temp);
			}
		}
		return utfString.toString();
	}

	/**
	 * Left-pads the binary text to 8 digits, so 5 becomes "00000101". Its callers only pass
	 * 0..255, parsed from two hex digits.
	 */
	private static String getBinaryString(int integer) {
		String str = "";
		str = Integer.toBinaryString(integer);
		int length = str.length();
		if (length < 8) {
			for (int i = 0; i < 8 - length; i++) {
				str = "0" + str;
			}
		}
		return str;
	}

	private static String getHexString(byte b) {

		// A negative byte sign-extends, so -23 gives "ffffffe9"; keeping the last two characters
		// yields "e9". Padding turns 5 into "05".
		String hex = Integer.toHexString((int) b);
		int length = hex.length();
		if (length < 2) {
			hex = "0" + hex;
		} else {
			hex = hex.substring(length - 2);
		}
		return hex;
	}

	public TDvrInfoSetting[] GetDvrSetting() {
		// Holds the lock for the whole connect, read and stop sequence, so two concurrent reads
		// cannot replace each other's parser. SetDvrSetting does not take this lock.
		synchronized (this) {
			try {
				StreamParser = new AllStreamParser(StreamParserType);
				if (StreamParser == null) {
					Log.d("获取设置11", "获取设置失败!");
					return null;
				} else {
					Log.d("TCP", "connecting......");
					StreamParser.Prepare(Address, Port, Username, Password,
							CurChanelIndex, 1);

					// Gives the connection started by Prepare time to come up before the setting
					// request is sent.
					Thread.sleep(500);
					// A negative value is treated as failure; otherwise the value sizes the result
					// array, and 0 gives an empty array.
					int nRet = StreamParser.GetDeviceSetting();
					if (nRet < 0) {
						Log.d("获取设置22", "获取设置失败!");
						StreamParser.Stop();
						return null;
					}
					TDvrInfoSetting[] DvrInfoSetting = new TDvrInfoSetting[0];
					if (nRet > 0)
						DvrInfoSetting = new TDvrInfoSetting[nRet];
					Log.d("获取设置33", "获取设置个数为" + nRet + "个!");
					int nTemp = 0;
					// Reads entries until the parser returns null. If it returns more entries than
					// nRet, the array index throws, and the catch below turns that into a null
					// result.
					while (true) {
						TDvrInfoSetting devicesetting = StreamParser
								.GetOneDeviceSetting();
						if (devicesetting == null)
							break;

						DvrInfoSetting[nTemp] = devicesetting;
						// The channel name is replaced in place in the parser's returned object.
						DvrInfoSetting[nTemp].ChannelName = gbToUtf8(DvrInfoSetting[nTemp].ChannelName);

						String str = "通道号:"
								+ DvrInfoSetting[nTemp].ChanelId + "通道名:"
								+ DvrInfoSetting[nTemp].ChannelName
								+ "录像流帧率:"
								+ DvrInfoSetting[nTemp].RVideoFrameRate
								+ "实时流帧率:"
								+ DvrInfoSetting[nTemp].LVideoFrameRate;
						// These logs index SupportAlarm and both SupportVideoSize arrays at 0..5,
						// so arrays shorter than six elements throw here and the call returns
						// null.
						Log.d("通道信息" + nTemp, str + "支持报警:"
								+ DvrInfoSetting[nTemp].SupportAlarm[0]
								+ DvrInfoSetting[nTemp].SupportAlarm[1]
								+ DvrInfoSetting[nTemp].SupportAlarm[2]
								+ DvrInfoSetting[nTemp].SupportAlarm[3]
								+ DvrInfoSetting[nTemp].SupportAlarm[4]
								+ DvrInfoSetting[nTemp].SupportAlarm[5]);

						if (DvrInfoSetting[nTemp].RSupportVideoSize[0] == 1)
							Log.d("通道信息", "录像/主码流支持qcif");
						if (DvrInfoSetting[nTemp].RSupportVideoSize[1] == 1)
							Log.d("通道信息", "录像/主码流支持qvga");
						if (DvrInfoSetting[nTemp].RSupportVideoSize[2] == 1)
							Log.d("通道信息", "录像/主码流支持cif");
						if (DvrInfoSetting[nTemp].RSupportVideoSize[3] == 1)
							Log.d("通道信息", "录像/主码流支持hd1");
						if (DvrInfoSetting[nTemp].RSupportVideoSize[4] == 1)
							Log.d("通道信息", "录像/主码流支持d1");
						if (DvrInfoSetting[nTemp].RSupportVideoSize[5] == 1)
							Log.d("通道信息", "录像/主码流支持720P");

						if (DvrInfoSetting[nTemp].LSupportVideoSize[0] == 1)
							Log.d("通道信息", "子码流支持qcif");
						if (DvrInfoSetting[nTemp].LSupportVideoSize[1] == 1)
							Log.d("通道信息", "子码流支持qvga");
						if (DvrInfoSetting[nTemp].LSupportVideoSize[2] == 1)
							Log.d("通道信息", "子码流支持cif");
						if (DvrInfoSetting[nTemp].LSupportVideoSize[3] == 1)
							Log.d("通道信息", "子码流支持hd1");
						if (DvrInfoSetting[nTemp].LSupportVideoSize[4] == 1)
							Log.d("通道信息", "子码流支持d1");
						if (DvrInfoSetting[nTemp].LSupportVideoSize[5] == 1)
							Log.d("通道信息", "子码流支持720P");

						// Size codes 1..6 mean QCIF, QVGA, CIF, HD1, D1 and 720P. Quality codes
						// 1..6 run from worst to best. Other codes are logged as raw numbers.
						if (DvrInfoSetting[nTemp].RVideoSize == 1) {
							Log.d("通道信息", "当前录像和主码流尺寸为QCIF");
						} else if (DvrInfoSetting[nTemp].RVideoSize == 2) {
							Log.d("通道信息", "当前录像和主码流尺寸为QVGA");
						} else if (DvrInfoSetting[nTemp].RVideoSize == 3) {
							Log.d("通道信息", "当前录像和主码流尺寸为CIF");
						} else if (DvrInfoSetting[nTemp].RVideoSize == 4) {
							Log.d("通道信息", "当前录像和主码流尺寸为HD1");
						} else if (DvrInfoSetting[nTemp].RVideoSize == 5) {
							Log.d("通道信息", "当前录像和主码流尺寸为D1");
						} else if (DvrInfoSetting[nTemp].RVideoSize == 6) {
							Log.d("通道信息", "当前录像和主码流尺寸为720P");
						} else
							Log.d("通道信息", "当前子码流为尺寸"
									+ DvrInfoSetting[nTemp].RVideoSize);
						if (DvrInfoSetting[nTemp].LVideoSize == 1) {
							Log.d("通道信息", "当前子码流尺寸为QCIF");
						} else if (DvrInfoSetting[nTemp].LVideoSize == 2) {
							Log.d("通道信息", "当前子码流尺寸为QVGA");
						} else if (DvrInfoSetting[nTemp].LVideoSize == 3) {
							Log.d("通道信息", "当前子码流尺寸为CIF");
						} else if (DvrInfoSetting[nTemp].LVideoSize == 4) {
							Log.d("通道信息", "当前子码流尺寸为HD1");
						} else if (DvrInfoSetting[nTemp].LVideoSize == 5) {
							Log.d("通道信息", "当前子码流尺寸为D1");
						} else if (DvrInfoSetting[nTemp].LVideoSize == 6) {
							Log.d("通道信息", "当前子码流为尺寸720P");
						} else
							Log.d("通道信息", "当前子码流为尺寸"
									+ DvrInfoSetting[nTemp].LVideoSize);

						if (DvrInfoSetting[nTemp].RVideoQuality == 1)
							Log.d("通道信息", "当前录像和主码流质量是差");
						else if (DvrInfoSetting[nTemp].RVideoQuality == 2)
							Log.d("通道信息", "当前录像和主码流质量是较差");
						else if (DvrInfoSetting[nTemp].RVideoQuality == 3)
							Log.d("通道信息", "当前录像和主码流质量是中");
						else if (DvrInfoSetting[nTemp].RVideoQuality == 4)
							Log.d("通道信息", "当前录像和主码流质量是好");
						else if (DvrInfoSetting[nTemp].RVideoQuality == 5)
							Log.d("通道信息", "当前录像和主码流质量是次好");
						else if (DvrInfoSetting[nTemp].RVideoQuality == 6)
							Log.d("通道信息", "当前录像和主码流质量是最好");
						else
							Log.d("通道信息", "当前录像和主码流质量是"
									+ DvrInfoSetting[nTemp].RVideoQuality);
						if (DvrInfoSetting[nTemp].LVideoQuality == 1)
							Log.d("通道信息", "当前子码流质量是差");
						else if (DvrInfoSetting[nTemp].LVideoQuality == 2)
							Log.d("通道信息", "当前子码流质量是较差");
						else if (DvrInfoSetting[nTemp].LVideoQuality == 3)
							Log.d("通道信息", "当前子码流质量是中");
						else if (DvrInfoSetting[nTemp].LVideoQuality == 4)
							Log.d("通道信息", "当前子码流质量是好");
						else if (DvrInfoSetting[nTemp].LVideoQuality == 5)
							Log.d("通道信息", "当前子码流质量是次好");
						else if (DvrInfoSetting[nTemp].LVideoQuality == 6)
							Log.d("通道信息", "当前子码流质量是最好");
						else
							Log.d("通道信息", "当前子码流质量是"
									+ DvrInfoSetting[nTemp].LVideoQuality);

						nTemp++;
					}
					StreamParser.Stop();
					// The clone is a new array, but it holds the same setting objects.
					return DvrInfoSetting.clone();

				}
			} catch (Exception e2) {
				e2.printStackTrace();
				if (StreamParser != null) {
					try {
						StreamParser.Stop();
					} catch (Exception e3) {
						e3.printStackTrace();
					}
				}
				return null;
			}
		}

	}

	public void InitParam(String ServerIP, int ServerPort, String User,
			String Passwd, int ChanelIndex) {
		Address = ServerIP;
		Port = ServerPort;
		Username = User;
		Password = Passwd;
		CurChanelIndex = ChanelIndex;
		Address = Address.replaceAll("http://", "");
		Log.e("Address is:", Address);
	}

	public int SetDvrSetting(TDvrInfoSetting setting) {

		try {
			// Reuses the parser left by an earlier call, which Prepare reconnects.
			if (StreamParser == null)
				StreamParser = new AllStreamParser(StreamParserType);
			Log.d("TCP", "connecting......");
			StreamParser.Prepare(Address, Port, Username, Password,
					CurChanelIndex, 1);
			Log.d("", Address + ":" + Port + Username + "--"
					+ CurChanelIndex);
			if (this.StreamParserType == 2) {
				Thread.sleep(1500);
			} else {
				Thread.sleep(500);
			}
			int result = StreamParser.SetDeviceSetting(setting);
			// A result of 0 or less on the first attempt tears the parser down completely and
			// retries once with a fresh parser, after the same wait. The retry sends its request
			// right after Prepare, with no wait, and its result is returned whatever it is.
			if (result <= 0) {
				Log.d("", "第一次设置失败!" + result);
				StreamParser.Stop();
				StreamParser.Cleanup();
				StreamParser = null;
				if (this.StreamParserType == 2) {
					Thread.sleep(1500);
				} else {
					Thread.sleep(500);
				}
				StreamParser = new AllStreamParser(StreamParserType);
				if (StreamParser == null)
					return result;
				StreamParser.Prepare(Address, Port, Username, Password,
						CurChanelIndex, 1);
				result = StreamParser.SetDeviceSetting(setting);
				if (result < 0) {
					Log.d("", "第二次设置失败!" + result);
				} else {
					Log.d("", "第二次设置成功!" + result);
				}
			} else {
				Log.d("", "设置成功!" + result);
			}
			StreamParser.Stop();
			return result;
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		// An exception also returns 0, the same value a failed set can return.
		return 0;

	}
}
