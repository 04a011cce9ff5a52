package com.brineno.app.dialogs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainType;
import com.brineno.app.world.World;
import com.brineno.app.world.GameFixture;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.boot.bitmap.Bitmap;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.plaf.Platform;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/** The editor's dialogs: they show what they build inside their frame (which keeps its header), and list what they edit. */
class EditorDialogsTest {

	private static SystemFacade saved;
	private static Toolkit toolkit;
	private static Locale locale;
	private static Platform plaf;

	@BeforeAll
	static void setUp() throws Exception {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		toolkit = ToolkitHolder.getInstance();
		ToolkitHolder.setInstance(stub(Toolkit.class)); // no skin
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		plaf = (Platform) plafField().get(null);
		BootController.setPlaf(stub(Platform.class)); // the nation dialog's pickers open the store base
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.systemInfo = saved;
		ToolkitHolder.setInstance(toolkit);
		GameFixture.swapDefaultLocale(locale);
		BootController.setPlaf(null);
		plafField().set(null, plaf);
	}

	private static Field plafField() throws Exception {
		Field f = BootController.class.getDeclaredField("plaf");
		f.setAccessible(true);
		return f;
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
	void applyingTheProvinceDialogKeepsAnUnpolarClimate() {
		MapEditor editor = editor();
		Province province = editor.getActiveSchemaSet().getTiles().addItem(TerrainType.EARTH_PLAIN);
		province.getTileSet().setHemisphere(com.brineno.app.world2.Climate.NORTH_DESERT);
		com.elvovex.lib.app.ui.dropdown.SingleLineEdit name = new com.elvovex.lib.app.ui.dropdown.SingleLineEdit();
		name.setText("Dunes");
		new EditProvinceApplyAction(new EditProvinceDialog(editor, province), name, new com.elvovex.lib.app.ui.dropdown.Toggle(), null, editor, province).start();

		assertEquals(com.brineno.app.world2.Climate.NORTH_DESERT, province.getTileSet().getHemisphere()); // the polar box was left unticked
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

	/**
	 * An editor on a map whose realm and common template hold the NULL-Nation and the nation "north"
	 * (of the culture "plain", an invention that cannot be researched) with its icon and flag, and
	 * one scenario: its world a copy of the template's (NW+), as a loaded bundle's worlds are.
	 */
	private static MapEditor editorWithNation() {
		MapEditor editor = editor();
		World map = editor.getActiveSchemaSet();
		BuildingType culture = BuildingType.createWithKey("plain", ByteValue.of(1));
		culture.setAvailable(false);
		culture.setExpenses(new OrderedMap(0));
		map.setInvent(culture);
		com.brineno.app.diplomacy.Province none = com.brineno.app.diplomacy.Province.create("none", "None", "none", 0);
		com.brineno.app.diplomacy.Province north = com.brineno.app.diplomacy.Province.create("north", "North", "north", 0x3060C0);
		north.addArmy(culture);
		for (com.brineno.app.diplomacy.Province nation : new com.brineno.app.diplomacy.Province[] {none, north}) {
			editor.getSettings().addNation(nation, look());
			map.setNation(nation);
		}
		editor.setFlag(false);
		editor.clearScenarioSelection();
		return editor;
	}

	private static CombatState look() {
		CombatState look = CombatState.create();
		look.setPrimary(Picture2.fromImage(Bitmap.blank(32, 32, 0xFF3060C0)));
		look.setSecondary(Picture2.fromImage(Bitmap.blank(36, 18, 0xFF3060C0)));
		return look;
	}

	/** The nation dialog's Apply. */
	private static SaveNationAction apply(Component component) {
		if ((component instanceof Handle) && (((Handle) component).getListener() instanceof SaveNationAction)) {
			return (SaveNationAction) ((Handle) component).getListener();
		}
		for (int i = 0; i < ((Widget) component).getChildCount(); i++) {
			SaveNationAction apply = apply(((Widget) component).getChild(i));
			if (apply != null) {
				return apply;
			}
		}
		return null;
	}

	@Test
	void nationsApplyRenamesTheNationInTheScenarios() {
		MapEditor editor = editorWithNation();
		com.brineno.app.diplomacy.Province north = editor.getSettings().nation(0);
		SaveNationAction apply = apply(new NationEditorDialog(() -> {}, editor, north).getLabel()); // Bundle Setup > Nations: north, Modify...
		apply.nameField.setText("Northland");
		apply.start();

		com.brineno.app.diplomacy.Province inScenario = editor.getBundle().getScenario(0).getGame().getNationByKey(north.getKey());
		assertEquals(north.getName(), inScenario.getName());
		assertEquals("Northland", inScenario.toString());
	}

	@Test
	void nationsApplyAddsTheNewNationToTheScenarios() {
		MapEditor editor = editorWithNation();
		SaveNationAction apply = apply(new NationEditorDialog(() -> {}, editor, null).getLabel()); // Bundle Setup > Nations: Add...
		apply.nameField.setText("East");
		apply.peopleNameField.setText("Easterners");
		apply.adjectiveField.setText("eastern");
		apply.iconPicker.setPicture(look().getPrimary());
		apply.flagPicker.setPicture(look().getSecondary());
		apply.start();

		com.brineno.app.diplomacy.Province east = editor.getSettings().nation(1);
		assertSame(east, editor.getBundle().getScenario(0).getGame().getNationByKey(east.getKey())); // Players > Add... offers it
	}

	/** The coalition dialog's Apply. */
	private static CoalitionApplyAction coalitionApply(Component component) {
		if ((component instanceof Handle) && (((Handle) component).getListener() instanceof CoalitionApplyAction)) {
			return (CoalitionApplyAction) ((Handle) component).getListener();
		}
		for (int i = 0; i < ((Widget) component).getChildCount(); i++) {
			CoalitionApplyAction apply = coalitionApply(((Widget) component).getChild(i));
			if (apply != null) {
				return apply;
			}
		}
		return null;
	}

	@Test
	void coalitionPickersCanBePressedBeforeAPick() {
		CoalitionApplyAction apply = coalitionApply(new ConfigureCoalitionDialog(() -> {}, editorWithNation(), null).getLabel()); // Bundle Setup > Coalitions: Add...

		// the icon and flag buttons keep their size while blank, so a click reaches them
		assertEquals(32, apply.iconSelector.getImage(HandleState.NORM).getWidth());
		assertEquals(32, apply.iconSelector.getImage(HandleState.NORM).getHeight());
		assertEquals(24, apply.symbolSelector.getImage(HandleState.NORM).getWidth());
	}

	@Test
	void coalitionsApplyAddsTheCoalitionToTheScenarios() {
		MapEditor editor = editorWithNation();
		CoalitionApplyAction apply = coalitionApply(new ConfigureCoalitionDialog(() -> {}, editor, null).getLabel()); // Bundle Setup > Coalitions: Add...
		apply.shortName.setText("Allies");
		apply.longName.setText("Allied");
		apply.iconSelector.setPicture(look().getPrimary());
		apply.symbolSelector.setPicture(Picture2.fromImage(Bitmap.blank(24, 24, 0xFF3060C0)));
		apply.start();

		ProvinceType allies = editor.getSettings().league(editor.getSettings().leagueCount() - 1);
		assertEquals("Allies", allies.toString());
		World scenario = editor.getBundle().getScenario(0).getGame();
		assertSame(allies, scenario.getLeagueByKey(allies.getKey())); // the scenario's Teams > Add... offers it
	}
}
