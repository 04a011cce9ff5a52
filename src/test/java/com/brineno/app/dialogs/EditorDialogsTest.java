package com.brineno.app.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainType;
import com.brineno.app.world.GameFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/** The editor's dialogs: they show what they build inside their frame (which keeps its header), and list what they edit. */
class EditorDialogsTest {

	private static SystemFacade saved;
	private static Toolkit toolkit;
	private static Locale locale;

	@BeforeAll
	static void setUp() throws Exception {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		toolkit = ToolkitHolder.getInstance();
		ToolkitHolder.setInstance(stub(Toolkit.class)); // no skin
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.systemInfo = saved;
		ToolkitHolder.setInstance(toolkit);
		GameFixture.swapDefaultLocale(locale);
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

	private static MapEditor editor() {
		return new MapEditor(Campaign.create(new PackId(), new SemanticVersion(1), "en",
				Level.ZERO, Realm.create(), null, "cfg", "title", null, false));
	}

	@Test
	void editProvinceDialogShowsItsRowsInsideItsFrame() {
		MapEditor editor = editor();
		Province province = editor.getActiveSchemaSet().getTiles().addItem(TerrainType.EARTH_PLAIN);
		Component[] shown = new Component[1];
		EditProvinceDialog dialog = new EditProvinceDialog(editor, province) {
			{
				shown[0] = getContent(); // what the window draws: the frame, with its header and item list
			}
		};

		assertNotNull(dialog.getLabel()); // the name, polar and river rows and Apply sit in the frame
		assertNotSame(dialog.getLabel(), shown[0]);
	}

	@Test
	void diplomacyDialogListsTheOtherNations() {
		MapEditor editor = editor();
		Player[] players = new Player[2];
		for (int i = 0; i < 2; i++) {
			com.brineno.app.diplomacy.Province nation = com.brineno.app.diplomacy.Province.create("nation" + i, "Nation " + i, "region", 1, ByteValue.of(i + 1));
			editor.getSettings().addNation(nation, CombatState.create());
			players[i] = editor.getActiveSchemaSet().addPlayer(ByteValue.of(i + 1), nation);
		}
		editor.setActivePlayer(players[0].getKey()); // Players: north picked, Diplo...

		DiplomacyDialog dialog = new DiplomacyDialog(editor);
		assertEquals(1, dialog.playerIds.size());
		assertSame(players[1], dialog.playerIds.get(0));
	}
}
