package com.elvovex.lib.boot.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.io.ByteArrayOutput;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.io.OpWriter;

/** Boot info save round trip: every session, viewport and device field written is read back in place. */
class BootInfoSerializerTest {

	@Test
	void roundTripKeepsEveryField() throws Exception {
		BootInfo info = new BootInfo();
		info.timestamp = 1234567890123L;
		info.sessionStart = 11L;
		info.lastSeen = 33L;
		info.lastUpdate = 55L;
		info.width = 1280;
		info.height = 720;
		info.colorDepth = 24;
		info.orientation = 2;
		info.screenWidth = 1920;
		info.screenHeight = 1080;
		info.touchEnabled = true;
		info.userAgent = "agent/1";

		BootInfo back = (BootInfo) BootInfo.serializer.deserialize(BootInfo.serializer.serialize(info));
		assertNull(back.getIdenticator());
		assertEquals(1234567890123L, back.getTimestamp());
		assertEquals(11L, back.getSessionStart());
		assertNull(back.sessionEnd);
		assertEquals(33L, back.getLastSeen());
		assertNull(back.firstSeen);
		assertEquals(55L, back.getLastUpdate());
		assertEquals(1280, back.getWidth());
		assertEquals(720, back.getHeight());
		assertEquals(24, back.getColorDepth());
		assertEquals(2, back.getOrientation());
		assertEquals(1920, back.getScreenWidth());
		assertEquals(1080, back.getScreenHeight());
		assertTrue(back.isTouchEnabled());
		assertEquals("agent/1", back.getUserAgent());
	}

	@Test
	void version2DataWithoutColourFieldsStaysAligned() throws Exception {
		ByteArrayOutput output = new ByteArrayOutput(128);
		OpWriter out = new OpWriter(new DataWriter(GrowableBuffer.unwrap(output)));
		out.writeBoolean(true);
		out.writeValue(0b010);
		out.writeBoolean(false); // identicator
		out.writeBoolean(false); // configuration
		out.writeBoolean(false); // build time
		out.writeLong(7L);
		for (int i = 0; i < 5; i++) {
			out.writeNullableLong((long) i);
		}
		out.writeLong(800);
		out.writeLong(600);
		out.writeLong(1024);
		out.writeLong(768);
		out.writeBoolean(false);
		out.writeString("old");
		out.endBlock();
		out.close();

		BootInfo back = (BootInfo) BootInfo.serializer.deserialize(output.toByteArray());
		assertEquals(4L, back.getLastUpdate());
		assertEquals(600, back.getHeight());
		assertEquals(0, back.getColorDepth());
		assertEquals(1024, back.getScreenWidth());
		assertEquals("old", back.getUserAgent());
	}
}
