/*
 * Splits a byte stream into length-prefixed packets of TLV records and builds the outgoing packets
 * for one device session. Notify takes whole packets off owspSource.PlayerCore.mQueue and passes
 * each body to doUnpack. doUnpack walks the TLV records, turns login and device-info answers into
 * owspSource state codes, and queues audio and video frames for playback. The do* builders each
 * write a length, a sequence number from one static counter, then TLVs, and return the bytes or
 * null. SetParam must run before Notify or doUnpack, and video is kept only after a stream-format
 * record and the first I-frame.
 */
package com.Player.Source;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/*
包头(打包时包长须由主机字节顺序转为网络字节序)
4个字节		包长
之后为包序号

TLV协议
2个字节 类型
2个字节 长度
Value内容
	不同的类型有不同定义
*/
public class OwspSourceDemux {
	/**
	 * TLV type codes; doUnpack switches on the received type, and the builders write these as the
	 * first two bytes of each record.
	 */
	public final static short TLV_T_VERSIN_INFO_ANSWE = 0x0027;
	public final static short TLV_T_VERSION_INFO_REQUEST = 0x0028;
	public final static short TLV_T_LOGIN_REQUEST = 0x0029;
	public final static short TLV_T_LOGIN_ANSWER = 0x002A;
	public final static short TLV_T_TOTAL_CHANNEL = 0x002B;
	public final static short TLV_T_TOTAL_CHANNEL_ANSWER = 0x002E;
	public final static short TLV_T_SENDDATA_REQUEST = 0x002C;
	public final static short TLV_T_SENDDATA_ANSWER = 0x002D;
	public final static short TLV_T_SUSPENDSENDDATA_REQUEST = 0x002F;
	public final static short TLV_T_SUSPENDSENDDATA_ANSWER = 0x0030;	
	public final static short TLV_T_DEVICE_KEEP_ALIVE = 0x0031;
	public final static short TLV_T_DEVICE_FORCE_EXIT = 0x0032;
	/*OwspCMD*/
	public final static short TLV_T_CONTROL_REQUEST = 0x0033;
	public final static short TLV_T_CONTROL_ANSWER = 0x0034;
	public final static short TLV_T_RECORD_REQUEST = 0x0035;
	public final static short TLV_T_RECORD_ANSWER = 0x0036;
	public final static short TLV_T_DEVICE_SETTING_REQUEST = 0x0037;
	public final static short TLV_T_DEVICE_SETTING_ANSWER = 0x0038;
	public final static short TLV_T_KEEP_ALIVE_ANSWER = 0x0039;
	public final static short TLV_T_DEVICE_RESET = 0x003A;
	public final static short TLV_T_DEVICE_RESET_ANSWER = 0x003B;
	public final static short TLV_T_ALERT_REQUEST = 0x003C;
	public final static short TLV_T_ALERT_ANSWER = 0x003D;
	public final static short TLV_T_ALERT_SEND_PHOTO = 0x003E;
	public final static short TLV_T_ALERT_SEND_PHOTO_ANSWER = 0x003F;
	public final static short TLV_T_CHANNELREQUEST = 0x0040;
	public final static short TLV_T_CHANNLE_ANSWER = 0x0041;
	public final static short TLV_T_SUSPEND_CHANNEL_REQUEST = 0x0042;
	public final static short TLV_T_SUSPEND_CHANNEL_ANSWER = 0x0043;
	public final static short TLV_T_VALIDDATA_REQUEST = 0x0044;
	public final static short TLV_T_VALIDDATA_ANSWER = 0x0045;
	public final static short TLV_T_DVS_INFO_REQUEST = 0x0046;
	public final static short TLV_T_DVS_INFO_ANSWER = 0x0047;
	public final static short TLV_T_PHONE_INFO_REQUEST = 0x0048;
	public final static short TLV_T_PHONE_INFO_ANSWER = 0x0049;

	/**
	 * Voice request and answer, and the audio-info record whose value is followed by a nested
	 * audio-data TLV in the same packet.
	 */
	public final static short TLV_T_VOICEINFO_REQUEST = 0x0053;
	public final static short TLV_T_VOICEINFO_REQUEST_ANSWER = 0x0054;
	public final static short TLV_T_AUDIO_INFO = 0x0061;
	public final static short TLV_T_AUDIO_DATA = 0x0062;
	/*Media data start:0x0063; */
	public final static short TLV_T_VIDEO_FRAME_INFO = 0x0063;
	/**
	 * The video frame-info types are handled in one case in doUnpack; the I-frame and P-frame data
	 * types are only read as the nested TLV that follows a frame-info value.
	 */
	public final static short TLV_T_VIDEO_FRAME_INFO_NEW = 0x0073;
	public final static short TLV_T_VIDEO_IFRAME_DATA = 0x0064;
	public final static short TLV_T_VIDEO_IFRAME_DATA_NEW = 0x0074;
	public final static short TLV_T_VIDEO_FRAME_INFO_EX = 0x0065;
	public final static short TLV_T_VIDEO_PFRAME_DATA = 0x0066;
	public final static short TLV_T_VIDEO_PFRAME_DATA_NEW = 0x0076;
	/**
	 * Either stream-format type sets FormatInfoExist, which doUnpack needs before it keeps any
	 * video frame.
	 */
	public final static short TLV_T_STREAM_FORMAT_INFO1 = 0x00C7;
	public final static short TLV_T_STREAM_FORMAT_INFO2 = 0x00C8;

