package com.elvovex.lib.color.chroma;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.color.ColorChannel;

/** Save round trip of the menu backdrop's chroma effects through ChromaEffect.codec. */
class ChromaEffectCodecTest {

	private static ChromaEffect roundTrip(ChromaEffect effect) throws Exception {
		return (ChromaEffect) ChromaEffect.codec.deserialize(ChromaEffect.codec.serialize(effect));
	}

	@Test
	void effectsKeepTheirTypeAndSettings() throws Exception {
		SolidChroma solid = assertInstanceOf(SolidChroma.class, roundTrip(new SolidChroma(-3)));
		assertEquals(-3, solid.offset);

		Transition back = assertInstanceOf(Transition.class, roundTrip(new Transition(2, 9, 100, 300, 4000, 25000)));
		assertEquals(2, back.minAmplitude);
		assertEquals(9, back.maxAmplitude);
		assertEquals(100, back.minDuration);
		assertEquals(300, back.maxDuration);
		assertEquals(4000, back.minPause);
		assertEquals(25000, back.maxPause);

		Wave wave = new Wave();
		wave.setMaxAmplitude(6);
		wave.setMaxPause(700);
		Wave waveBack = assertInstanceOf(Wave.class, roundTrip(wave));
		assertEquals(6, waveBack.maxAmplitude);
		assertEquals(700, waveBack.maxPause);
	}

	@Test
	void unknownEffectReadsBackAsNoEffect() throws Exception {
		ChromaEffect unknown = new ChromaEffect() {
			@Override
			public byte getChromaId() {
				return 0x7f;
			}

			@Override
			public boolean isActive(long millis) {
				return true;
			}

			@Override
			protected void applyChannel(long millis, ColorChannel channel, Painter writer) {
			}

			@Override
			protected void endChannel(long millis, ColorChannel channel, Painter writer) {
			}
		};
		assertSame(NonLiveChroma.INSTANCE, roundTrip(unknown));
	}
}
