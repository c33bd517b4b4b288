package com.Player.Core;

/**
 * Constants shared by the Core classes; the NPC_D_* values are the same as PlayerClient's.
 */
public class Constants {
	public static final String Version = "1.0";
	public static final int NPC_D_MPI_MON_CLIENT_CONN_STATE_CONNECT_OK = 2;
	public static final int NPC_D_MPI_MON_CLIENT_CONN_STATE_LOGIN_OK = 3;
	public static final int NPC_D_MON_VENDOR_ID_UMSP = 1009;
	public static final int NPC_D_MON_VENDOR_ID_HZXM = 2060;
}