	/*Response code*/
	public final static short RESPONSECODE_SUCC = 1;
	public final static short RESPONSECODE_USER_PWD_ERROR = 2;
	public final static short RESPONSECODE_MAX_USER_ERROR = 5;
	public final static short RESPONSECODE_PDA_VERSION_ERROR = 4; 
	public final static short RESPONSECODE_DEVICE_HAS_EXIST = 7; 
	public final static short RESPONSECODE_DEVICE_OFFLINE = 6; 
	public final static short RESPONSECODE_DEVICE_OVERLOAD = 8; 
	public final static short RESPONSECODE_INVALID_CHANNEL = 9; 
	public final static short RESPONSECODE_PROTOCOL_ERROR = 10;
	public final static short RESPONSECODE_NOT_START_ENCODE = 11; 
	public final static short RESPONSECODE_TASK_DISPOSE_ERROR = 12; 
	public final static short RESPONSECODE_RIGHT_ERROR = 20;

	/**
	 * Protocol version sent in the version TLV of every login packet.
	 */
	public final static short VERSION_MAJOR = 3;
	public final static short VERSION_MINOR = 8;
	public final static short WAVE_FORMAT_VOICEAGE_G726 = (short) 0xA105;

	/**
	 * Byte sizes of a TLV's type and length fields; doUnpack needs more than TLV_T_Len bytes left
	 * to read another header.
	 */
	public final static int TLV_T_Len = 2;
	public final static int TLV_L_Len = 2;

	/**
	 * Static, so all instances share one counter; each builder post-increments it, so the first
	 * packet sent carries 0.
	 */
	public static int iSendPacketSeq = 0; // Packet序号

	Thread thread = null;
	/**
	 * owspSource stays null until SetParam is called, and Notify and doUnpack dereference it.
	 */
	public OwspSourceDemux(){
		
		owspSource=null;
	}
	
	public OwspSource owspSource = null;
    /**
     * Set only by a stream-format TLV; until then video frame-info records are skipped whole.
     */
    boolean FormatInfoExist=false;
	/**
	 * Set when the first I-frame is queued; until then P-frames are read past and dropped so the
	 * decoder starts on a key frame.
	 */
	boolean IFrameExist=false;
	public static int count=0;
	public static int SChannel=0;
		
	/**
	 * Must be called before any data is pushed through Notify, since every parse path reaches
	 * PlayerCore through this reference.
	 */
	public void SetParam(OwspSource s){
		owspSource=s;
	}

	//检查缓冲区
	public void Notify() throws Exception{
		// Locked on this object, like doUnpack, so only one thread parses the queue at a time.
		synchronized(this){
			try{
				int iLen = owspSource.PlayerCore.mQueue.length();
				// Needs more than 8 bytes, the 4-byte length plus the 4-byte sequence, before
				// trying to read a packet.
				while(iLen > 8) {
					byte byPackHeaderLen[] = new byte[4];
					// Fills the array from the last index down, reversing the byte order of the
					// length field before it is converted.
					for (int j = byPackHeaderLen.length - 1; j >= 0; j--) {
						
						byPackHeaderLen[j] = owspSource.PlayerCore.mQueue.dequeue();
						
					}
					int packetlength = Utility.ByteArrayToint(byPackHeaderLen);
					// Anything under 4 cannot hold the sequence number that the length includes;
					// the IOException is caught below and sets state -11.
					if (packetlength < byPackHeaderLen.length) {
						throw new IOException("invalid packet length: " + packetlength);
					}
					// If the body has not fully arrived, GotoBack is called with the header size
					// and the loop ends, leaving the packet for a later Notify.
					if(packetlength>owspSource.PlayerCore.mQueue.length()){
						owspSource.PlayerCore.mQueue.GotoBack(byPackHeaderLen.length);
						break;
					}
					// The next four bytes are the sequence number; it is converted but the result
					// is not kept.
					for (int i = 0; i < byPackHeaderLen.length; i++) {
						byPackHeaderLen[i] = owspSource.PlayerCore.mQueue.dequeue();
					}
					Utility.ByteArrayToint(byPackHeaderLen);
					int hlen=packetlength;
					// The length counts the 4-byte sequence but not the length field, so the TLV
					// body is length minus 4; a login packet of 72 gives a 68-byte body.
					hlen-=4;
					ByteArrayOutputStream o=new ByteArrayOutputStream();
					o.write(owspSource.PlayerCore.mQueue.dequeue(hlen));
					// The body is passed as a fresh array whose size is the TLV length budget.
					doUnpack(o.toByteArray(),hlen);
					iLen = owspSource.PlayerCore.mQueue.length();
				}
				
			} catch (Exception e) { 
				// Any failure here, including one thrown out of doUnpack, marks the source with
				// state -11 and stops draining.
				e.printStackTrace();
				owspSource.SetSourceState(-11);
			}
		}
	}

