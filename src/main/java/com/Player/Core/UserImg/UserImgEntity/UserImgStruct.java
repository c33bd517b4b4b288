package com.Player.Core.UserImg.UserImgEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the fields breaks reading previously serialized
 * objects.
 */
public class UserImgStruct implements Serializable
{
	public int iLibIndex;// Library index
	public int iFileIndex;// File Index
	public String sFileName;
	public int iBWMode;//Battery image and low color. 1 battery image, 0 low color image
	public int iChecksum;// file checksum
	public boolean bEnable;// Whether picture data, true is capture, false for a static map
}
