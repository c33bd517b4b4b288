package com.Player.Source;

public class TUpMp3Info {
	public int iUploadId;		// id for UploadFileData and StopUploadMp3File
}
