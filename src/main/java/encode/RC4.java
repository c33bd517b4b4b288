/*
 * Implements the RC4 stream cipher. setKey builds a permutation in state, and each output byte is
 * an input byte XORed with the next keystream byte from arcfour_byte. Encryption and decryption
 * are the same operation. Because x, y and state persist, each call continues the keystream where
 * the last one ended.
 */
package encode;

public final class RC4
{
	byte[] state = null;
	int x;
	int y;

	public RC4()
	{
	}

	public void decrypt(byte[] input, int inOffset, byte[] output, int outOffset, int length)
	{
		encrypt(input, inOffset, output, outOffset, length);
	}

	public byte[] decrypt(byte[] input)
	{
		return encrypt(input);
	}

	public void encrypt(byte[] input, int inOffset, byte[] output, int outOffset, int length)
	{
		// Locking keeps concurrent calls from interleaving keystream bytes.
		synchronized (this)
		{
			int i = inOffset + length;
			int j = inOffset;
			int k = outOffset;
			while (j < i)
			{
				output[k] = ((byte)(0xFF & (input[j] ^ arcfour_byte())));
				j++;
				k++;
			}
		}
	}

	public byte[] encrypt(byte[] input)
	{
		byte[] output = new byte[input.length];
		encrypt(input, 0, output, 0, input.length);
		return output;
	}

	public void setKey(byte[] key)
	{
		setKey(key, 256);
	}

	/**
	 * Must run before any encrypt, since state starts null. The 0xFF masks make signed bytes act
	 * as 0 to 255: a state byte of -3, with k 10 and key byte 5, gives 12, the same as 253 + 15 =
	 * 268 masked.
	 */
	public void setKey(byte[] key, int stateLength)
	{
		this.state = new byte[stateLength];
		for (int j = 0; j < stateLength; j++)
			this.state[j] = ((byte)j);
		int k = 0;
		int m = 0;
		for (int n = 0; n < stateLength; n++)
		{
			byte b = this.state[n];
			k = 0xFF & b + (k + key[m]);
			byte i = this.state[k];
			this.state[k] = ((byte)(0xFF & b));
			this.state[n] = ((byte)(0xFF & i));
			if (++m >= key.length)
				m = 0;
		}
	}

	final int arcfour_byte()
	{
		this.x = (0xFF & 1 + this.x);
		byte b1 = this.state[this.x];
		this.y = (0xFF & b1 + this.y);
		byte b2 = this.state[this.y];
		this.state[this.y] = ((byte)(0xFF & b1));
		this.state[this.x] = ((byte)(0xFF & b2));
		return this.state[(0xFF & b1 + b2)];
	}
}
