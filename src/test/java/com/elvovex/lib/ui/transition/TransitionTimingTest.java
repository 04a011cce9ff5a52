package com.elvovex.lib.ui.transition;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

/** Screen transitions (002): a fade played forward then back, repeated, driven by frame times; each part's clock starts at its first frame. */
class TransitionTimingTest {

	private float alpha = -1f;

	private float drawAt(Animation animation, double time) {
		animation.update(time);
		Painter painter = (Painter) Proxy.newProxyInstance(Painter.class.getClassLoader(), new Class<?>[] {Painter.class},
				(proxy, method, args) -> {
					if (method.getName().equals("pushAlpha")) {
						alpha = (Float) args[0];
					}
					return null;
				});
		animation.draw(painter, 0, 0, 0, 0, 0, 0);
		return alpha;
	}

	@Test
	void fadeInThenOutRepeatsThenStops() {
		Animation fade = new FadeAnimation(1.0).thenReverse().repeat(2);
		fade.start();
		double[] times = {10, 10.5, 11, 11, 11.25, 12, 12, 12.5, 13, 13, 13.5};
		float[] alphas = {0f, 0.5f, 1f, 1f, 0.75f, 0f, 0f, 0.5f, 1f, 1f, 0.5f};
		for (int i = 0; i < times.length; i++) {
			assertEquals(alphas[i], drawAt(fade, times[i]), 1e-6f, "at " + times[i]);
			assertTrue(fade.isRunning());
		}
		fade.update(14);
		assertFalse(fade.isRunning());
	}

	@Test
	void scaleFromOriginDoesNotReportItsEndBeforeItRan() {
		Animation scale = new ScaleTransition(1.0, true);
		scale.start();
		assertFalse(scale.update(10));
		assertFalse(scale.update(10.5));
		assertTrue(scale.isRunning());
	}
}
