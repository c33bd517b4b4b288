/*
 * Serializable record for one node of a device tree, holding flags, location, permissions and a
 * parent link; its two strings start empty rather than null.
 */
package com.Player.Source;

import java.io.Serializable;

public class TFileListNode implements Serializable {
	
	/**
	 * Must stay the same for previously serialized nodes to deserialize.
	 */
	private static final long serialVersionUID = 357926618522109483L;
	public int dwNodeId;
	public int   iNodeType; //节点类型
	public String sNodeName = "";          //节点名称
	public String sDevId = "";
	public int ucNodeKind;                     //节点类型
	public int ucReserve1;
	public int ucReserve2;
	public int ucReserve3;
	public int ucIfPtz;
	public int ucIfVocTalk;
	public int ucIfArming;
	public int ucNodeOwnerType;
	public int ucIfLongLat;
	public int ucDevState;
	public int bIfRecording;
	public int dwLongitude;  //经度
	public int dwLatitude;    //纬度
	public byte[] ucDevPopTable;     //设备popedom表：设备分配给当前用户的权限表
	public int iDevPopNum;               //popedom
	public int iPromptId;               //带跳转的级节点的跳转目标id

	//用于标识节点的商家
	public int usVendorId;
	public int iConnMode;

	public int dwParentNodeId;//父起始ID

	public TFileListNode() {
		// Every new node gets a zeroed 64-byte permission table, so the array is not null after
		// construction.
		ucDevPopTable = new byte[64];
	}
}
