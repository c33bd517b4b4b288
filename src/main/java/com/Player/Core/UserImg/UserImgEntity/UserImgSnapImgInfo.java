package com.Player.Core.UserImg.UserImgEntity;

import java.io.Serializable;

public class UserImgSnapImgInfo implements Serializable
{
	public String i_sCapTime;	// Time of acquisition
	public byte[] i_snapImg;
	public int i_iCapLength;	// i_snapImg image data size
	public int o_iRet;			// 0 success
}
