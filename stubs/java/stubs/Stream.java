package stubs;

import com.Player.Source.TSourceFrame;
import com.stream.NewAllStreamParser;

/**
 * Stand-in for what a playing camera session sends: each session plays one Feed, whose frames the
 * parser pulls (GetNextVideoFrame, GetNextAudioFrame), released in real time from the start of play.
 */
public final class Stream {
	/* TSourceFrame.EncodeType of the stand-in's media */
	public static final int VIDEO_H264 = 0;
	public static final int AUDIO_G711A = 11;

	/** One frame of a feed. */
	public static final class Frame {
		public byte[] data;
		public boolean key;
		/* milliseconds from the feed's start */
		public int pts;
		/* position in the played file, milliseconds */
		public int playPos;
		/* the feed's last frame */
		public boolean last;
	}

	/** What a session plays. Frame i is due i * 1000 / FPS ms after play starts, scaled by speed. */
	public abstract static class Feed {
		private long startedAt = System.currentTimeMillis();
		private long pausedAt;
		int videoSent;
		int audioSent;
		/* 100 = real time */
		public int speed = 100;

		/** Video frame index, or null when the feed has no more. */
		protected abstract Frame video(int index);

		/** Audio frame index, or null for none. */
		protected byte[] audio(int index) {
			return null;
		}

		/** How many frames are due by now. */
		synchronized int due() {
			long now = pausedAt != 0 ? pausedAt : System.currentTimeMillis();
			return (int) ((now - startedAt) * Frames.FPS * speed / 100 / 1000) + 1;
		}

		public synchronized void pause() {
			if (pausedAt == 0) {
				pausedAt = System.currentTimeMillis();
			}
		}

		public synchronized void resume() {
			if (pausedAt != 0) {
				startedAt += System.currentTimeMillis() - pausedAt;
				pausedAt = 0;
			}
		}

		public synchronized boolean paused() {
			return pausedAt != 0;
		}

		/** Goes on from frame index. */
		public synchronized void restartAt(int index) {
			videoSent = index;
			audioSent = index;
			startedAt = System.currentTimeMillis() - (long) index * 1000 * 100 / Frames.FPS / speed;
			if (pausedAt != 0) {
				pausedAt = System.currentTimeMillis();
			}
		}
	}

	/** A camera's live picture and sound. */
	static final class Live extends Feed {
		private final Frames.Video video;

		Live(World.Camera camera) {
			video = new Frames.Video(camera.device.id, camera.channel, camera.stream);
		}

		@Override
		protected Frame video(int index) {
			Frame frame = new Frame();
			frame.data = video.next();
			frame.key = video.key;
			frame.pts = index * 1000 / Frames.FPS;
			return frame;
		}

		@Override
		protected byte[] audio(int index) {
			return Frames.audio(index);
		}
	}

	private Stream() {
	}

	/** Starts the live feed of a connected session: 0, or -1 for no connected session. */
	public static int CameraPlay(int hCamera, int streamType, int mediaType) {
		World.Camera camera = Session.connected(hCamera);
		if (camera == null) {
			return -1;
		}
		camera.stream = streamType;
		camera.feed = new Live(camera);
		return 0;
	}

	public static TSourceFrame GetNextVideoFrame(NewAllStreamParser parser, int hCamera, byte[] out, TSourceFrame holder) {
		Feed feed = feed(hCamera);
		if (feed == null) {
			return null;
		}
		Frame frame;
		synchronized (feed) {
			if (feed.videoSent >= feed.due()) {
				return null;
			}
			frame = feed.video(feed.videoSent);
			if (frame == null || frame.data.length > out.length) {
				return null;
			}
			feed.videoSent++;
		}
		System.arraycopy(frame.data, 0, out, 0, frame.data.length);
		TSourceFrame result = holder != null ? holder : new TSourceFrame();
		result.iLen = frame.data.length;
		result.EncodeType = VIDEO_H264;
		result.Framekind = frame.key ? 1 : 0;
		result.iPTS = frame.pts;
		result.dwPlayPos = frame.playPos;
		result.iFrameFlag = frame.last ? 1 : 0;
		return result;
	}

	public static TSourceFrame GetNextAudioFrame(int hCamera, byte[] out, TSourceFrame holder) {
		Feed feed = audioFeed(hCamera);
		if (feed == null) {
			return null;
		}
		byte[] data;
		synchronized (feed) {
			if (feed.audioSent >= feed.due()) {
				return null;
			}
			data = feed.audio(feed.audioSent);
			if (data == null || data.length > out.length) {
				return null;
			}
			feed.audioSent++;
		}
		System.arraycopy(data, 0, out, 0, data.length);
		TSourceFrame result = holder != null ? holder : new TSourceFrame();
		result.iLen = data.length;
		result.EncodeType = AUDIO_G711A;
		return result;
	}

	public static int GetVideoFrameLeft(int hCamera) {
		Feed feed = feed(hCamera);
		return feed == null ? 0 : Math.max(0, feed.due() - feed.videoSent);
	}

	public static int GetAudioFrameLeft(int hCamera) {
		Feed feed = audioFeed(hCamera);
		return feed == null ? 0 : Math.max(0, feed.due() - feed.audioSent);
	}

	/** The feed a session plays, or null. */
	static Feed feed(int hCamera) {
		World.Camera camera = Session.connected(hCamera);
		return camera == null ? null : camera.feed;
	}

	/** The feed a session plays while its audio is on, or null. */
	static Feed audioFeed(int hCamera) {
		World.Camera camera = Session.connected(hCamera);
		return camera == null || !camera.audio ? null : camera.feed;
	}
}
