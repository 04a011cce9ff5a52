package com.elvovex.lib.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

class OpWriterTest {

	private static OpReader write(Consumer<OpWriter> body) {
		ByteArrayOutput output = new ByteArrayOutput(16);
		OpWriter out = new OpWriter(new DataWriter(GrowableBuffer.unwrap(output)));
		body.accept(out);
		out.close();
		return new OpReader(ByteReader.wrap(ByteArrayReader.wrap(output.toByteArray())));
	}

	@Test
	void primitivesRoundTrip() throws Exception {
		OpReader in = write(out -> {
			out.writeInt(Integer.MIN_VALUE);
			out.writeLong(-1234567890123L);
			out.writeShort((short) -2);
			out.writeChar('\u20ac');
			out.writeFloat(-0.75f);
			out.writeString("caf\u00e9 \ud83d\ude00");
			out.writeBytes2(new byte[] {1, -1, 0});
			out.writeNullableLong(null);
			out.writeNullableBoolean(Boolean.FALSE);
		});
		assertEquals(Integer.MIN_VALUE, in.readInt());
		assertEquals(-1234567890123L, in.readLong());
		assertEquals(-2, in.readShort());
		assertEquals('\u20ac', in.readChar());
		assertEquals(-0.75f, in.readFloat());
		assertEquals("caf\u00e9 \ud83d\ude00", in.readString());
		assertArrayEquals(new byte[] {1, -1, 0}, in.readBytes());
		assertNull(in.readNullableLong());
		assertEquals(Boolean.FALSE, in.readNullableBoolean());
	}

	@Test
	void unwindSkipsFieldsAndBlocksAnOlderReaderDoesNotKnow() throws Exception {
		OpReader in = write(out -> {
			out.writeValue(7);
			out.writeInt(42);
			// fields added by a newer writer
			out.writeString("extra");
			out.writeValue(300);
			out.writeLong(5L);
			out.writeBytes2(new byte[] {9});
			out.endBlock();
			out.writeBoolean(true);
			out.endBlock();
			out.writeValue(-1000);
			out.writeInt(1);
			out.endBlock();
			out.writeInt(99);
		});
		assertEquals(7, in.readValue(7));
		assertEquals(42, in.readInt());
		in.unwind();
		in.skipValue();
		assertEquals(99, in.readInt());
	}

	@Test
	void readValueStepsOverDataBeforeTheBlock() throws Exception {
		OpReader in = write(out -> {
			out.writeBoolean(false);
			out.writeString("skip me");
			out.writeValue(-1000);
			out.writeBoolean(true);
			out.endBlock();
		});
		assertEquals(-1000, in.readValue(0));
		assertTrue(in.readBoolean());
	}
}
