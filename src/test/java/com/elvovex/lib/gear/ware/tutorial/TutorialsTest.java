package com.elvovex.lib.gear.ware.tutorial;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The tutorial moves on only on its stage's condition; hints reach the tasks of their step. */
class TutorialsTest {

	private final List<String> log = new ArrayList<>();

	private StageTask taskOn(Step step, Id target) {
		return new StageTask(target, null) {
			@Override
			protected void onHint(Hint hint) {
				log.add("hint " + hint.getText());
			}

			@Override
			protected void onDone() {
				log.add("done");
			}

			@Override
			protected Object getKey() {
				return step;
			}
		};
	}

	@AfterEach
	void leaveTutorial() {
		TutorialManager.setCurrent(TutorialRunner.EMPTY);
	}

	@Test
	void showAdvancesOnlyOnTheStagesCondition() {
		Step okButton = new Step(7);
		Id ok = new Id(1);
		Id pick = new Id(2);
		TutorialSequence sequence = TutorialSequence.create(TutorialSequence.TYPE_A, 2)
			.addStage(Stage.create().addHint(okButton, "Press OK").addCondition(ok))
			.addStage(Stage.create().addCondition(pick, "north"));
		TutorialManager.setCurrent(TutorialRunner.of(sequence));
		TutorialManager.getCurrent().attach(taskOn(okButton, ok));
		assertEquals(List.of("hint Press OK"), log);

		Tutorials.show(pick, "north");
		assertEquals(1, log.size());
		Tutorials.show(ok);
		assertEquals(List.of("hint Press OK", "done"), log);

		Tutorials.show(pick, "south");
		assertFalse(TutorialManager.getCurrent().isFinished());
		Tutorials.show(pick, "north");
		assertTrue(TutorialManager.getCurrent().isFinished());
		Tutorials.show(ok);
		assertEquals(2, log.size());
	}
}
