package com.brineno.app.ui.diplomacy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.ai.GameSession;
import com.brineno.app.campaign.Realm;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Structure;
import com.brineno.app.music.Music2;
import com.brineno.app.save.Pair;
import com.brineno.app.world.GameFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ListenerFacade;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.director.single.PlayerSession;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.game.director.GearHandleBase;
import com.elvovex.lib.gear.panel.SelectionEvents;
import com.elvovex.lib.gear.panel.SelectionView;
import com.elvovex.lib.gear.panel.SelectionViewBuilderBase;
import com.elvovex.lib.gear.panel.StyledTextBase;
import com.elvovex.lib.gear.panel.StyledTextImpl;
import com.elvovex.lib.gear.panel.StyledTextProviderBase;
import com.elvovex.lib.gear.ui.actor.ModelHolder2;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * The messages panel's card writes its turn label turned on its side and then undoes both the
 * rotation and the translation, so the card's contents (badge, title, answer) are drawn upright in
 * place; the sent message's background is mirrored, not turned.
 */
class MessageTurnLabelTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private final ListenerFacade facade = BootController.listenerFacade;
	private ScaleSettings stream05;
	private ScaleSettings stream13;
	private TextRenderer eventPlayer;
	private Locale locale;

	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 1 : r == long.class ? 0L : r == float.class ? 0f
				: r.isInterface() ? quiet(r) : null;
		}));
	}

	@AfterEach
	void restore() throws Exception {
		ToolkitHolder.setInstance(toolkit);
		Music2.setStream05(stream05);
		Music2.setStream13(stream13);
		Music2.setEventPlayer(eventPlayer);
		BootController.listenerFacade = facade;
		Environment.DEFAULT.register(SelectionView.VIEW_TYPE.createFactory());
		Environment.DEFAULT.register(StyledTextBase.FACTORY.createFactory());
		GameFixture.swapDefaultLocale(locale);
	}

	@Test
	void turnLabelLeavesNoTransformBehind() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		ToolkitHolder.setInstance(quiet(Toolkit.class));
		BootController.listenerFacade = quiet(ListenerFacade.class);
		stream05 = Music2.getStream05();
		stream13 = Music2.getStream13();
		eventPlayer = Music2.getEventPlayer();
		Music2.setStream05(quiet(ScaleSettings.class));
		Music2.setStream13(quiet(ScaleSettings.class));
		Music2.setEventPlayer(quiet(TextRenderer.class));
		Environment.DEFAULT.register(new SelectionViewBuilderBase() { // the nation badge, as the skin gives it
			@Override
			public ViewHandle create(ViewCache cache) {
				return new SelectionView(cache) {
					@Override
					public Component getView() {
						return UiFactory.newCanvasHeight(40);
					}

					@Override public void addListener(SelectionEvents events) { }
					@Override public void setItem(GearHandle item, Surface style, Account tag) { }
					@Override public void setTag(Account tag) { }
					@Override public void setNode(GearHandleBase node, Surface style) { }
					@Override public void setData(PlayerSession options) { }
					@Override public void setEditable(boolean editable) { }
				};
			}
		});
		Environment.DEFAULT.register(new StyledTextProviderBase() { // a text view
			@Override
			public ViewHandle create(ViewCache cache) {
				return new StyledTextImpl(new ModelHolder2(new ItemStyle(Insets.none(), quiet(TextRenderer.class), 0, KerningMode.values()[0], KerningMode.values()[0])));
			}
		});
		World world = GameFixture.playable(2);
		Player me = world.getPlayerAt(0);
		Player other = world.getPlayerAt(1);
		Realm looks = Realm.create(); // the look of the world's currency
		looks.addMatter(world.getTerrain(), Pair.create());
		GameSession game = (GameSession) Proxy.newProxyInstance(GameSession.class.getClassLoader(), new Class<?>[] { GameSession.class },
				(proxy, method, args) -> method.getName().equals("getWorld") ? world : method.getName().equals("getData") ? me
					: method.getName().equals("getSettings") ? looks : null);
		MessagePanel card = new MessagePanel(game, null);
		card.setSize(600, 120);

		List<String> calls = new ArrayList<>();
		int[] depth = new int[1];
		Renderer g = (Renderer) Proxy.newProxyInstance(Renderer.class.getClassLoader(), new Class<?>[] { Renderer.class }, (proxy, method, args) -> {
			String name = method.getName();
			calls.add(name);
			if (name.equals("translate") || name.equals("setRotation") || name.equals("rotateAround") || name.equals("pushScale")) depth[0]++; // the painter's matrix stack
			if (name.equals("finish") || name.equals("flush")) depth[0]--;
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? (Object) 0 : r == long.class ? (Object) 0L : r == float.class ? (Object) 0f : null;
		});

		// a message from the other nation (gutter on the left), then one the player sent (gutter on the right)
		for (Player owner : new Player[] { other, me }) {
			card.message = new Structure(null, null, 0, owner, owner == me ? other : me) {
				@Override
				public String getLocalizedName(Locale locale) {
					return "Alliance";
				}
			};
			card.setLeftMargin(owner == me ? 240 : 21);
			card.render(g);
			assertEquals(0, depth[0], "transforms left on the stack after " + calls);
		}
		assertFalse(calls.contains("rotateAround"), "the label is not turned: " + calls);
	}
}
