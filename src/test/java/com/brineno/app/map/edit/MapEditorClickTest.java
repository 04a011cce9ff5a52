package com.brineno.app.map.edit;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainType;
import com.brineno.app.world.GameFixture;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.input.GestureTracker;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Parent;
import com.elvovex.lib.ui.layout.BoxMarginLayout;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/** A click on the editor's map reaches the province under the pointer (the map sits in the scroller's padding), of the part being edited. */
class MapEditorClickTest {

	private static SystemFacade saved;
	private static Toolkit toolkit;

	@BeforeAll
	static void clock() {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		toolkit = ToolkitHolder.getInstance();
		ToolkitHolder.setInstance(stub(Toolkit.class)); // no skin
	}

	@AfterAll
	static void restore() {
		BootController.systemInfo = saved;
		ToolkitHolder.setInstance(toolkit);
	}

	/** The window at the top of the component tree: its children's offsets are their positions. */
	private static Parent window() {
		return (Parent) Proxy.newProxyInstance(Parent.class.getClassLoader(), new Class<?>[] {Parent.class}, (proxy, method, args) -> {
			switch (method.getName()) {
				case "getOffsetX": return ((Component) args[0]).getX() + (Integer) args[1];
				case "getOffsetY": return ((Component) args[0]).getY() + (Integer) args[2];
				case "getRelativeX": return (Integer) args[1] - ((Component) args[0]).getX();
				case "getRelativeY": return (Integer) args[2] - ((Component) args[0]).getY();
				default: return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static <T> T stub(Class<T> type) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			if (r.isInterface()) {
				return stub(r);
			}
			return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(r, 1), 0) : null;
		});
	}

	private MapEditor editor;
	private MapInputHandler map;
	private Province clicked;

	/** An editor whose common template holds one 20x20 province, and its map as MapScroller pads it. */
	@BeforeEach
	void map() {
		editor = new MapEditor(Campaign.create(new PackId(), new SemanticVersion(1), "en",
				Level.ZERO, Realm.create(), null, "cfg", "title", null, false));
		editor.setRegion(TerrainType.EARTH_PLAIN);
		for (int[] p : new int[][] {{0, 0}, {20, 0}, {20, 20}, {0, 20}}) {
			editor.getRegionData().addTile(Point2.of(p[0], p[1]));
		}
		editor.placeRegions();
		map = new MapInputHandler(editor, new MapTouchListener() {
			public void onCursorMoved(int x, int y) {}
			public void onFunctionKey(int key) {}
			public void onTileClicked(int x, int y, Province province, boolean primary) {
				clicked = province;
			}
		});
		BoxMarginLayout padding = UiFactory.newSplitFour(map, 350, 200, 200, 200);
		padding.setSize(1200, 1000);
		padding.setParent(window());
	}

	/** Press and release at (360, 210) in the window, handed on as the window does: (10, 10) on the map. */
	private void click() {
		int x = map.getPaddingX(360, 210);
		int y = map.getPaddingY(360, 210);
		map.handleMouse(true, false, x, y, new GestureTracker());
		map.handleMouse(false, false, x, y, new GestureTracker());
	}

	@Test
	void clickOnTheMapReportsTheProvinceUnderThePointer() {
		click();
		assertSame(editor.getActiveSchemaSet().getTiles().getItem(0), clicked);
	}

	@Test
	void afterAScenarioIsSelectedAClickReportsTheScenariosProvince() {
		editor.setFlag(false); // NW+: a new scenario on a copy of the common template, selected
		click();
		assertSame(editor.getScenario().getGame().getTiles().getItem(0), clicked);
	}
}
