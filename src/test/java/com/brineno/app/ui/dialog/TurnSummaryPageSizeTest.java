package com.brineno.app.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.music.Music2;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.brineno.app.world.WorldFixture;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ContentLoader;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.control.ResourceCatalog;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.core.ui.widget.layout.TweenFrame;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.game.menu.FlowScreen;
import com.elvovex.lib.gear.panel.StyledTextBase;
import com.elvovex.lib.gear.panel.StyledTextImpl;
import com.elvovex.lib.gear.panel.StyledTextProviderBase;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.pipeline.DefaultTheme;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * A turn summary page (the History page, as the play screen builds it and shows it when the start
 * event is played) stands on the screen's background as wide as its lines, not in a narrow column.
 */
class TurnSummaryPageSizeTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private final ContentLoader loader = BootController.contentLoader;
	private final ResourceCatalog resources = BootController.resourceCatalog;
	private TextRenderer eventFont;
	private Locale locale;

	/** A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f
				: r == double.class ? 0d : r.isInterface() ? quiet(r) : null;
		}));
	}

	@AfterEach
	void restore() throws Exception {
		ToolkitHolder.setInstance(toolkit);
		BootController.listenerFacade = facade;
		BootController.contentLoader = loader;
		BootController.resourceCatalog = resources;
		Music2.setEventPlayer(eventFont);
		Environment.DEFAULT.register(StyledTextBase.FACTORY.createFactory());
		GameFixture.swapDefaultLocale(locale);
	}

	private DefaultTheme theme;
	private final AppWindow window = getWindow();

	private static AppWindow getWindow() {
		return UiFactory.getCurrent();
	}

	private void setUpSkin() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		BootController.listenerFacade = quiet(ListenerFacade.class); // the game's sound files
		BootController.contentLoader = quiet(ContentLoader.class); // the display and device (text effects)
		BootController.resourceCatalog = quiet(ResourceCatalog.class);
		eventFont = Music2.getEventPlayer();
		theme = new DefaultTheme(); // the skin, drawing nothing
		ToolkitHolder.setInstance(theme);
		Music2.setEventPlayer(theme.getNormalFont()); // the skin's font
		Environment.DEFAULT.register(new StyledTextProviderBase() { // the skin's styled text
			@Override
			public ViewHandle create(ViewCache cache) {
				return new StyledTextImpl(new ModelHolder2(new ItemStyle(Insets.none(), null, 0, null, null)));
			}
		});
	}

	/** The play screen's background, as it shows a page in the 1024x640 window. */
	private static TweenFrame show(TabPage page) throws Exception {
		Constructor<?> c = Class.forName("com.elvovex.lib.gear.game.menu.CenteredDialog").getDeclaredConstructor(FlowScreen.class);
		c.setAccessible(true);
		TweenFrame background = (TweenFrame) c.newInstance((FlowScreen) null);
		page.open(); // as the event shows it
		background.show(page);
		background.setSize(1024, 640);
		return background;
	}

	@Test
	void theHistoryPageIsAsWideAsItsLines() throws Exception {
		setUpSkin();
		World world = WorldFixture.empty();
		world.setTitle("Two Nations");
		world.setDescription("Two nations share a row of four grass provinces.");
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : null);
		HistoryTab page = new HistoryTab(game, null); // as PlayScreen builds it
		show(page);

		Component content = page.getChild(0);
		assertEquals(theme.getNormalFont().widthOf(world.getDescription()), content.getWidth()); // its longest line, unbroken (82 before)
		assertEquals(page.getWidth(), content.getWidth());
		assertTrue(page.getX() >= 0 && page.getX() + page.getWidth() <= 1024); // within the window
	}

	private static Component find(Component c, Class<?> type) {
		for (int i = 0; !type.isInstance(c) && i < c.getChildCount(); i++) {
			Component found = find(c.getChild(i), type);
			if (found != null) {
				return found;
			}
		}
		return type.isInstance(c) ? c : null;
	}

	@Test
	void theProgressChartHasRoomForItsPlot() throws Exception {
		setUpSkin();
		SystemFacade system = BootController.systemInfo;
		Field f = UiFactory.class.getDeclaredField("instance");
		f.setAccessible(true);
		try {
			BootController.systemInfo = quiet(SystemFacade.class);
			AppWindow screen = new AppWindow(theme.getPainter(), false);
			screen.setSize(1024, 640);
			f.set(null, screen); // the game's window
			World world = WorldFixture.empty();
			world.setClock(GameClock.start(GameFixture.START));
			WorldFixture.addPlayer(world, 1);
			WorldFixture.addPlayer(world, 2);
			GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
					(proxy, method, args) -> method.getName().equals("getWorld") ? world : null);
			ProgressPage page = new ProgressPage(game, null); // as PlayScreen builds it
			show(page);

			Component chart = find(page, DrawablePanel.class); // the chart, under its title
			assertTrue(chart.getHeight() > chart.getPreferredHeight() + 25); // the legend, the series band and a plot (the legend only before)
			assertTrue(page.getX() >= 0 && page.getX() + page.getWidth() <= 1024 && page.getY() >= 0 && page.getY() + page.getHeight() <= 640);
		} finally {
			f.set(null, window);
			BootController.systemInfo = system;
		}
	}
}
