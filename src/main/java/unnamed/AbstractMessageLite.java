/*
 * Turns a message into a byte array sized up front by getSerializedSize() and filled by the
 * subclass's writeTo, so those two methods must agree on the exact byte count.
 */
package unnamed;

import java.io.IOException;

public abstract class AbstractMessageLite implements MessageLite {

	private static final String[] messages;

	// The messages are stored XOR-masked with a repeating five-value key.
	static {
		String[] encoded = {"", ""};
		String[] decoded = new String[2];
		for (int n = 0; n < encoded.length; n++) {
			char[] c = encoded[n].toCharArray();
			int j = 0;
			do {
				switch (j % 5) {
					case 0:
						c[j] = (char) (c[j] ^ 0x3f);
						break;
					case 1:
						c[j] = (char) (c[j] ^ 0x13);
						break;
					case 2:
						c[j] = (char) (c[j] ^ 0x5a);
						break;
					case 3:
						c[j] = (char) (c[j] ^ 0x7f);
						break;
					default:
						c[j] = (char) (c[j] ^ 0x0d);
						break;
				}
				j++;
			} while (j < c.length);
			decoded[n] = new String(c).intern();
		}
		messages = decoded;
	}

	public final byte[] toByteArray() {
		try {
			final byte[] result = new byte[getSerializedSize()];
			final CodedOutputStream output =
					CodedOutputStream.newInstance(result, 0, result.length);
			writeTo(output);
			// Any unused space means writeTo wrote fewer bytes than promised; e.g. a size of 10
			// with 8 bytes written leaves 2 and is rejected instead of returning two trailing zero
			// bytes.
			if (output.spaceLeft() != 0) {
				throw new IllegalStateException(messages[1]);
			}
			return result;
		} catch (IOException e) {
			throw new RuntimeException(messages[0], e);
		}
	}
}
