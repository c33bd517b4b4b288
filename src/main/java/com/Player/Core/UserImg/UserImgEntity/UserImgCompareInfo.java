package com.Player.Core.UserImg.UserImgEntity;

import java.io.Serializable;

public class UserImgCompareInfo implements Serializable
{
	public int i_iCount;
	public float i_fSimilarity;
	public String i_sCurName;
	public String i_sLibName;
	public String i_sLibNum;

	/**
	 * The image bytes are carried inside the serialized object, so large images make it large.
	 */
	public byte[] i_snapImg;
	public byte[] i_libImg;
	public int i_iLibFlag;//Library image indicator, 1 is available, 0 or no default image
	/**
	 * Kept apart from i_libImg itself, so update both together when the image changes.
	 */
	public int i_iLibLength;// i_libImg image data size
	public int i_iLibIndex;// Library index
	public int i_iFileIndex;// File Index
	public String i_sCapTime;//Time of acquisition
	public int i_iBWMode;//Battery image and low color. 1 battery image, 0 low color image

	public int i_iCapLength;
	
	//Capture peoples attributes.
	public byte i_iGender;
/**
 * 02--child
 * 03--teenage
 * 04--adult
 * 05--old
 */
	public byte i_iAge;
	/**
	 * These attribute codes are Java bytes, so any code above 127 reads back as negative.
	 */
	public byte i_iGlasses;//(0 no 1 yes 2 sunglasses 3 translucent glasses  从模型数据大到小排)
	public byte i_iMask;
	public byte i_iRace;
	public byte i_iEye;
	public byte i_iMouth;
	public byte i_iBeard;
	public byte i_iEmotion;//(0 calm 1 happiness 2 neutral 3 anger)
	public byte i_iAttractive;
	public byte i_iSmile;
	
	public int o_iRet;// 0 success library does not exist 2 file index error 3 file name error
}
