/*
 * Drives one playing camera through a stubbed World that holds a server and device UMID1, then
 * checks what that device records. setUp starts PlayerCore with an ImageView and waits for the
 * first picture, and tearDown stops it. PTZ, lock and serial-port calls are checked against
 * device.ptz and device.comData. Talk tests feed a constant microphone sample and compare the
 * bytes in device.voice with what each codec encodes locally.
 */
package com.Player.Core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import com.audio.g711adec;
import com.audio.junjiadpcmdec;
import java.nio.ByteBuffer;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import stubs.World;

/** PTZ, door lock, serial port and talk: on the camera that plays. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlTest {
	private World.Device device;
	private PlayerCore core;

	@Before
	public void setUp() {
		World.reset();
		World.addServer("cloud.example", 8300);
		device = World.addDevice("UMID1", null, 0);
		new PlayerClient().InitParam("cloud.example", 8300);
		core = new PlayerCore(RuntimeEnvironment.getApplication());
		ImageView view = new ImageView(RuntimeEnvironment.getApplication());
		core.InitParam(LiveViewTest.params("UMID1", "", 0), 1, view);
		core.Play();
		LiveViewTest.awaitPicture(view, "UMID1", 0, 1);
	}

	@After
	public void tearDown() {
		core.Stop();
	}

	@Test
	public void ptzLockAndSerialPortReachTheDevice() {
		core.SetPtz(PlayerCore.CORE_MD_LEFT, 5);
		assertArrayEquals(new int[] { 23, 5, 0, 0 }, device.ptz);
		core.SetPtz(PlayerCore.CORE_ZOOMIN, 1);
		assertArrayEquals(new int[] { 11, 1, 0, 0 }, device.ptz);
		core.SetPtz(PlayerCore.NPC_D_MON_PTZ_CMD_SET_PRESET, 3);
		assertArrayEquals(new int[] { 8, 3, 0, 0 }, device.ptz);
		core.SetPtz(PlayerCore.CORE_MD_STOP, 0);
		assertArrayEquals(new int[] { 0, 0, 0, 0 }, device.ptz);
		core.SetPtzEx(30, 2, 7, 8);
		assertArrayEquals(new int[] { 30, 2, 7, 8 }, device.ptz);

		core.SendOpenLockCmd("12345678");
		// The lock command is not in device.ptz right after the call, so this polls until ptz[0]
		// is 9 or 2 s pass.
		for (long end = System.currentTimeMillis() + 2000; device.ptz[0] != 9 && System.currentTimeMillis() < end;) {
			LiveViewTest.run(10);
		}
		// The eight password characters arrive as their ASCII codes, four per int with the first
		// character in the high byte, so "1234" becomes 0x31323334.
		assertArrayEquals(new int[] { 9, 0, 0x31323334, 0x35363738 }, device.ptz);

		byte[] data = { 1, 2, 3 };
		assertEquals(0, core.CameraPlayerCore_ComOpen(1, 0, 9600, 8, 1, 0));
		assertEquals(0, core.CameraPlayerCore_ComSendData(1, 0, data, 3));
		// Only port 0 is open here, so sending on port 1 must fail.
		assertNotEquals(0, core.CameraPlayerCore_ComSendData(1, 1, data, 3));
		assertEquals(0, core.CameraPlayerCore_ComClose(1, 0));
		assertNotEquals(0, core.CameraPlayerCore_ComSendData(1, 0, data, 3));
		// Only the one send made while the port was open reaches the device.
		assertArrayEquals(data, device.comData.toByteArray());
	}

	@Test
	public void talkSendsTheMicrophoneEncodedAsChosen() {
		final short sample = 1000;
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
				// Each two-byte slot is filled with 1000 little-endian (0xE8, then 0x03); the i +
				// 1 bound leaves an odd trailing byte unwritten.
				for (int i = offset; i + 1 < offset + size; i += 2) {
					data[i] = (byte) sample;
					data[i + 1] = (byte) (sample >> 8);
				}
				return size;
			}
		});
		core.SetPPTAudioType(PlayerCore.AUDIOPPT_G711A);
		byte[] voice = talk();
		ByteBuffer alaw = ByteBuffer.allocate(1);
		new g711adec().EncodeOneFrame(ByteBuffer.wrap(new byte[] { (byte) sample, (byte) (sample >> 8) }), alaw);
		// G.711 A-law turns each 2-byte sample into one byte, so a whole number of half-size
		// frames is expected.
		assertEquals(0, voice.length % (core.RecordVocSize / 2));
		for (byte b : voice) {
			assertEquals(alaw.get(0), b);
		}

		core.SetPPTAudioType(PlayerCore.AUDIOPPT_PCM);
		voice = talk();
		assertEquals(0, voice.length % core.RecordVocSize);
		for (int i = 0; i < voice.length; i += 2) {
			assertEquals(sample, (short) ((voice[i] & 0xFF) | voice[i + 1] << 8));
		}

		core.SetPPTAudioType(PlayerCore.AUDIOPPT_JUNJIADPCM);
		voice = talk();
		junjiadpcmdec encoder = new junjiadpcmdec();
		ByteBuffer pcm = ByteBuffer.allocate(core.RecordVocSize);
		for (int i = 0; i < core.RecordVocSize; i += 2) {
			pcm.put((byte) sample).put((byte) (sample >> 8));
		}
		ByteBuffer adpcm = ByteBuffer.allocate(core.RecordVocSize);
		// One encoder is reused and each frame is matched in order; rewinding pcm gives every call
		// the full constant frame again.
		for (int at = 0; at < voice.length;) {
			pcm.position(0);
			int n = encoder.EncodeOneFrame(pcm, adpcm);
			assertArrayEquals(Arrays.copyOf(adpcm.array(), n), Arrays.copyOfRange(voice, at, at + n));
			at += n;
		}
	}

	/** Talks until the device has some voice data (>= 1280 bytes), stops, and gives what the device received. */
	private byte[] talk() {
		assertEquals(1, core.StartPPTAudio());
		// Waits up to 3 s for the device to report a talk codec and receive at least 1280 bytes.
		for (long end = System.currentTimeMillis() + 3000; (device.talkCodec == 0 || device.voice.size() < 1280) && System.currentTimeMillis() < end;) {
			LiveViewTest.run(20);
		}
		// The device reports PCMA here for every type these tests choose.
		assertEquals(PlayerCore.NPC_D_MON_CODEC_ID_AUDIO_PCMA, device.talkCodec);
		core.StopPPTAudio();
		assertEquals(0, device.talkCodec);
		assertTrue(device.voice.size() >= 1280);
		return device.voice.toByteArray();
	}
}
