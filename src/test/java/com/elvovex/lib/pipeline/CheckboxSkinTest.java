package com.elvovex.lib.pipeline;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.boot.base.display.audio.background.Background;
import com.elvovex.lib.collection.TypedProperties;

/** A check box (Toggle, the settings page's on/off control) is cut from the skin's gfx_checkbox.png as gfx_checkbox.cnf says. */
class CheckboxSkinTest {

	/** An interface's stand-in whose images measure width x height. */
	private static Object stub(Class<?> type, int width, int height) {
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			if (method.getName().equals("getWidth")) {
				return width;
			} else if (method.getName().equals("getHeight")) {
				return height;
			} else if (r == boolean.class) {
				return false;
			} else if (r == float.class) {
				return 0f;
			}
			return r == int.class ? Integer.valueOf(0) : null;
		});
	}

	@Test
	void toggleTakesTheCheckboxCut() throws Exception {
		Constructor<?> constructor = Assets.class.getDeclaredConstructors()[0];
		Class<?>[] types = constructor.getParameterTypes();
		Object[] values = new Object[types.length];
		for (int i = 1; i < types.length; i++) {
			if (types[i] == TypedProperties.class) {
				values[i] = new TypedProperties();
			} else if (types[i].isInterface() && types[i] != Background.class) {
				values[i] = stub(types[i], 0, 0);
			}
		}
		values[0] = false;
		// Stage passes Assets.load's holders by position: gfx_checkbox.png is the 51st, gfx_checkbox.cnf the 95th
		values[50] = stub(types[50], 126, 9);
		values[94] = new TypedProperties().set("view", "image,0,0,9,9");

		Toggle toggle = new Toggle(((Assets) constructor.newInstance(values)).getNotifier());

		assertEquals(9, toggle.getView().getMinWidth());
		assertEquals(9, toggle.getView().getMinHeight());
	}
}
