package com.elvovex.lib.app.ui.dropdown;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.gui.container.Pane;
import com.elvovex.lib.gui.widget.MapSlot;
import com.elvovex.lib.ui.gui.toolkit.spi.view.GroupButtonView;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;

/** A held group button (a play screen bar's button) paints its tooltip over the whole screen, after what is painted beside it. */
class GroupButtonTooltipTest {

	/** A view that notes under the given name each time it paints its top part (a tooltip's text). */
	@SuppressWarnings("unchecked")
	private static <T> T view(Class<T> type, List<String> painted, String name) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			if (method.getName().equals("setHighlight")) {
				painted.add(name);
			}
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
		});
	}

	@Test
	void heldButtonsTooltipIsPaintedOverTheRest() {
		List<String> painted = new ArrayList<>();
		GroupButton button = new GroupButton(view(GroupButtonView.class, painted, "tooltip"), null, "Skip all events.");
		StackGroup row = new StackGroup(MapSlot.instance);
		row.addChild(button);
		row.addChild(new GroupButton(view(GroupButtonView.class, painted, "neighbour"), null));
		Pane screen = new Pane(view(EventSource.class, painted, "screen")) {
			{
				setContent(row);
			}

			@Override
			public AppWindow getDisplay() {
				return null;
			}

			@Override
			public void setLayer(Toolkit toolkit) {
			}
		};

		button.setLocked(true);
		screen.render(view(Renderer.class, painted, "renderer"));

		assertEquals("tooltip", painted.get(painted.size() - 1));
	}
}
