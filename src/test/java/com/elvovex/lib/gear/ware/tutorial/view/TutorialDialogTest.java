package com.elvovex.lib.gear.ware.tutorial.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.gear.ware.tutorial.Hint;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.Stage;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.gear.ware.tutorial.TutorialManager;
import com.elvovex.lib.gear.ware.tutorial.TutorialRunner;
import com.elvovex.lib.gear.ware.tutorial.TutorialSequence;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.styles.Visibility;

/**
 * A hint popup registers with the running tutorial when the window shows it (the framework's
 * setFocused hook) and leaves when it is dropped; the per-frame visibility toggles of the bars
 * (VisibilityLayout, ButtonBarView) register nothing.
 */
class TutorialDialogTest {

	private final List<String> log = new ArrayList<>();

	@AfterEach
	void leaveTutorial() {
		TutorialManager.setCurrent(TutorialRunner.EMPTY);
	}

	/** The popup's view: logs the hints it is asked to show; its component does nothing. */
	private ScreenType screen() {
		Component view = (Component) Proxy.newProxyInstance(Component.class.getClassLoader(), new Class<?>[] {Component.class},
				(proxy, method, args) -> method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null);
		return new ScreenType(null) {
			@Override
			public Component getView() {
				return view;
			}

			@Override
			public void setContent(Component content) {
			}

			@Override
			public void showHint(Hint hint, Heading alignment, int offsetX, int offsetY, StageEventListener listener) {
				log.add("show " + hint.getText());
			}

			@Override
			public void hideHint() {
				log.add("hide");
			}
		};
	}

	@Test
	void shownPopupRegistersOnceAndFramesDoNotRegisterAgain() {
		Step welcomeButton = new Step(3);
		Id welcome = new Id(4);
		TutorialManager.setCurrent(TutorialRunner.of(TutorialSequence.create(TutorialSequence.TYPE_A, 2)
				.addStage(Stage.create().addHint(welcomeButton, "Welcome").addCondition(welcome))
				.addStage(Stage.create().addCondition(new Id(5)))));
		TutorialDialog popup = new TutorialDialog(screen(), TutorialManager.getCurrent(), welcomeButton, null, null, Heading.NORTH, 0, 0, null);

		popup.setFocused(true); // the window shows the panel that holds the popup
		for (int frame = 0; frame < 3; frame++) {
			popup.setVisibility(Visibility.VISIBLE); // what a bar's update does every frame
		}
		assertEquals(List.of("show Welcome"), log);

		Tutorials.show(welcome); // the hint's button
		assertEquals(List.of("show Welcome", "hide"), log);
	}
}
