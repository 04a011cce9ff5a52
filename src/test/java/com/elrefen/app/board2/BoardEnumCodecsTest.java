package com.elrefen.app.board2;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.elrefen.app.model.UnitOrder;
import com.elrefen.app.savegame.ClimateZone;
import com.elrefen.app.savegame.WorldLayout;
import com.elvovex.lib.io.ByteArrayOutput;
import com.elvovex.lib.io.ByteArrayReader;
import com.elvovex.lib.io.ByteReader;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;
import org.junit.jupiter.api.Test;

/** The 002 board save (hex direction, terrain level, range, highlight, climate, layout, unit order): every value written back to back reads back in place. */
class BoardEnumCodecsTest {

	@Test
	void everyValueReadsBackInSequence() throws Exception {
		AbstractSerializer[] codecs = {HexDirection.serializer, GroundLevel.serializer, AttackRange.serializer, HighlightType.serializer,
				ClimateZone.SERIALIZER, WorldLayout.SERIALIZER, UnitOrder.codec};
		Object[][] values = {HexDirection.values(), GroundLevel.values(), AttackRange.values(), HighlightType.values(),
				ClimateZone.values(), WorldLayout.values(), UnitOrder.values()};
		ByteArrayOutput output = new ByteArrayOutput(64);
		OpWriter out = new OpWriter(new DataWriter(GrowableBuffer.unwrap(output)));
		for (int c = 0; c < codecs.length; c++) {
			for (Object value : values[c]) {
				codecs[c].write(out, value);
			}
		}
		out.close();
		OpReader in = new OpReader(ByteReader.wrap(ByteArrayReader.wrap(output.toByteArray())));
		for (int c = 0; c < codecs.length; c++) {
			for (Object value : values[c]) {
				assertSame(value, codecs[c].read(in));
			}
		}
	}
}
