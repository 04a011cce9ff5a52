package com.elvovex.lib.gear.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.gear.cache.session.mission.MissionCatalog;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.state.Serializer;
import com.elvovex.lib.gear.ware.tutorial.Hint;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.gear.ware.tutorial.Stage;
import com.elvovex.lib.gear.ware.tutorial.StageTask;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.gear.ware.tutorial.TutorialManager;
import com.elvovex.lib.gear.ware.tutorial.TutorialRunner;
import com.elvovex.lib.gear.ware.tutorial.TutorialSequence;

/** Playing a tutorial (the play state's setPlaying) starts the catalog's sequence of that type; leaving play ends it. */
class TutorialStartTest {

	private static final Step WELCOME = new Step(0);

	/** The game's catalog in small: each type's first stage shows a hint naming the type. */
	private static final class Catalog extends MissionCatalog {
		@Override
		protected TutorialSequence buildMission(SequenceType type) {
			String name = type.equals(TutorialSequence.TYPE_A) ? "basic" : "advanced";
			return TutorialSequence.create(type, 2)
				.addStage(Stage.create().addHint(WELCOME, "welcome " + name).addCondition(new Id(1)))
				.addStage(Stage.create().addCondition(new Id(2)));
		}
	}

	@AfterEach
	void leave() {
		Serializer.getInstance().getPlayStatus().clearPlaying();
		GameClient.clear();
	}

	@Test
	void playingATutorialRunsItsFirstStageUntilPlayEnds() {
		Catalog catalog = new Catalog();
		Session session = (Session) Proxy.newProxyInstance(Session.class.getClassLoader(), new Class<?>[] { Session.class },
			(proxy, method, args) -> method.getName().equals("getHandler") ? catalog : null);
		GameClient.setSessionAndGame(null, session);

		Serializer.getInstance().getPlayStatus().setPlaying(TutorialSequence.TYPE_B);

		TutorialRunner runner = TutorialManager.getCurrent();
		assertTrue(runner.isType(TutorialSequence.TYPE_B));
		List<String> hints = new ArrayList<>();
		runner.attach(new StageTask(new Id(1), null) {
			@Override
			protected void onHint(Hint hint) {
				hints.add(hint.getText());
			}

			@Override
			protected void onDone() {
			}

			@Override
			protected Object getKey() {
				return WELCOME;
			}
		});
		assertEquals(List.of("welcome advanced"), hints);

		Serializer.getInstance().getPlayStatus().clearPlaying();
		assertTrue(TutorialManager.getCurrent().isFinished());
	}
}
