package com.brineno.app.ui.dialog;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.CombatState;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.map.Province;
import com.brineno.app.orders.DiplomacyOrder;
import com.brineno.app.ui.dialog2.HighlightCheckbox;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.gear.panel.StyledTextBase;
import com.elvovex.lib.gear.panel.StyledTextImpl;
import com.elvovex.lib.gear.panel.StyledTextProviderBase;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Sell a Province: a click on the Offer-to picker rebuilds the buyer list before it opens; the
 * buyer picked in it and the price then stay, and Offer files the sale of the province to that
 * buyer for that price. Offer stays disabled while no buyer is picked.
 */
class SellOfferPickTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private Locale locale;
	private Object session;

	/** A proxy of the interface whose views take every point as inside them, answering the other calls false, 0, null or a quiet proxy. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return method.getName().equals("isCellEnabled") ? Boolean.TRUE : r == boolean.class ? Boolean.FALSE
				: r == int.class ? 0 : r == long.class ? 0L : r == float.class ? 0f : r.isInterface() ? quiet(r) : null;
		}));
	}

	/** A click (press and release) on a component. */
	private static void click(Component c) {
		c.handleMouse(true, false, 1, 1, null);
		c.handleMouse(false, false, 1, 1, null);
	}

	@AfterEach
	void restore() throws Exception {
		ToolkitHolder.setInstance(toolkit);
		BootController.listenerFacade = facade;
		Environment.DEFAULT.register(StyledTextBase.FACTORY.createFactory());
		GameFixture.swapDefaultLocale(locale);
		GameFixture.restoreSession(session);
	}

	@Test
	void thePickedBuyerAndPriceStayAndOfferFilesTheSale() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		session = GameFixture.installSession(); // the user's preferences (the price as a bar or a slider)
		World world = GameFixture.playable(3);
		Player seller = world.getPlayerAt(0);
		Player buyer = world.getPlayerAt(2);
		Province home = world.getTiles().getItem(0);
		// a window toolkit, sounds and fonts and a styled text view, as the app loads them, drawing nothing
		ToolkitHolder.setInstance(quiet(Toolkit.class));
		BootController.listenerFacade = quiet(ListenerFacade.class);
		Environment.DEFAULT.register(new StyledTextProviderBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new StyledTextImpl(new ModelHolder2(new ItemStyle(null, null, 0, null, null)));
			}
		});
		Realm looks = Realm.create(); // the looks of the nations in the buyer list (no pictures)
		for (int i = 0; i < world.count(); i++) {
			looks.addNation(world.getPlayerAt(i).getNation(), CombatState.create());
		}
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getData") ? seller
						: method.getName().equals("getSettings") ? looks : null);
		List<Object> filed = new ArrayList<>();
		PieceCreateListener screen = new PieceCreateListener() {
			@Override
			public void createPiece(Province tile, Player player, int units) {
				filed.add(tile);
				filed.add(player);
				filed.add(units);
			}

			@Override
			public void perform() {
			}
		};
		SellProvinceDialog dialog = new SellProvinceDialog(game, screen);
		dialog.setProvince(home); // as the command bar's Trade a Province... shows it
		Field offerField = SellProvinceDialog.class.getDeclaredField("offerButton");
		offerField.setAccessible(true);
		HighlightCheckbox offer = (HighlightCheckbox) offerField.get(dialog);
		Dropdown picker = (Dropdown) dialog.nationPicker.getModel().getView();
		Field contentField = Dropdown.class.getDeclaredField("content");
		contentField.setAccessible(true);
		Field itemsField = contentField.getType().getDeclaredField("items");
		itemsField.setAccessible(true);

		dialog.priceInput.setValue(200); // the price bar's >> twice
		dialog.priceInput.getChangeListener().run();
		assertEquals(Enablement.DISABLED, offer.getState()); // no buyer yet

		click(picker); // Offer to: Select...
		ObjectList rows = (ObjectList) itemsField.get(contentField.get(picker));
		assertEquals(2, rows.size()); // the other nations
		click((Component) rows.get(1)); // the second of them
		assertSame(buyer, dialog.nationPicker.getSelected());
		dialog.priceInput.setValue(200); // the price again: the click set it back to 0
		dialog.priceInput.getChangeListener().run();
		assertSame(buyer, dialog.nationPicker.getSelected());
		assertFalse(offer.getState() == Enablement.DISABLED);

		offer.getListener().onPull(false, true); // the Offer button's release
		assertEquals(List.of(home, buyer, 200), filed);
	}

	@Test
	void offerIsDisabledWhenThePickedBuyersSaleMakesHappinessNegative() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		session = GameFixture.installSession();
		World world = GameFixture.playable(3);
		Player seller = world.getPlayerAt(0);
		Player buyer = world.getPlayerAt(2);
		Province home = world.getTiles().getItem(0);
		ToolkitHolder.setInstance(quiet(Toolkit.class));
		BootController.listenerFacade = quiet(ListenerFacade.class);
		Environment.DEFAULT.register(new StyledTextProviderBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new StyledTextImpl(new ModelHolder2(new ItemStyle(null, null, 0, null, null)));
			}
		});
		Realm looks = Realm.create();
		for (int i = 0; i < world.count(); i++) {
			looks.addNation(world.getPlayerAt(i).getNation(), CombatState.create());
		}
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getData") ? seller
						: method.getName().equals("getSettings") ? looks : null);
		// the sale to this buyer costs more happiness than the sale with no buyer picked (-10)
		int sale = DiplomacyOrder.placeSellFirstValue(world, seller, buyer, home);
		assertTrue(sale < -10);
		Field rank = Player.class.getDeclaredField("cachedRank"); // the seller's happiness: enough for -10, not for this sale
		rank.setAccessible(true);
		rank.setInt(seller, -sale - 1);
		Field points = Player.class.getDeclaredField("cachedPoints");
		points.setAccessible(true);
		points.setInt(seller, 0);
		SellProvinceDialog dialog = new SellProvinceDialog(game, null);
		dialog.setProvince(home);
		Field offerField = SellProvinceDialog.class.getDeclaredField("offerButton");
		offerField.setAccessible(true);
		HighlightCheckbox offer = (HighlightCheckbox) offerField.get(dialog);
		Dropdown picker = (Dropdown) dialog.nationPicker.getModel().getView();
		Field contentField = Dropdown.class.getDeclaredField("content");
		contentField.setAccessible(true);
		Field itemsField = contentField.getType().getDeclaredField("items");
		itemsField.setAccessible(true);

		click(picker);
		click((Component) ((ObjectList) itemsField.get(contentField.get(picker))).get(1));
		assertSame(buyer, dialog.nationPicker.getSelected());
		dialog.priceInput.setValue(100); // the price bar's >> once
		dialog.priceInput.getChangeListener().run();
		assertEquals(Enablement.DISABLED, offer.getState());
	}
}
