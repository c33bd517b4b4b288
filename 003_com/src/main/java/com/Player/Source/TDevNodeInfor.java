package com.Player.Source;

/**
 * Device node description. toString prints only iChNo and streamtype, so pDevUser and pDevPwd
 * never reach logs through it.
 */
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
	
	 @Override
    public String toString() {
        return "TDevNodeInfor [iChNo=" + iChNo + ", streamtype=" + streamtype + "]";
    }
	
	
}
