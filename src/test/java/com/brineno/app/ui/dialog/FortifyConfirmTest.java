package com.brineno.app.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.campaign.Realm;
import com.brineno.app.orders.UnitOnlyOrder;
import com.brineno.app.save.Pair;
import com.brineno.app.save.Record;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.gear.panel.StyledTextBase;
import com.elvovex.lib.gear.panel.StyledTextImpl;
import com.elvovex.lib.gear.panel.StyledTextProviderBase;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/** The Defense dialog's Fortify button closes the dialog and files the fortify order on the town it asked about; the dialog lets go of the town once the window drops it. */
class FortifyConfirmTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private Locale locale;

	/** A proxy of the interface answering the given object to the named call, and to the others false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type, String name, Object answer) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return method.getName().equals(name) ? answer : r == boolean.class ? Boolean.FALSE
				: r == int.class ? 0 : r == float.class ? 0f : r.isInterface() ? quiet(r, "", null) : null;
		}));
	}

	@AfterEach
	void restore() throws Exception {
		ToolkitHolder.setInstance(toolkit);
		BootController.listenerFacade = facade;
		Environment.DEFAULT.register(StyledTextBase.FACTORY.createFactory());
		GameFixture.swapDefaultLocale(locale);
	}

	@Test
	void fortifyFilesTheOrderOnTheTownAsked() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		World world = GameFixture.playable(2);
		Snapshot town = world.getPieceSnapshot(0);
		// a window toolkit, sounds and fonts (Music2) and a styled text view, as the app loads them, drawing nothing
		ToolkitHolder.setInstance(quiet(Toolkit.class, "", null));
		BootController.listenerFacade = quiet(ListenerFacade.class, "", null);
		Environment.DEFAULT.register(new StyledTextProviderBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new StyledTextImpl(new ModelHolder2(new ItemStyle(null, null, 0, null, null)));
			}
		});
		Realm looks = Realm.create(); // the money's look, the dialog's cost rows show it (no pictures)
		looks.addMatter(Record.create("food", 0, ByteValue.of(0)), Pair.create());
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getData") ? world.getPlayerAt(0)
						: method.getName().equals("getSettings") ? looks : null);
		List<Snapshot> filed = new ArrayList<>();
		SettlementListener screen = new SettlementListener() {
			@Override
			public void settlementChanged(Snapshot settlement) {
				// what the play screen files (InputRecorder.showSnapshot)
				filed.add(UnitOnlyOrder.create(world, settlement).getUnit(world));
			}

			@Override
			public void perform() {
			}
		};
		DefensePanel dialog = new DefensePanel(game, screen);
		dialog.setTarget(town);

		new ArmorAction(dialog, screen).start(); // the Fortify button
		assertEquals(List.of(town), filed);
		dialog.hide(); // the window drops the closed dialog
		assertNull(dialog.target);
	}

	@Test
	void aFortifiedTownDefendsByTheDefenseValueNotItsActionPointCost() throws Exception {
		Snapshot town = GameFixture.playable(2).getPieceSnapshot(0);
		town.civilization.configure(2, new OrderedMap(), 25, town.civilization.getRange(), null); // defense option 2|...|25|range|0
		town.province.setDefense(true);
		assertEquals(25, town.province.getDefenseBonus());
	}
}
