package com.elvovex.lib.gear.ware.result.paging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ContentLoader;
import com.elvovex.lib.boot.control.ResourceCatalog;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.chart.ChartData;
import com.elvovex.lib.gear.ware.data.NamedReference;
import com.elvovex.lib.markup.StyledSequence;
import com.elvovex.lib.pipeline.DefaultTheme;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/** The play screen's progress page (a ResultItemView over the chart's NamedReference) shows the chart's name in bold, not its markup. */
class ChartTitleTest {

	/** A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
				: r.isInterface() ? quiet(r) : null;
		}));
	}

	@Test
	void chartNameShowsBoldWithoutMarkup() throws Exception {
		Toolkit toolkit = ToolkitHolder.getInstance();
		SystemFacade system = BootController.systemInfo;
		ContentLoader loader = BootController.contentLoader;
		ResourceCatalog catalog = BootController.resourceCatalog;
		CharSequence title;
		try {
			// the app's boot services and skin, drawing nothing
			BootController.systemInfo = quiet(SystemFacade.class);
			BootController.contentLoader = quiet(ContentLoader.class);
			BootController.resourceCatalog = quiet(ResourceCatalog.class);
			ToolkitHolder.setInstance(new DefaultTheme());
			ResultItemView page = new ResultItemView(new NamedReference(new ChartData(25, 2), "Progress Chart"));
			Field f = TextItemView.class.getDeclaredField("textView");
			f.setAccessible(true);
			title = ((TextValue) f.get(page.getItem())).getText();
		} finally {
			ToolkitHolder.setInstance(toolkit);
			BootController.systemInfo = system;
			BootController.contentLoader = loader;
			BootController.resourceCatalog = catalog;
		}

		assertEquals("Progress Chart", title.toString());
		// the style the markup's BOLD gives, which the font draws in bold (MonospacedFont)
		assertTrue(((StyledSequence) title).styleAt(0).isSuperscript());
	}
}
