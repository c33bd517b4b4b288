package com.Player.Core.UserImg.UserImgEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing a field changes the serialized form.
 */
public class DelImgStruct implements Serializable
{
	public int i_iLibIndex;
	public int i_iFileIndex;
	public int i_iBWMode;//Battery image and low color. 1 battery image, 0 low color image
	public String i_sFileName;
	public int o_iRet;// 0: success; -1: insufficient library space -2: file name error; -3: library does not exist
}
