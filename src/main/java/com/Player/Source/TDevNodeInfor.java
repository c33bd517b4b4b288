/*
 * Plain record describing one device node: type, channel, vendor, address, port, credentials and
 * stream, plus a factory that fills it from a connection-parameter string.
 */
package com.Player.Source;

import com.Player.web.request.ConnectInfo;

public class TDevNodeInfor {
	public int	iNodeType;
	public int      iChNo;  
	public int 		iConnMode;  //设备连接方式
	public int 		dwVendorId;			//厂商编号
	public String   pDevId;
	public String  	pAddress;
	public int 		devport;   //设备网络端口
	public String 	pDevUser;
	public String 	pDevPwd;
	public String 	sNodeName;    //节点名称
	public int devicetype;
	public int streamtype;
	
	/* the node that a connect-parameter string (DevItemInfo.toConnectParams) names */
	public static TDevNodeInfor changeToTDevNodeInfor(String conn_params, int nodeType) {
		// Parses the string through ConnectInfo and copies its fields; iConnMode, sNodeName and
		// devicetype stay at 0 or null.
		ConnectInfo connectInfo = ConnectInfo.changetoConnectInfo(conn_params);
		TDevNodeInfor info = new TDevNodeInfor();
		info.iNodeType = nodeType;
		info.dwVendorId = connectInfo.VendorId;
		info.pDevId = connectInfo.DevId;
		info.pAddress = connectInfo.DevIp;
		info.devport = connectInfo.DevPort;
		info.pDevUser = connectInfo.DevUserName;
		info.pDevPwd = connectInfo.DevUserPwd;
		info.iChNo = connectInfo.DevChNo;
		info.streamtype = connectInfo.DevStreamNo;
		return info;
	}

	 @Override
    public String toString() {
        // Prints only the channel and stream number; the address and credentials are left out.
        return "TDevNodeInfor [iChNo=" + iChNo + ", streamtype=" + streamtype + "]";
    }
	
	
}