	/**
	 * Builds a login packet: a version TLV followed by a login TLV with name, password, device id,
	 * flag, channel and two reserve bytes.
	 */
	public byte[] doOwspLogin(String userName, String userPass, int channel)
			throws IOException {
		ByteArrayOutputStream byteArrayOutputStream;

		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(byteArrayOutputStream);
			char[] tUserName = userName.toCharArray();
			char[] tPwd = userPass.toCharArray();

			TLV_Header tlv_header = new TLV_Header();
			TLV_V_VersionInfoRequest tlv_v_version = new TLV_V_VersionInfoRequest();
			TLV_V_LoginRequest tlv_v_login = new TLV_V_LoginRequest();
			OwspPacketHeader hp = new OwspPacketHeader();
			hp.packet_seq = iSendPacketSeq++;
			// 72 = 4 sequence bytes + 8 for the version TLV (4 header + 4 value) + 60 for the
			// login TLV (4 header + 56 value).
			hp.packet_length = 72;
			dos.write(Utility.htonl(hp.packet_length));
			dos.write(Utility.IntShort2byteArray(hp.packet_seq));

			// Version value is two fields, major then minor.
			tlv_header.tlv_len = 4;
			tlv_header.tlv_type = TLV_T_VERSION_INFO_REQUEST;
			tlv_v_version.versionMajor = VERSION_MAJOR;
			tlv_v_version.versionMinor = VERSION_MINOR;
			dos.write(Utility.IntShort2byteArray(tlv_header.tlv_type));
			dos.write(Utility.IntShort2byteArray(tlv_header.tlv_len));
			dos.write(Utility.IntShort2byteArray(tlv_v_version.versionMajor));
			dos.write(Utility.IntShort2byteArray(tlv_v_version.versionMinor));

			// 6 fixed bytes (device id 2, flag 1, channel 1, reserve 2) plus 50 for the name and
			// password fields.
			tlv_header.tlv_len = (6 + 50);
			tlv_header.tlv_type = TLV_T_LOGIN_REQUEST;

			// Zero-filling first leaves the unused tail of each field as padding for short names
			// and passwords.
			Arrays.fill(tlv_v_login.userName, Byte.parseByte("0"));
			Arrays.fill(tlv_v_login.password, Byte.parseByte("0"));
			String s1 = new String(tUserName);
			String s2 = new String(tPwd);
			byte[] b1 = s1.getBytes("US-ASCII");
			byte[] b2 = s2.getBytes("US-ASCII");
			// A name or password longer than its field makes arraycopy throw
			// IndexOutOfBoundsException, which returns null.
			System.arraycopy(b1, 0, tlv_v_login.userName, 0, tUserName.length);
			System.arraycopy(b2, 0, tlv_v_login.password, 0, tPwd.length);
			dos.write(Utility.IntShort2byteArray(tlv_header.tlv_type));
			dos.write(Utility.IntShort2byteArray(tlv_header.tlv_len));
			tlv_v_login.deviceId = 1;
			tlv_v_login.flag = 0;
			tlv_v_login.channel= (byte)channel;
			tlv_v_login.reserve[0] = 0x00;
			tlv_v_login.reserve[1] = 0x00;
			// 200及以上的通道号表示按reserve选择媒体流
			if(channel>=200){
			    // For channel 200 to 206 the channel byte becomes 0xff and the stream is picked by
			    // the reserve pair below; channels above 206 also send 0xff but with zero reserve
			    // bytes.
			    tlv_v_login.channel= (byte)0xff;			
				if(channel==200){
			        tlv_v_login.reserve[0] = 0x00;
			        tlv_v_login.reserve[1] = 0x04;
				}else if(channel==201){
			        tlv_v_login.reserve[0] = 0x04;
			        tlv_v_login.reserve[1] = 0x04;
				}else if(channel==202){
			        tlv_v_login.reserve[0] = 0x08;
			        tlv_v_login.reserve[1] = 0x04;
				}else if(channel==203){
				    tlv_v_login.reserve[0] = 0x0C;
				    tlv_v_login.reserve[1] = 0x04;	
				}else if(channel==204){
				    tlv_v_login.reserve[0] = 0x00;
				    tlv_v_login.reserve[1] = 0x09;
				}else if(channel==205){
				    tlv_v_login.reserve[0] = 0x07;
				    tlv_v_login.reserve[1] = 0x09;
				}else if(channel==206){
				    tlv_v_login.reserve[0] = 0x00;
				    tlv_v_login.reserve[1] = 0x10;	
				}
			}
			// Field order here must match the 56-byte length declared in the TLV header.
			dos.write(tlv_v_login.userName);
			dos.write(tlv_v_login.password);
			dos.write(Utility.IntShort2byteArray(tlv_v_login.deviceId));
			dos.write(tlv_v_login.flag);
			dos.write(tlv_v_login.channel);
			dos.write(tlv_v_login.reserve[0]);
			dos.write(tlv_v_login.reserve[1]);
		} catch (IndexOutOfBoundsException e) {
			// A null name or password throws NullPointerException at toCharArray and lands in this
			// null return.
			System.err.println(e.getMessage());
			return null;
		} catch (ArrayStoreException e) {
			System.err.println(e.getMessage());
			return null;
		} catch (NullPointerException e) {
			System.err.println(e.getMessage());
			return null;
		}
		// An I/O failure from the streams is not caught here and propagates to the caller.
		return byteArrayOutputStream.toByteArray();
	}
	
	//返回语音通道数据
	public byte[] doOwspVoiceRespone(short channelValue) throws IOException {
		// Builds the voice-info answer TLV, which doUnpack asks owspSource to send after a
		// voice-info request arrives.
		ByteArrayOutputStream byteArrayOutputStream;
		byte[] retb = null;

		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(byteArrayOutputStream);

			OwspPacketHeader hp = new OwspPacketHeader();

			TLV_Header tlv_header = new TLV_Header();
			Owsp_AudioDataFormat tlv_v_voice = new Owsp_AudioDataFormat();

			hp.packet_seq = iSendPacketSeq++;
			// 28 = 4 sequence bytes + 4 TLV header bytes + 20 value bytes.
			hp.packet_length = 28;
			dos.write(Utility.htonl(hp.packet_length));
			dos.write(Utility.IntShort2byteArray(hp.packet_seq));

			tlv_header.tlv_type = TLV_T_VOICEINFO_REQUEST_ANSWER;
			// Value length of 20, matching the 20 bytes doUnpack reads from a voice-info request.
			tlv_header.tlv_len = 16+4;
			// Only the channel and wave format are set; the other audio fields are written with
			// whatever the new object holds.
			tlv_v_voice.chanelNumber = channelValue;// 通道0(或者填写语音广播的通道号)
			tlv_v_voice.waveFormat = WAVE_FORMAT_VOICEAGE_G726;

			dos.write(Utility.IntShort2byteArray(tlv_header.tlv_type));
			dos.write(Utility.IntShort2byteArray(tlv_header.tlv_len));
			dos.write(Utility.IntShort2byteArray(tlv_v_voice.samplesPerSecond));
			dos.write(Utility.IntShort2byteArray(tlv_v_voice.bitrate));
			dos.write(Utility.IntShort2byteArray(tlv_v_voice.waveFormat));
			dos.write(Utility.IntShort2byteArray(tlv_v_voice.chanelNumber));
			dos.write(Utility.IntShort2byteArray(tlv_v_voice.blockAlign));
			dos.write(Utility.IntShort2byteArray(tlv_v_voice.bitsPerSample));
			dos.write(Utility.IntShort2byteArray(tlv_v_voice.frameInterval));
			dos.write(Utility.IntShort2byteArray(tlv_v_voice.reserve));
		} catch (IndexOutOfBoundsException e) {
			System.err.println(e.getMessage());
			return retb;
		} catch (ArrayStoreException e) {
			System.err.println(e.getMessage());
			return retb;
		} catch (NullPointerException e) {
			System.err.println(e.getMessage());
			return retb;
		}
		retb = byteArrayOutputStream.toByteArray();
		return retb;
	}

	/**
	 * Builds a PTZ control request carrying a device id of 1, the channel and one command byte,
	 * with size 0.
	 */
	public byte[] doOwspptzcontrol(byte ptzcmd, int ipszchannel)
			throws IOException {
		ByteArrayOutputStream byteArrayOutputStream;
		byte[] retb = null;

		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(byteArrayOutputStream);
			OwspPacketHeader hp = new OwspPacketHeader();
			TLV_Header tlv_header = new TLV_Header();
			TLV_V_PtzControl tlv_v_ptzcrl = new TLV_V_PtzControl();

			hp.packet_seq = iSendPacketSeq++;
			// 16 = 4 sequence bytes + 4 TLV header bytes + 8 value bytes.
			hp.packet_length = 16;
			dos.write(Utility.htonl(hp.packet_length));
            dos.write(Utility.IntShort2byteArray(hp.packet_seq));
			tlv_header.tlv_type = TLV_T_CONTROL_REQUEST;
			// 8 bytes of value: device id 2, channel 1, command 1, size 2.
			tlv_header.tlv_len = (6 + 2);
			dos.write(Utility.IntShort2byteArray(tlv_header.tlv_type));
			dos.write(Utility.IntShort2byteArray(tlv_header.tlv_len));
			
			tlv_v_ptzcrl.deviceId = 1;
			tlv_v_ptzcrl.channel = (byte)ipszchannel;
			tlv_v_ptzcrl.ptzcmd = ptzcmd;
			tlv_v_ptzcrl.size = 0;
			dos.write(Utility.IntShort2byteArray(tlv_v_ptzcrl.deviceId));
			dos.write(tlv_v_ptzcrl.channel);
			dos.write(tlv_v_ptzcrl.ptzcmd);
			dos.write(Utility.IntShort2byteArray(tlv_v_ptzcrl.size));

		} catch (IndexOutOfBoundsException e) {
			System.err.println(e.getMessage());
			return retb;
		} catch (ArrayStoreException e) {
			System.err.println(e.getMessage());
			return retb;
		} catch (NullPointerException e) {
			System.err.println(e.getMessage());
			return retb;
		}
		retb = byteArrayOutputStream.toByteArray();
		return retb;
	}

	/**
	 * Builds one outgoing audio packet: an audio-info TLV followed by an audio-data TLV holding
	 * VoiceData.
	 */
	public byte[] doSendVoice(byte[] VoiceData, int pszLen, short Channel)
			throws IOException {
		ByteArrayOutputStream byteArrayOutputStream;
		byte[] retb = null;

		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(byteArrayOutputStream);
			OwspPacketHeader hp = new OwspPacketHeader();
			TLV_Header tlv_header = new TLV_Header();
			TLV_Header tlv_header1 = new TLV_Header();
			TLV_V_AudioInfo tlv_v_audiop = new TLV_V_AudioInfo();

			hp.packet_seq = iSendPacketSeq++;
			// 20 = 4 sequence bytes + 4 audio-info header + 8 audio-info value + 4 audio-data
			// header, plus the payload; 160 bytes of voice give 180.
			hp.packet_length = (20 + VoiceData.length);

			dos.write(Utility.htonl(hp.packet_length));
			dos.write(Utility.IntShort2byteArray(hp.packet_seq));

			tlv_header.tlv_type = TLV_T_AUDIO_INFO;
			// The info length covers only its own 8 bytes; the data TLV follows as a separate
			// record, the layout doUnpack expects for incoming audio.
			tlv_header.tlv_len = 8;
			tlv_v_audiop.channelId = (byte)Channel;
			tlv_v_audiop.reserve = 0;
			tlv_v_audiop.checksum = 0;
			tlv_v_audiop.time = 0;

			dos.write(Utility.IntShort2byteArray(tlv_header.tlv_type));
			dos.write(Utility.IntShort2byteArray(tlv_header.tlv_len));
			dos.write(tlv_v_audiop.channelId);
			dos.write(tlv_v_audiop.reserve);
			dos.write(Utility.IntShort2byteArray(tlv_v_audiop.checksum));
			dos.write(Utility.IntShort2byteArray(tlv_v_audiop.time));
			
			tlv_header1.tlv_type = TLV_T_AUDIO_DATA;
			// The cast keeps the low 16 bits; the receiver reads the length as unsigned, so
			// payloads up to 65535 bytes keep their size.
			tlv_header1.tlv_len = (short) VoiceData.length;
			dos.write(Utility.IntShort2byteArray(tlv_header1.tlv_type));
			dos.write(Utility.IntShort2byteArray(tlv_header1.tlv_len));
			dos.write(VoiceData);
		} catch (IndexOutOfBoundsException e) {
			System.err.println(e.getMessage());
			return retb;
		} catch (ArrayStoreException e) {
			System.err.println(e.getMessage());
			return retb;
		} catch (NullPointerException e) {
			System.err.println(e.getMessage());
			return retb;
		}
		retb = byteArrayOutputStream.toByteArray();
		return retb;
	}

	/**
	 * Parses one packet body of dataoffset bytes as a run of TLV records, with iIndex as the read
	 * position and iDataLen as the bytes still unaccounted for.
	 */
	public void doUnpack(byte[] receiveb, int dataoffset) throws Exception {
		synchronized(this){	
			int iIndex = 0;
			int iDataLen = dataoffset;
			try {
				TLV_Header tlvHeader = new TLV_Header();
				TLV_Header vheader = new TLV_Header();
				// Stops once 2 or fewer bytes remain, too few for a type field.
				while( (iDataLen) > TLV_T_Len ){
					tlvHeader.tlv_type = Utility.decodeShort(receiveb, iIndex,2);
					iIndex += 2;
					tlvHeader.tlv_len = Utility.decodeShort(receiveb, iIndex,2);
					iIndex += 2;
					// 长度按无符号16位处理
					int iTlvLen = tlvHeader.tlv_len & 0xFFFF;
					// A record claiming more bytes than remain after its 4-byte header ends
					// parsing of this packet; with 12 bytes left, a length of 8 fits exactly and
					// one of 9 stops.
					if (iTlvLen > iDataLen - TLV_T_Len - TLV_L_Len) {
						break;
					}
					
					// Cases that decode fields advance iIndex by the bytes they read, while the
					// common step at the bottom reduces iDataLen by the declared length.
					switch (tlvHeader.tlv_type) {
					case TLV_T_VERSION_INFO_REQUEST: {
						TLV_V_VersionInfoRequest tlv_v_res_ver;
						tlv_v_res_ver = new TLV_V_VersionInfoRequest();
						// The version values are decoded but not kept.
						tlv_v_res_ver.versionMajor = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_res_ver.versionMinor = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;

						break;
					}
					case TLV_T_LOGIN_ANSWER: {
						TLV_V_LoginResponse tlv_v_res = new TLV_V_LoginResponse();
						tlv_v_res.result = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_res.reserve = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						Log.d("tlv_v_res.result", "tlv_v_res.result  is:"+tlv_v_res.result); 
						// Success leaves the state alone; failures map 2 to -2, 9 to -13, 5 to
						// -14, 20 to -16 and any other code to -9.
						if (tlv_v_res.result != RESPONSECODE_SUCC) {
							
							if (tlv_v_res.result == RESPONSECODE_USER_PWD_ERROR) {
							 	owspSource.SetSourceState(-2);
							}else if (tlv_v_res.result == RESPONSECODE_INVALID_CHANNEL) { //通道错误
								iIndex += 0;
								owspSource.SetSourceState(-13);
							}else if (tlv_v_res.result == RESPONSECODE_MAX_USER_ERROR) { //超最大连接数
								iIndex += 0;
								owspSource.SetSourceState(-14);
							} else if (tlv_v_res.result == RESPONSECODE_RIGHT_ERROR) { //用户无此权限
								iIndex += 0;
								owspSource.SetSourceState(-16);
							}
							else {
								iIndex += 0; 
								owspSource.SetSourceState(-9);
							}
						}
						break;
					}
					case TLV_T_CHANNLE_ANSWER: {
						// The result and channel are read only to move past them; nothing is
						// stored.
						TLV_V_ChannelResponse tlv_v_chres = new TLV_V_ChannelResponse();
						tlv_v_chres.result = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_chres.currentChannel = Utility.decodeByte(receiveb, iIndex,1);
						byte currentChannel = tlv_v_chres.currentChannel;
						iIndex += 1;
						tlv_v_chres.reserve = Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						break;
					}
					case TLV_T_DVS_INFO_REQUEST:{
						TLV_V_DVSInfoRequest tlv_v_dvsinfo = new TLV_V_DVSInfoRequest();
						tlv_v_dvsinfo.companyIdentity= Utility.decodeArray(receiveb, iIndex,16);
						iIndex += 16;
						tlv_v_dvsinfo.equipmentIdentity= Utility.decodeArray(receiveb, iIndex,16);
						iIndex += 16;				
						tlv_v_dvsinfo.equipmentName = Utility.decodeArray(receiveb, iIndex,16);
						iIndex += 16;
						tlv_v_dvsinfo.equipmentVersion= Utility.decodeArray(receiveb, iIndex,16);
						iIndex += 16;
						tlv_v_dvsinfo.equipmentDate.m_year=Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_dvsinfo.equipmentDate.m_month = Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						tlv_v_dvsinfo.equipmentDate.m_day = Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						tlv_v_dvsinfo.channelNumber= Utility.decodeByte(receiveb, iIndex,1);
						// The device's channel count is kept on owspSource for use outside this
						// class.
						owspSource.ChanelToalNum=tlv_v_dvsinfo.channelNumber;
						iIndex += 1;
						tlv_v_dvsinfo.reserve1= Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						tlv_v_dvsinfo.reserve2= Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;	
						tlv_v_dvsinfo.reserve3= Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;			
						String tmp=new String(tlv_v_dvsinfo.companyIdentity);						
						Log.d("companyIdentity","companyIdentity is:"+tmp); 	
						Log.d("companyIdentity","Support companyIdentity is:"+owspSource.PlayerCore.CompanyIdentity);							
						// Only when a company identity is configured: if it does not contain the
						// received one, trimmed of surrounding spaces and zero padding, the state
						// becomes -12.
						if (owspSource.PlayerCore.CompanyIdentity.trim().length()>0){
							if (owspSource.PlayerCore.CompanyIdentity.indexOf(tmp.trim())<0){
								if (owspSource != null){
									owspSource.SetSourceState(-12);	
								}	
							}
						}
						break;
					}
					case TLV_T_VOICEINFO_REQUEST: {
						Owsp_AudioDataFormat tlv_v_voice = new Owsp_AudioDataFormat();
						tlv_v_voice.samplesPerSecond = Utility.decodeByte(receiveb, iIndex,4);
						iIndex += 4;
						tlv_v_voice.bitrate = Utility.decodeByte(receiveb, iIndex,4);
						iIndex += 4;
						tlv_v_voice.waveFormat = Utility.decodeByte(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_voice.chanelNumber =Utility.decodeByte(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_voice.blockAlign =Utility.decodeByte(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_voice.bitsPerSample = Utility.decodeByte(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_voice.frameInterval = Utility.decodeByte(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_voice.reserve = Utility.decodeByte(receiveb, iIndex,2);
						iIndex += 2;
						// The request is answered by asking owspSource to send the voice response
						// packet.
						Log.d("TLV_T_VOICEINFO_REQUEST","支持声音"+tlv_v_voice.waveFormat);
						/*支持声音,发送返回语音通道数据*/
						owspSource.doOwspVoiceRespone();
						break;

					}
					case TLV_T_AUDIO_INFO: {
						TLV_V_AudioInfo tlv_v_stream_audio = new TLV_V_AudioInfo();
						tlv_v_stream_audio.channelId = Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						tlv_v_stream_audio.reserve = Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						tlv_v_stream_audio.checksum= Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_stream_audio.time= Utility.decodeInt(receiveb, iIndex,4);
						iIndex += 4;
					    // Audio-info is followed directly by a nested data TLV, read here rather
					    // than in a later pass of the loop.
					    vheader.tlv_type = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						vheader.tlv_len = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						// 长度按无符号16位处理
						int iLen = 65536 + vheader.tlv_len;
						iLen = iLen % 65536;
						TSourceFrame Item = new TSourceFrame();
						Item.iData = new byte[iLen];
						System.arraycopy(receiveb, iIndex, Item.iData, 0, iLen);
						iIndex += iLen;
						Item.iLen = iLen;
						Item.iPTS = tlv_v_stream_audio.time;
						Item.Framekind = 0;
						// Back-pressure: while 150 or more audio frames are queued and the player
						// thread runs, this waits in 20 ms steps, still holding this object's
						// lock, so Notify waits too.
						while (owspSource.PlayerCore.mPacketaudio.size() >= 150&&owspSource.PlayerCore.ThreadisTrue)
							Thread.sleep(20L);
						owspSource.PlayerCore.mPacketaudio.enQueue(Item);
						// Accounts for the nested data TLV here; the step at the bottom then
						// removes the audio-info record itself.
						iDataLen -= (2 + 2 + iLen);
						break;
					}
					case TLV_T_AUDIO_DATA: {
						Log.d("TLV_T_AUDIO_DATA", "111收到声音数据 长度是："+tlvHeader.tlv_len);
						iIndex += iTlvLen;
						break;
					}

					case TLV_T_VIDEO_FRAME_INFO:
					case TLV_T_VIDEO_FRAME_INFO_NEW: {
						// Any state except -12, -2 and -13 becomes 1 once video starts; other
						// failure codes such as -9 are overwritten.
						if(owspSource.GetSourceState()!=-12&&owspSource.GetSourceState()!=-2&&owspSource.GetSourceState()!=-13){
						    owspSource.SetSourceState(1);
						}
						TLV_V_VideoFrameInfo tlv_v_stream = new TLV_V_VideoFrameInfo();
						
						// With no stream format seen yet, the frame-info is skipped by its own
						// length and its nested data TLV reaches the default case on the next
						// pass.
						if (FormatInfoExist==true){
							tlv_v_stream.channelId = Utility.decodeByte(receiveb, iIndex,1);
							iIndex += 1;
							tlv_v_stream.reserve = Utility.decodeByte(receiveb, iIndex,1);
							iIndex += 1;
							tlv_v_stream.checksum= Utility.decodeShort(receiveb, iIndex,2);
							iIndex += 2;
							tlv_v_stream.frameIndex= Utility.decodeInt(receiveb, iIndex,4);
							iIndex += 4;
							tlv_v_stream.time= Utility.decodeInt(receiveb, iIndex,4);
							iIndex += 4;
							
						    vheader.tlv_type = Utility.decodeShort(receiveb, iIndex,2);
							iIndex += 2;
							vheader.tlv_len = Utility.decodeShort(receiveb, iIndex,2);
							int iLen = 65536 + vheader.tlv_len;
							iLen = iLen % 65536;
							iIndex += 2;
							// 收到第一个I帧之前丢弃其他帧
							if (IFrameExist==true||vheader.tlv_type==TLV_T_VIDEO_IFRAME_DATA||vheader.tlv_type==TLV_T_VIDEO_IFRAME_DATA_NEW){
								// An I-frame is always kept and marks the stream as started.
								if (vheader.tlv_type==TLV_T_VIDEO_IFRAME_DATA||vheader.tlv_type==TLV_T_VIDEO_IFRAME_DATA_NEW){
									TSourceFrame Item = new TSourceFrame();
									Item.iData = new byte[iLen];
									System.arraycopy(receiveb, iIndex, Item.iData, 0, iLen);
									Item.iLen = iLen;
									Item.iPTS = tlv_v_stream.time;								
									Item.Framekind = 1;
									// 队列积压过多时,I帧到来即清空
									if (owspSource.PlayerCore.mPacket.size() >= 60)
										owspSource.PlayerCore.mPacket.clear();
									// At 60 or more queued frames the queue is emptied first, so
									// playback restarts from this key frame instead of waiting.
									owspSource.PlayerCore.mPacket.enQueue(Item);
							    	iIndex += iLen;
									IFrameExist=true;
								}else if (vheader.tlv_type==TLV_T_VIDEO_PFRAME_DATA||vheader.tlv_type==TLV_T_VIDEO_PFRAME_DATA_NEW){
									try{
										TSourceFrame Item = new TSourceFrame();
										Item.iData = new byte[iLen];
										System.arraycopy(receiveb, iIndex, Item.iData, 0, iLen);
										Item.iLen = iLen;
										Item.iPTS = tlv_v_stream.time;								
										Item.Framekind = 0;
										// P-frames wait in 20 ms steps while 100 or more frames
										// are queued; any exception here, including an interrupt,
										// only drops this frame.
										while (owspSource.PlayerCore.mPacket.size() >= 100&&owspSource.PlayerCore.ThreadisTrue)
											Thread.sleep(20L);
										owspSource.PlayerCore.mPacket.enQueue(Item);
									} catch (Exception e) { System.err.println(e.getMessage()); }
									iIndex += iLen;
								}
								// The nested data TLV is accounted for here, on top of the
								// frame-info record removed at the bottom.
								iDataLen -= (2 + 2 + iLen);
							} else {
								// Frames before the first I-frame are read past and dropped.
								iIndex += iLen;
								iDataLen -= (2 + 2 + iLen);
							}
						} else {
							iIndex += iTlvLen;
						}
					    break;
					}
					
					case TLV_T_STREAM_FORMAT_INFO1:
					case TLV_T_STREAM_FORMAT_INFO2:{
						// Reads a 40-byte value: 4 bytes of channels and type, 16 of video format,
						// 20 of audio format; only the fact that it arrived is kept.
						TLV_V_StreamDataFormat tlv_v_stream_format = new TLV_V_StreamDataFormat();
						tlv_v_stream_format.videoChannel = Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						tlv_v_stream_format.audioChannel = Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						tlv_v_stream_format.dataType = Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						tlv_v_stream_format.reserve = Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						tlv_v_stream_format.videoFormat.codeId = Utility.decodeInt(receiveb, iIndex,4);
						iIndex += 4;
						tlv_v_stream_format.videoFormat.bitrate = Utility.decodeInt(receiveb, iIndex,4);
						iIndex += 4 ;
						tlv_v_stream_format.videoFormat.width = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_stream_format.videoFormat.height = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_stream_format.videoFormat.framerate = Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						tlv_v_stream_format.videoFormat.colorDepth = Utility.decodeByte(receiveb, iIndex,1);
						iIndex += 1;
						tlv_v_stream_format.videoFormat.reserve = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_stream_format.audioFormat.samplesPerSecond= Utility.decodeInt(receiveb, iIndex,4);
						iIndex += 4;
						tlv_v_stream_format.audioFormat.bitrate= Utility.decodeInt(receiveb, iIndex,4);
						iIndex += 4 ;
						tlv_v_stream_format.audioFormat.waveFormat = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2 ;
						tlv_v_stream_format.audioFormat.chanelNumber = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_stream_format.audioFormat.blockAlign = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2 ;
						tlv_v_stream_format.audioFormat.bitsPerSample = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2 ;
						tlv_v_stream_format.audioFormat.frameInterval = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						tlv_v_stream_format.audioFormat.reserve = Utility.decodeShort(receiveb, iIndex,2);
						iIndex += 2;
						FormatInfoExist=true;						
						break;
					}
					default: {
						// Unknown types, including data TLVs reached without their info record,
						// are skipped by their declared length.
						iIndex += iTlvLen;
					}
					}
					// Every record costs its 4 header bytes plus its declared length; a null
					// owspSource, a short array or bad offsets end the whole packet in the catches
					// below.
					iDataLen -= (2 + 2 + iTlvLen);
				}
			} catch (NullPointerException e) { System.err.println(e.getMessage()); 
			} catch (ArrayStoreException e) { System.err.println(e.getMessage());
			} catch (IndexOutOfBoundsException e) { System.err.println(e.getMessage()); 
			}
		}
	}
	
}
