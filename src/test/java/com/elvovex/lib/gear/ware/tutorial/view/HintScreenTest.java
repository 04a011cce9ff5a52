package com.elvovex.lib.gear.ware.tutorial.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.brineno.app.world.GameFixture;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.app.ui.dropdown.TextLabel;
import com.elvovex.lib.gear.ware.tutorial.Dimension2;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.Stage;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.gear.ware.tutorial.TutorialManager;
import com.elvovex.lib.gear.ware.tutorial.TutorialRunner;
import com.elvovex.lib.gear.ware.tutorial.TutorialSequence;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * A map hint (Stage.addHint with a placement, as the Basic Intro's "select the Ligurians") sits in
 * the map's highlight layer, whose popup has no offset of its own: its callout points at the
 * hint's placement, the x as the label's padding and the y as its offset, as CalloutView reads them.
 */
class HintScreenTest {

	private final Toolkit toolkit = ToolkitHolder.getInstance();
	private Locale locale;

	@AfterEach
	void restore() throws Exception {
		TutorialManager.setCurrent(TutorialRunner.EMPTY);
		ToolkitHolder.setInstance(toolkit);
		GameFixture.swapDefaultLocale(locale);
	}

	/** A proxy of the interface answering false, 0, null or a quiet proxy of the interface asked for. */
	private static <T> T quiet(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			Class<?> r = method.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r.isInterface() ? quiet(r) : null;
		}));
	}

	@Test
	void mapHintPointsAtItsPlacement() throws Exception {
		locale = GameFixture.swapDefaultLocale(Locale.ENGLISH);
		Step map = new Step(3);
		TutorialManager.setCurrent(TutorialRunner.of(TutorialSequence.create(TutorialSequence.TYPE_A, 2)
				.addStage(Stage.create().addHint(map, "Select the Ligurians", 563, 322).addCondition(new Id(4)))));
		ToolkitHolder.setInstance(quiet(Toolkit.class)); // the window toolkit, drawing nothing
		HintScreen screen = new HintScreen(null);
		StageEventListener none = new StageEventListener() {
			@Override
			public void onStart(Dimension2 placement) {
			}

			@Override
			public void onEnd(Dimension2 placement) {
			}
		};
		TutorialDialog popup = new TutorialDialog(screen, TutorialManager.getCurrent(), map, null, null, Heading.NORTH, 0, 0, none);

		popup.setFocused(true); // the play screen shows the map
		TextLabel callout = (TextLabel) screen.getView();
		assertEquals(563, callout.getPadding());
		assertEquals(322, callout.getOffset());
	}
}
