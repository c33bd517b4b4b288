package com.Player.Core.UserImg.UserImgEntity;

import java.io.Serializable;

/**
 * Held in a Java int, so an image size above 2147483647 bytes cannot be stored.
 */
public class AddImgStruct implements Serializable
{
	public int i_iBWMode;//Battery image and low color. 1 battery image, 0 low color image
	public String i_sImgName;
	public String i_sImgId;
	public int i_iCtrlType;//0:platform     1:NVR
    public int i_dwImgLength;//Image size
    public String o_sFileName;
	public int o_iRet;// 0: success -1: failure of file name settings; -2: remaining memory space insufficient
}
