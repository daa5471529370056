/*
 * Holds a byte sequence that no shown method changes after construction: the public factories copy
 * the caller's bytes into a private array, and the instance methods only read it. Text goes in and
 * out through the charset named by strings[1], with a missing charset wrapped as RuntimeException;
 * equality compares contents, and the hash is computed once and cached.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class ByteString {
	private final byte[] bytes;

	private ByteString(byte[] bytes) {
		this.bytes = bytes;
	}

	public static ByteString copyFrom(String string) {
		try {
			return new ByteString(string.getBytes(strings[1]));
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(strings[0], e);
		}
	}

	public static ByteString copyFrom(byte[] bytes) {
		return copyFrom(bytes, 0, bytes.length);
	}

	public static ByteString copyFrom(byte[] bytes, int offset, int size) {
		byte[] copy = new byte[size];
		// Copying means later edits to the caller's array do not show through; an offset or size
		// out of range makes arraycopy throw.
		System.arraycopy(bytes, offset, copy, 0, size);
		return new ByteString(copy);
	}

	public final int size() {
		return bytes.length;
	}

	public final void copyTo(byte[] target, int sourceOffset, int targetOffset,
							 int size) {
		System.arraycopy(bytes, sourceOffset, target, targetOffset, size);
	}

	public final String asString() {
		try {
			return new String(bytes, strings[1]);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(strings[0], e);
		}
	}

	/**
	 * volatile lets a hash computed on one thread be seen by others; a race only makes both
	 * threads compute the same value.
	 */
	private volatile int hash = 0;

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}

		if (!(o instanceof ByteString)) {
			return false;
		}

		final ByteString other = (ByteString) o;
		final int size = bytes.length;
		if (size != other.bytes.length) {
			return false;
		}

		final byte[] thisBytes = bytes;
		final byte[] otherBytes = other.bytes;
		for (int i = 0; i < size; i++) {
			if (thisBytes[i] != otherBytes[i]) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int h = hash;
		// Zero marks the hash as not yet computed, so a real result of 0 is stored as 1. The hash
		// is seeded with the length: bytes {1, 2} give 2, then 2*31+1=63, then 63*31+2=1955.
		if (h == 0) {
			final byte[] thisBytes = bytes;
			final int size = bytes.length;

			h = size;
			for (int i = 0; i < size; i++) {
				h = h * 31 + thisBytes[i];
			}
			if (h == 0) {
				h = 1;
			}
			hash = h;
		}
		return h;
	}

	public final InputStream newInput() {
		return new ByteArrayInputStream(bytes);
	}

	public static final ByteString EMPTY = new ByteString(new byte[0]);

	static private final String[] strings;

	// The strings are stored XOR-masked with a repeating five-value key.
	static {
		String[] encoded = {"", ""};
		String[] tmp = new String[2];
		for (int k = 0; k < encoded.length; k++) {
			char[] c = encoded[k].toCharArray();
			int j = 0;
			do {
				switch (j % 5) {
					case 0:
						c[j] = (char) (c[j] ^ 0x20);
						break;
					case 1:
						c[j] = (char) (c[j] ^ 0x0f);
						break;
					case 2:
						c[j] = (char) (c[j] ^ 0x2e);
						break;
					case 3:
						c[j] = (char) (c[j] ^ 0x7c);
						break;
					default:
						c[j] = (char) (c[j] ^ 0x2f);
						break;
				}
				j++;
			} while (j < c.length);
			tmp[k] = new String(c).intern();
		}
		strings = tmp;
	}
}
