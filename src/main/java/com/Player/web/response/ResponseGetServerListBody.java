package com.Player.web.response;

import java.util.List;

public class ResponseGetServerListBody
{
	public List<ResponseServerBody> srvs;
}
