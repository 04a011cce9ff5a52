package com.brineno.app.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.brineno.app.bundle.ModuleLoader;
import com.brineno.app.campaign.Campaign;
import com.brineno.app.campaign.Realm;
import com.brineno.app.world.GameFixture;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.i18n.Abbreviator;
import com.elvovex.lib.locale.Locale;

/** The editor's Save As... proposes a file named after the map's name as the Name field shows it. */
class SaveAsNameTest {

	private static SystemFacade saved;
	private static Locale locale;

	@BeforeAll
	static void clock() throws Exception {
		saved = BootController.systemInfo;
		BootController.systemInfo = GameFixture.systemClock();
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH); // the name is shown translated
	}

	@AfterAll
	static void restore() throws Exception {
		BootController.systemInfo = saved;
		GameFixture.swapDefaultLocale(locale);
	}

	@Test
	void suggestedFileIsTheShownName() {
		MapEditor editor = new MapEditor(Campaign.create(new PackId(), new SemanticVersion(1), "en",
				Level.ZERO, Realm.create(), null, "cfg", "title", null, false));
		// as the Name field stores a typed name (SetMapTitleAction), and Save As... reads it (EditorMenuActions.onDismiss)
		editor.setTitle(Abbreviator.abbreviate("My Map"));
		assertEquals("My_Map.aocb", ModuleLoader.getInstance().suggestFile(editor.getBundle().getConfig().getName()));
	}

}
