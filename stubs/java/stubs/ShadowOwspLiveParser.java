package stubs;

import com.Player.Source.TSourceFrame;
import com.stream.OwspLiveParser;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library behind com.stream.OwspLiveParser (the OWSP DVR client): the
 * address "[user[:password]@]host[:port]" names a device of the World by its address, the
 * parser opens a session to it (Session: the device's password is checked) and streams its live
 * picture and sound like a camera (Stream). PTZ commands reach the device (World.Device.ptz).
 */
@Implements(OwspLiveParser.class)
public class ShadowOwspLiveParser {
	/* GetStatus; failures as the OWSP login answers them: -2 wrong user or password, -9 other */
	static final int CONNECTED = 0, PLAYING = 1, STOPPED = 2, BAD_LOGIN = -2, OTHER = -9;

	private int hCamera;
	private int status = STOPPED;
	private final TSourceFrame video = new TSourceFrame();
	private final TSourceFrame audio = new TSourceFrame();

	/** 1 when connected to the DVR, else the failure (also kept as the status). */
	@Implementation
	protected synchronized int PrepareEx(String address, int flag) {
		close();
		URI uri;
		try {
			uri = new URI("owsp://" + address);
		} catch (URISyntaxException e) {
			return status = OTHER;
		}
		if (uri.getHost() == null) {
			return status = OTHER;
		}
		World.Camera camera = new World.Camera();
		camera.address = uri.getHost();
		camera.port = Math.max(uri.getPort(), 0);
		String user = uri.getUserInfo();
		if (user != null) {
			int colon = user.indexOf(':');
			camera.user = colon < 0 ? user : user.substring(0, colon);
			camera.password = colon < 0 ? null : user.substring(colon + 1);
		}
		int handle = Session.add(camera);
		int ret = Session.CameraConnectAtTimeout(handle, 0);
		if (ret != 1) {
			Session.RTSDestroyCamera(0, handle);
			return status = ret == -2 ? BAD_LOGIN : OTHER;
		}
		hCamera = handle;
		status = CONNECTED;
		return 1;
	}

	@Implementation
	protected synchronized int Play() {
		if (hCamera == 0 || Stream.CameraPlay(hCamera, 1, 0) != 0) {
			return -1;
		}
		status = PLAYING;
		return 1;
	}

	@Implementation
	protected synchronized int Stop() {
		Session.CameraStop(hCamera);
		Session.CameraDisconnect(hCamera);
		status = STOPPED;
		return 0;
	}

	@Implementation
	protected synchronized int Cleanup() {
		close();
		return 0;
	}

	@Implementation
	protected synchronized int GetStatus() {
		return status;
	}

	@Implementation
	protected synchronized int SetPtzCmdEx(int cmd, int data, int channel) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return -1;
		}
		camera.device.ptz = new int[] {cmd, data, channel, 0};
		return 0;
	}

	@Implementation
	protected TSourceFrame GetNextVideoFrame(ByteBuffer buf) {
		video.iLen = 0;
		Stream.GetNextVideoFrame(null, hCamera, buf.array(), video);
		return video;
	}

	@Implementation
	protected TSourceFrame GetNextAudioFrame(ByteBuffer buf) {
		audio.iLen = 0;
		Stream.GetNextAudioFrame(hCamera, buf.array(), audio);
		return audio;
	}

	@Implementation
	protected int GetVideoFrameLeft() {
		return Stream.GetVideoFrameLeft(hCamera);
	}

	@Implementation
	protected int GetAudioFrameLeft() {
		return Stream.GetAudioFrameLeft(hCamera);
	}

	private void close() {
		if (hCamera != 0) {
			Session.RTSDestroyCamera(0, hCamera);
			hCamera = 0;
		}
	}
}
