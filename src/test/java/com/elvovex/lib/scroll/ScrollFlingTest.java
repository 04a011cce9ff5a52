package com.elvovex.lib.scroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.base.ui.toolkit.model.layout.ScrollModel;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.PointPosition;
import com.elvovex.lib.gui.container.Component;

/** A tap on a scroll view starts no fling from the samples of an earlier drag. */
class ScrollFlingTest {

	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type, int size) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			if (method.getName().startsWith("isInside")) return Boolean.TRUE;
			if (r == int.class && method.getName().matches("get(Preferred)?(Width|Height)")) return size;
			if (method.getName().equals("equals")) return proxy == args[0];
			if (method.getName().equals("hashCode")) return System.identityHashCode(proxy);
			return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(r, 1), 0) : null;
		});
	}

	/** The frame time the view last saw (update sets it from the clock). */
	private static void at(ScrollView2 view, double seconds) throws Exception {
		Field time = ScrollView2.class.getDeclaredField("time");
		time.setAccessible(true);
		time.setDouble(view, seconds);
	}

	private static final Gesture MOUSE = new Gesture() {
		@Override public int getCount() { return 1; }
		@Override public PointPosition getPoint() { return null; }
		@Override public boolean isDragging() { return false; }
		@Override public boolean isHeld() { return false; }
		@Override public int getDelta() { return 0; }
		@Override public float getScale() { return 1; }
		@Override public boolean isSwiping() { return false; }
		@Override public boolean isPinching() { return false; }
		@Override public boolean hasTapped(boolean rmb) { return false; }
		@Override public boolean isSingle() { return false; }
		@Override public int countFor(boolean rmb) { return 0; }
	};

	@Test
	void aTapAfterADragStartsNoFling() throws Exception {
		ScrollView2 view = new ScrollView2(stub(ScrollModel.class, 0), stub(Component.class, 800));
		view.setBounds(0, 0, 200, 200);
		// a drag to the left, released
		at(view, 1.0);
		view.handleMouse(true, false, 150, 100, MOUSE);
		at(view, 1.05);
		view.handleMouse(true, false, 100, 100, MOUSE);
		at(view, 1.1);
		view.handleMouse(true, false, 50, 100, MOUSE);
		view.handleMouse(false, false, 50, 100, MOUSE);
		view.stopScrolling();
		// two seconds later a tap elsewhere, pressed and released in place
		at(view, 3.0);
		view.handleMouse(true, false, 150, 100, MOUSE);
		view.handleMouse(false, false, 150, 100, MOUSE);
		Field velocity = ScrollView2.class.getDeclaredField("velocityX");
		velocity.setAccessible(true);
		assertEquals(0f, velocity.getFloat(view), 1e-3f);
	}

	@Test
	void aWrappingViewWithAnEmptyChildScrollsWithoutHanging() {
		ScrollView2 view = new ScrollView2(stub(ScrollModel.class, 0), stub(Component.class, 0));
		view.setBounds(0, 0, 200, 200);
		view.setScrollable(false, false, false);
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> view.scrollBy(10, 10));
	}
}
