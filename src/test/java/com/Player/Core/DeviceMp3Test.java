/*
 * Tests MP3 file handling on the fake device DEV1 through PlayerMp3Core: piecewise upload,
 * listing, playing, volume, stopping and deleting, plus the codes returned for refused calls.
 * setUp resets World, initialises a PlayerClient against the server and connects the MP3 core to
 * DEV1, which must return 0. Lists are read by calling QueryMp3FileList and then GetNextMp3File
 * until it returns null.
 */
package com.Player.Core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.Player.Source.TMp3FileInfo;
import com.Player.Source.TUpMp3Info;
import com.stream.NewAllStreamParser;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.World;

/** MP3 files on a device through PlayerMp3Core. */
@RunWith(RobolectricTestRunner.class)
public class DeviceMp3Test {
	static final String CONN = "VendorId=0,DevId=DEV1,DevIp=,DevPort=0,DevUserName=admin,DevUserPwd=,DevChNo=0,DevStreamNo=0";

	PlayerMp3Core mp3;

	@Before
	public void setUp() {
		World.reset();
		World.addServer("cloud.example", 8300);
		PlayerClient.ClientID = 0;
		NewAllStreamParser.hMonClient = 0;
		World.addDevice("DEV1", null, 0);
		assertTrue(new PlayerClient().InitParam("cloud.example", 8300));
		mp3 = new PlayerMp3Core(RuntimeEnvironment.getApplication());
		assertEquals(0, mp3.ConnectDev(CONN));
	}

	/** Uploads song in two pieces, announced as declared bytes; true when the device keeps it. */
	boolean upload(String name, byte[] song, int declared) {
		TUpMp3Info up = mp3.StartUploadMp3File(name, declared, new TUpMp3Info());
		assertNotNull(up);
		assertEquals(0, mp3.UploadFileData(up.iUploadId, Arrays.copyOfRange(song, 0, 1000), 1000));
		assertEquals(0, mp3.UploadFileData(up.iUploadId, Arrays.copyOfRange(song, 1000, song.length), song.length - 1000));
		return mp3.StopUploadMp3File(up.iUploadId) == 0;
	}

	@Test
	public void uploadListPlayVolumeStopDelete() {
		assertTrue(upload("bell.mp3", new byte[2500], 2500));
		assertEquals(0, mp3.StartPlayMp3File("bell.mp3"));
		assertEquals(0, mp3.CtrlVolume("bell.mp3", 80));

		assertEquals(0, mp3.QueryMp3FileList(CONN));
		TMp3FileInfo file = mp3.GetNextMp3File();
		assertEquals("bell.mp3", file.sFileName);
		assertEquals(2500, file.iFileSize);
		// After StartPlayMp3File and CtrlVolume, the listing shows play state 1 and volume 80.
		assertEquals(1, file.iPlayState);
		assertEquals(80, file.iVolumeSize);
		assertNull(mp3.GetNextMp3File());

		assertEquals(0, mp3.StopPlayMp3File("bell.mp3"));
		assertEquals(0, mp3.QueryMp3FileList(CONN));
		// Stopping sets the listed play state back to 0.
		assertEquals(0, mp3.GetNextMp3File().iPlayState);

		assertEquals(0, mp3.DeleteMp3File("bell.mp3"));
		assertEquals(0, mp3.QueryMp3FileList(CONN));
		assertNull(mp3.GetNextMp3File());
		mp3.DisconnectDev();
	}

	@Test
	public void refusedCallsFail() {
		// an upload shorter than announced is dropped
		assertFalse(upload("short.mp3", new byte[1500], 2000));
		assertEquals(0, mp3.QueryMp3FileList(CONN));
		assertNull(mp3.GetNextMp3File());
		// no such file; volume out of range
		assertEquals(2, mp3.StartPlayMp3File("short.mp3"));
		assertTrue(upload("a.mp3", new byte[1200], 1200));
		assertEquals(2, mp3.CtrlVolume("a.mp3", 101));
		// after disconnecting, nothing reaches the device
		mp3.DisconnectDev();
		// After DisconnectDev, the delete returns 1.
		assertEquals(1, mp3.DeleteMp3File("a.mp3"));
		// an unknown device does not connect
		assertEquals(2, mp3.ConnectDev(CONN.replace("DEV1", "NOPE")));
	}
}
