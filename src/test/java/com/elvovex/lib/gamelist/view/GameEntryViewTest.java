package com.elvovex.lib.gamelist.view;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.lang.reflect.Proxy;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.identity.BuildConfig;
import com.elvovex.lib.gui.container.Component;

import org.junit.jupiter.api.Test;

/** A game list row (GameEntryView with its GameClickHandler). */
class GameEntryViewTest {

	@Test
	void clickOnARowWithoutAGameIsIgnored() {
		BuildConfig build = new BuildConfig(null, null, false, null, "x", null, null, "http://x", null, null);
		SystemFacade saved = BootController.systemInfo;
		BootController.systemInfo = (SystemFacade) Proxy.newProxyInstance(SystemFacade.class.getClassLoader(),
				new Class<?>[] {SystemFacade.class}, (proxy, method, args) -> method.getName().equals("getBuildConfig") ? build : null);
		try {
			ItemView item = new ItemView();
			new GameEntryView(item);
			assertDoesNotThrow(item.listener::onClick);
		} finally {
			BootController.systemInfo = saved;
		}
	}

	/** Keeps the listener the row hands over, as a themed row view does. */
	static final class ItemView extends AbstractGameItemView {
		GameClickListener listener;
		ItemView() { super(null); }
		@Override public void setListener(GameClickListener listener) { this.listener = listener; }
		@Override public void setIcon(Surface icon) { }
		@Override public void setBackgroundColor(int background) { }
		@Override public void setTitle(CharSequence title) { }
		@Override public void setDescription(CharSequence description) { }
		@Override public Component getView() { return null; }
	}
}
