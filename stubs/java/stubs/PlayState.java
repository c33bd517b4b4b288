package stubs;

/**
 * Stand-in for the native camera session's state queries, as playback reads them (NewLiveSource
 * GetSourceState/GetCameraPlayState, PlayNextFile). Live view (J11) reads the same two natives:
 * if its stand-in defines them too, keep one of the two.
 */
public final class PlayState {
	private PlayState() {
	}

	/** 0 no such session, 2 connected, 3 disconnected. */
	public static int CameraGetState(int hCamera) {
		World.Camera camera = World.camera(hCamera);
		if (camera == null) {
			return 0;
		}
		return camera.connected ? 2 : 3;
	}

	/** 0 not playing, 1 playing, 2 paused. */
	public static int CameraGetPlayState(int hCamera) {
		Stream.Feed feed = Stream.feed(hCamera);
		if (feed == null) {
			return 0;
		}
		return feed.paused() ? 2 : 1;
	}
}
