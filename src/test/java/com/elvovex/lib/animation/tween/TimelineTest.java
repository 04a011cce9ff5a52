package com.elvovex.lib.animation.tween;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import org.junit.jupiter.api.Test;

class TimelineTest {

	/** A leaf tween whose x result is id * 1000 + the local time it was asked for. */
	static final class Probe extends Tween {
		final int id;
		final long duration;
		Probe(int id, long duration) { this.id = id; this.duration = duration; }
		@Override public byte getType() { return 0; }
		@Override public long getDuration() { return duration; }
		@Override public float apply(float ox, float oy, long time, float w, float h, float cx, float cy, float ax, float ay, float rx, float ry) {
			return id * 1000 + time;
		}
		@Override public float applyBack(float ox, float oy, long time, float w, float h, float cx, float cy, float ax, float ay, float rx, float ry) {
			return -(id * 1000 + time);
		}
		@Override public void draw(Painter g, long time, float w, float h, float cx, float cy, float ax, float ay, float rx, float ry) { }
		@Override public void draw(Painter g, long time) { }
		@Override public Surface transform(Surface s, long time, float a, float b, float c, float d, float e, float f, float g, float h) { return s; }
	}

	private static float at(Tween t, long time) {
		return t.apply(0, 0, time, 0, 0, 0, 0, 0, 0, 0, 0);
	}

	@Test
	void sequentialHandsEachChildItsLocalTime() {
		Tween seq = Timeline.sequential(2).add(new Probe(1, 100)).add(new Probe(2, 50));
		assertEquals(150, seq.getDuration());
		assertEquals(1099, at(seq, 99));
		assertEquals(2020, at(seq, 120));
		// past the end the last child gets the remaining time
		assertEquals(2400, at(seq, 500));
		assertEquals(-2020, seq.applyBack(0, 0, 120, 0, 0, 0, 0, 0, 0, 0, 0));
	}

	@Test
	void parallelLastsAsLongAsItsLongestChild() {
		Tween par = Timeline.parallel(2).add(new Probe(1, 100)).add(new Probe(2, 300));
		assertEquals(300, par.getDuration());
	}

	@Test
	void modifiersMapTime() {
		Probe p = new Probe(1, 100);
		assertEquals(1070, at(p.reversed(), 30));
		Tween rep = p.repeat(3);
		assertEquals(300, rep.getDuration());
		assertEquals(1050, at(rep, 250));
		assertEquals(1100, at(rep, 300));
		Tween off = p.offset(10, 5);
		assertEquals(115, off.getDuration());
		assertEquals(1000, at(off, 5));
		assertEquals(1050, at(off, 60));
		assertEquals(1100, at(off, 200));
		assertEquals(p, p.offset(0, 0));
		Tween ping = p.pingPong();
		assertEquals(200, ping.getDuration());
		assertEquals(1100, at(ping, 0));
		assertEquals(1050, at(ping, 150));
		assertEquals(Long.MAX_VALUE, p.repeatForever().getDuration());
		assertEquals(1040, at(p.repeatForever(), 12340));
	}
}
