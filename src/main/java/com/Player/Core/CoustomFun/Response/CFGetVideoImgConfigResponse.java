package com.Player.Core.CoustomFun.Response;

import com.Player.Core.CoustomFun.Entity.CFVideoImg;

/**
 * Reply of IMAGE_MANAGEMENT (get); Value exists from the start because the caller sets its Channel before the call.
 */
public class CFGetVideoImgConfigResponse extends CFComResponse
{
	public CFVideoImg Value = new CFVideoImg();
}
