package com.elvovex.lib.ui.layout;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.ui.toolkit.spec.WeightedSpec;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

/** The screens' row/column layout: fixed children keep their size, weighted ones share what is left, gone ones take none. */
class WeightedLinearLayoutTest {

	/** A leaf of fixed preferred size that records where the layout puts it. */
	private static final class Box implements InvocationHandler {
		final int prefWidth, prefHeight;
		Visibility visibility = Visibility.VISIBLE;
		int[] bounds;
		Object parent;

		Box(int prefWidth, int prefHeight) {
			this.prefWidth = prefWidth;
			this.prefHeight = prefHeight;
		}

		Component component() {
			return (Component) Proxy.newProxyInstance(Component.class.getClassLoader(), new Class<?>[] {Component.class}, this);
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			switch (method.getName()) {
				case "getPreferredWidth": case "getWidthAt": return prefWidth;
				case "getPreferredHeight": case "getHeightAt": return prefHeight;
				case "getVisibility": return visibility;
				case "getParent": return parent;
				case "setParent": parent = args[0]; return null;
				case "setBounds": bounds = new int[] {(int) args[0], (int) args[1], (int) args[2], (int) args[3]}; return null;
				case "getWidth": return bounds[2];
				case "getHeight": return bounds[3];
				case "hashCode": return System.identityHashCode(proxy);
				case "equals": return proxy == args[0];
				default:
					Class<?> type = method.getReturnType();
					return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
			}
		}
	}

	private static WeightedSpec spec() {
		return (WeightedSpec) Proxy.newProxyInstance(WeightedSpec.class.getClassLoader(), new Class<?>[] {WeightedSpec.class},
				(proxy, method, args) -> method.getReturnType() == int.class ? Integer.valueOf(0) : null);
	}

	@Test
	void weightedChildrenShareTheSpaceLeftByFixedOnes() {
		WeightedLinearLayout row = new WeightedLinearLayout(spec(), Orientation.HORIZONTAL);
		Box icon = new Box(30, 20), name = new Box(50, 10), gone = new Box(40, 40), gold = new Box(20, 15), more = new Box(10, 12);
		gone.visibility = Visibility.INVISIBLE_GONE;
		row.addChild(icon.component());
		row.addWeighted(name.component());
		row.addChild(gone.component());
		row.addChild(gold.component());
		row.addWeighted(more.component());
		assertEquals(30 + 50 + 20 + 10, row.getPreferredWidth());
		assertEquals(20, row.getPreferredHeight());
		row.setBounds(0, 0, 200, 24);
		assertArrayEquals(new int[] {0, 0, 30, 24}, icon.bounds);
		assertArrayEquals(new int[] {30, 0, 75, 24}, name.bounds);
		assertArrayEquals(new int[] {105, 0, 20, 24}, gold.bounds);
		assertArrayEquals(new int[] {125, 0, 75, 24}, more.bounds);
		assertEquals(null, gone.bounds);

		WeightedLinearLayout column = new WeightedLinearLayout(spec(), Orientation.VERTICAL);
		Box title = new Box(60, 10), body = new Box(80, 5);
		column.addChild(title.component());
		column.addWeighted(body.component());
		assertEquals(80, column.getPreferredWidth());
		column.setBounds(0, 0, 100, 90);
		assertArrayEquals(new int[] {0, 0, 100, 10}, title.bounds);
		assertArrayEquals(new int[] {0, 10, 100, 80}, body.bounds);
	}
}
