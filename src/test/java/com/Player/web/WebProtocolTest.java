/*
 * Checks the JSON mapping with fastjson. A request body serialises with its set fields plus a
 * client_type it fills in itself. A reply parses into header h, body b and its node list, keeping
 * declared defaults for absent keys. The comma-separated connect string built by DevItemInfo reads
 * back the same through ConnectInfo and TDevNodeInfor.
 */
package com.Player.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.Player.Source.TDevNodeInfor;
import com.Player.web.request.ConnectInfo;
import com.Player.web.request.RequestModifyPwdBody;
import com.Player.web.response.DevItemInfo;
import com.Player.web.response.ResponseDevList;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Request bodies to JSON, server JSON to Response objects, the connect-parameter string. */
@RunWith(RobolectricTestRunner.class)
public class WebProtocolTest {

	@Test
	public void requestBodyBecomesTheJsonTheServerExpects() {
		RequestModifyPwdBody body = new RequestModifyPwdBody();
		body.user_id = "alice";
		body.old_passwd = "old";
		body.new_passwd = "new";
		JSONObject json = JSON.parseObject(body.toJsonString());
		assertEquals("alice", json.getString("user_id"));
		assertEquals("old", json.getString("old_passwd"));
		assertEquals("new", json.getString("new_passwd"));
		// client_type is never set here; the body supplies 3 itself.
		assertEquals(3, json.getIntValue("client_type"));
	}

	@Test
	public void serverJsonParsesIntoHeaderBodyAndList() {
		String reply = "{\"h\":{\"a\":\"get_dev_list\",\"e\":0,\"s\":\"sid1\"},"
				+ "\"b\":{\"nodes\":[{\"node_id\":\"n1\",\"node_name\":\"cam\",\"node_type\":1,\"vendor_id\":1009,"
				+ "\"dev_id\":\"UMID1\",\"dev_ch_no\":2},{\"node_id\":\"n2\",\"node_type\":0}]}}";
		ResponseDevList list = JSON.parseObject(reply, ResponseDevList.class);
		assertEquals("sid1", list.h.s);
		assertEquals(0, list.h.e);
		assertEquals(2, list.b.nodes.size());
		DevItemInfo cam = list.b.nodes.get(0);
		assertEquals("cam", cam.node_name);
		assertEquals(1009, cam.vendor_id);
		assertEquals(2, cam.dev_ch_no);
		// The JSON has no conn_mode for this node, so the field keeps its declared 2.
		assertEquals(2, cam.conn_mode); // absent from the JSON: the declared default stays
	}

	@Test
	public void connectParamsAndConnectInfoAgreeOnEveryField() {
		// The password holds "=" and ",", the characters that separate the string, and must still
		// come back whole; channel 3 and stream 1 are checked below.
		String params = DevItemInfo.toConnectParams(1009, "UMID1", "10.1.2.3", 5800, "admin", "p=w,x", 4, 3, 1);
		ConnectInfo info = ConnectInfo.changetoConnectInfo(params);
		assertEquals(1009, info.VendorId);
		assertEquals("UMID1", info.DevId);
		assertEquals("10.1.2.3", info.DevIp);
		assertEquals(5800, info.DevPort);
		assertEquals("admin", info.DevUserName);
		assertEquals("p=w,x", info.DevUserPwd);
		assertEquals(3, info.DevChNo);
		assertEquals(1, info.DevStreamNo);

		// The node reads the same id, channel 3 and port 5800 from that string.
		TDevNodeInfor node = TDevNodeInfor.changeToTDevNodeInfor(params, 2);
		assertEquals("UMID1", node.pDevId);
		assertEquals(3, node.iChNo);
		assertEquals(5800, node.devport);
	}

	@Test
	public void connectInfoKeepsDefaultsForMissingOrBadValues() {
		// "abc" is not a number, so the port stays 0; "junk" has no "=", and DevIp is absent and
		// stays null.
		ConnectInfo info = ConnectInfo.changetoConnectInfo("DevId=X,DevPort=abc,junk");
		assertEquals("X", info.DevId);
		assertEquals(0, info.DevPort);
		assertNull(info.DevIp);
	}
}
