package com.Player.web.response;

import java.util.List;

public class ResponseDevListBody
{
	public List<DevItemInfo> nodes;	//the folder's child nodes
}
