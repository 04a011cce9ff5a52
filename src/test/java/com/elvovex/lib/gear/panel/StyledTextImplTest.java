package com.elvovex.lib.gear.panel;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;

/** The registry's own styled text provider (no style given) builds a working text view. */
class StyledTextImplTest {

	/** A proxy answering false, 0, null or a quiet proxy of an interface. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? false : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f : r.isInterface() ? quiet(r) : null;
		}));
	}

	@Test
	void theDefaultProviderBuildsATextWithoutAStyle() {
		Toolkit toolkit = ToolkitHolder.getInstance();
		ToolkitHolder.setInstance(quiet(Toolkit.class));
		try {
			StyledTextBase text = ((StyledTextBuilder) StyledTextBase.FACTORY.createFactory()).createView(Environment.DEFAULT);
			text.setText("Peace");
			assertEquals("Peace", text.getText().toString());
		} finally {
			ToolkitHolder.setInstance(toolkit);
		}
	}

}
