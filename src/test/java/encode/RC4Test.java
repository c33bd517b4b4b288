/*
 * Encrypts a short ASCII text under a short key, compares the cipher as uppercase hex with a fixed
 * string, then decrypts it back.
 */
package encode;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class RC4Test {

	@Test
	public void encryptsToTheKnownStreamAndDecryptsBack() {
		byte[] plain = "Plaintext".getBytes(StandardCharsets.US_ASCII);
		RC4 sender = new RC4();
		sender.setKey("Key".getBytes(StandardCharsets.US_ASCII));
		byte[] cipher = sender.encrypt(plain);
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher) {
			hex.append(String.format("%02X", b & 0xFF));
		}
		assertEquals("BBF316E8D940AF0AD3", hex.toString());

		// A fresh instance with the same key starts the keystream from the beginning again.
		RC4 receiver = new RC4();
		receiver.setKey("Key".getBytes(StandardCharsets.US_ASCII));
		assertArrayEquals(plain, receiver.decrypt(cipher));
	}
}
