package com.Player.Source;

/**
 * An entry of the pre-school curriculum.
 */
public class TCurriculumInfo {
	public String sCourseName;
}
