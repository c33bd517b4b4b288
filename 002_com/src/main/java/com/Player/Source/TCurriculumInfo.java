package com.Player.Source;

public class TCurriculumInfo {
}
