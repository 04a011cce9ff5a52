package com.elvovex.lib.ui.layout;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.elvovex.lib.a.d.b.geometry.Matrix3D;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.widget.toolkit.api.Sizing;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

/** A rotated view hands a click to its child at the point that render draws there. */
class RotatedViewTest {

	/** Where the child was laid out and where it was asked for a hit. */
	private static final class Child {
		int[] bounds;
		int[] hit;

		Component component() {
			return (Component) Proxy.newProxyInstance(Component.class.getClassLoader(), new Class<?>[] {Component.class}, (proxy, method, args) -> {
				switch (method.getName()) {
					case "setBounds": bounds = new int[] {(int) args[0], (int) args[1], (int) args[2], (int) args[3]}; return null;
					case "getWidth": return bounds[2];
					case "getHeight": return bounds[3];
					case "isVisible": return Boolean.TRUE;
					case "componentAt": hit = new int[] {(int) args[0], (int) args[1]}; return proxy;
					case "hashCode": return System.identityHashCode(proxy);
					case "equals": return proxy == args[0];
					default:
						Class<?> type = method.getReturnType();
						return type == boolean.class ? Boolean.FALSE : type == int.class ? Integer.valueOf(0) : null;
				}
			});
		}
	}

	private static int[] hitAt(Rotation rotation, int x, int y) {
		Sizing sizing = (Sizing) Proxy.newProxyInstance(Sizing.class.getClassLoader(), new Class<?>[] {Sizing.class},
				(proxy, method, args) -> method.getReturnType() == int.class ? Integer.valueOf(0) : method.getReturnType() == boolean.class ? Boolean.FALSE : null);
		Child child = new Child();
		RotatedView view = new RotatedView(sizing, child.component(), rotation);
		view.setBounds(0, 0, 100, 40);
		view.componentAt(x, y);
		return child.hit;
	}

	/** The child point that render draws at a view point: rotate, then translate, as RotatedView.render does. */
	private static int[] drawnAt(Rotation rotation, float tx, float ty, int u, int v) {
		Matrix3D transform = new Matrix3D();
		transform.rotate(rotation.getRadians());
		transform.translate(tx, ty);
		Point2D point = new Point2D(u, v);
		transform.transformPoint(point);
		return new int[] {Math.round(point.x), Math.round(point.y)};
	}

	@Test
	void aClickReachesTheChildPointDrawnThere() {
		// a 100x40 view; render translates by (0,0), (-w,-h), (0,-w), (-h,0)
		int[] child = {12, 7};
		int[] at = drawnAt(Rotation.DEG_000, 0, 0, 12, 7);
		assertArrayEquals(child, hitAt(Rotation.DEG_000, at[0], at[1]));
		at = drawnAt(Rotation.DEG_180, -100, -40, 12, 7);
		assertArrayEquals(child, hitAt(Rotation.DEG_180, at[0], at[1]));
		at = drawnAt(Rotation.DEG_090, 0, -100, 12, 7);
		assertArrayEquals(child, hitAt(Rotation.DEG_090, at[0], at[1]));
		at = drawnAt(Rotation.DEG_270, -40, 0, 12, 7);
		assertArrayEquals(child, hitAt(Rotation.DEG_270, at[0], at[1]));
	}
}
