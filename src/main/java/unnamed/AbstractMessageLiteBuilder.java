/*
 * Gives message builders a shared byte-array merge: the bytes are wrapped in a CodedInputStream,
 * handed with the empty extension registry to the subclass's abstract mergeFrom, and accepted only
 * if the last tag read was 0. addAll copies values into a list after checking none is null, and
 * clone delegates to copyBuilder.
 */
package unnamed;

import com.google.protobuf.jpush.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.Collection;

public abstract class AbstractMessageLiteBuilder<BuilderType extends AbstractMessageLiteBuilder>
		implements MessageLiteBuilder {

	private static final String ioErrorMessage;

	// The message is stored XOR-masked with a repeating five-value key.
	static {
		char[] c = "".toCharArray();
		int j = 0;
		do {
			switch (j % 5) {
				case 0:
					c[j] = (char) (c[j] ^ 0x35);
					break;
				case 1:
					c[j] = (char) (c[j] ^ 0x47);
					break;
				case 2:
					c[j] = (char) (c[j] ^ 0x10);
					break;
				case 3:
					c[j] = (char) (c[j] ^ 0x48);
					break;
				default:
					c[j] = (char) (c[j] ^ 0x1a);
					break;
			}
			j++;
		} while (j < c.length);
		ioErrorMessage = new String(c).intern();
	}

	public static <T> void addAll(final Iterable<T> values,
						   final Collection<? super T> list) {
		// All elements are checked before any is added, so a null anywhere throws with list left
		// untouched.
		for (final T value : values) {
			if (value == null) {
				throw new NullPointerException();
			}
		}
		if (values instanceof Collection) {
			@SuppressWarnings("unchecked") final Collection<T> collection =
					(Collection<T>) values;
			list.addAll(collection);
		} else {
			for (final T value : values) {
				list.add(value);
			}
		}
	}

	public abstract BuilderType mergeFrom(final CodedInputStream input,
										  final ExtensionRegistryLite extensionRegistry)
			throws IOException;

	public final BuilderType mergeFrom(final byte[] data, final int off, final int len)
			throws InvalidProtocolBufferException {
		try {
			final CodedInputStream input =
					CodedInputStream.newInstance(data, off, len);
			mergeFrom(input, ExtensionRegistryLite.getEmptyRegistry());
			input.checkLastTagWas(0);
			// The cast relies on each subclass passing its own type as BuilderType.
			return (BuilderType) this;
		} catch (InvalidProtocolBufferException e) {
			throw e;
		} catch (IOException e) {
			throw new RuntimeException(ioErrorMessage, e);
		}
	}

	@Override
	public MessageLiteBuilder mergeFromCodedInput(final CodedInputStream input,
												  final ExtensionRegistryLite extensionRegistry)
			throws IOException {
		return mergeFrom(input, extensionRegistry);
	}

	@Override
	public Object clone() {
		return copyBuilder();
	}

	public abstract BuilderType copyBuilder();
}
