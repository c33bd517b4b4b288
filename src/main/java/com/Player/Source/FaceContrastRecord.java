package com.Player.Source;

/**
 * 
 *Historical comparison comparison information
 */
public class FaceContrastRecord
{
	/**
	 * Despite the s prefix, this and most sLib fields are ints; only the snap time and the two
	 * picture names are strings.
	 */
	public int sLibMode;						// Library compare type (1 static 2 dynamic 3 alarm)
	/**
	 * FaceContrastRecordRequest takes local times, so convert between the two before comparing.
	 */
	public String sLibSnapTime;					// Time of comparison (UTC time)
	public int sLibNumber;						// Library ID (fixed user's only) (user ID)
	public int sLibGender;						// gender
	public int sLibAge;							// age
	public int sLibGlasses;						// Glasses
	public int sLibRace;						// ethnicity
	public int sLibIndex;						// Storage Index
	public int sLibGuest;						// registered user
	public String sLibCpicname;					//Dynamic picture name (empty for static library compare)
	public int sLibRowid;						// Alarm primary key (for transfer history records)
	public float sLibSimilarity;				// Similarity (the higher the higher)
	public int sLibChannelid;					//Equipment ID (channel ID) (for transferring historical records)
	public int res0;
	public String sLibNpicname;					// Static Image Name
	public int sLibMask;
	public int sLibEye;
	public int sLibAttractive;
	public int sLibEmotion;
	public int sLibBeard;						// Beard

	@Override
	public String toString() {
		// Fields appear in a different order from their declarations: row id first, res0 last.
		return "FaceContrastRecord [sLibRowid=" + sLibRowid
				+ ", sLibSimilarity=" + sLibSimilarity + ", sLibSnapTime="
				+ sLibSnapTime + ", sLibChannelid=" + sLibChannelid
				+ ", sLibMode=" + sLibMode + ", sLibIndex=" + sLibIndex
				+ ", sLibNumber=" + sLibNumber + ", sLibNpicname="
				+ sLibNpicname + ", sLibCpicname=" + sLibCpicname
				+ ", sLibGuest=" + sLibGuest + ", sLibAge=" + sLibAge
				+ ", sLibGender=" + sLibGender + ", sLibGlasses=" + sLibGlasses
				+ ", sLibMask=" + sLibMask + ", sLibRace=" + sLibRace
				+ ", sLibEye=" + sLibEye + ", sLibAttractive=" + sLibAttractive
				+ ", sLibEmotion=" + sLibEmotion + ", sLibBeard=" + sLibBeard 
				+ ", res0=" + res0 + "]";
	}
}
