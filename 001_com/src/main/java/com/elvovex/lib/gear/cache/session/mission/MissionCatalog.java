package com.elvovex.lib.gear.cache.session.mission;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.gear.app.main.Resource;
import com.elvovex.lib.gear.ware.achievement.AchievementName;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.tutorial.SequenceType;
import com.elvovex.lib.gear.ware.tutorial.TutorialSequence;
import com.elvovex.lib.loader.ResultHolder;

/**
 * The app's tutorial missions (the desk resource of the app): the missions in the order they are
 * offered, where each one's scenario is found, and the stages of a mission, which the subclass
 * builds. The award is the achievement given for completing the tutorial.
 */
public abstract class MissionCatalog implements Resource {

	private MissionEntry[] entries;
	private AchievementName award;

	protected MissionCatalog() {
	}

	/**
	 * Sets up the catalog with its missions and award; the holder and the callback get the catalog
	 * at once (nothing is loaded).
	 */
	protected static ResultHolder launch(Callback callback, MissionCatalog catalog, MissionEntry[] entries, AchievementName award) {
		catalog.entries = entries;
		catalog.award = award;
		ResultHolder holder = new ResultHolder(catalog);
		callback.succeed(catalog);
		return holder;
	}

	/**
	 * Builds the stages of the mission of the given type; null for a null type.
	 */
	protected abstract TutorialSequence buildMission(SequenceType type);

	/**
	 * A fresh sequence of the mission of the given type (null for a null type), for the play
	 * state that starts the tutorial.
	 */
	public TutorialSequence createMission(SequenceType type) {
		return buildMission(type);
	}

	public int size() {
		return entries.length;
	}

	public SequenceType get(int index) {
		return entries[index].getType();
	}

	/**
	 * The entry of the given type, or null if the catalog has none.
	 */
	public MissionEntry find(SequenceType type) {
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].getType().equals(type)) {
				return entries[i];
			}
		}
		return null;
	}

	public String getName(SequenceType type) {
		return find(type).getName();
	}

	public PackId packFor(SequenceType type) {
		return find(type).getPack();
	}

	public ByteValue scenarioFor(SequenceType type) {
		return find(type).getScenario();
	}

	public int playerIndexFor(SequenceType type) {
		return find(type).getPlayer().getValue();
	}

	public AchievementName getAward() {
		return award;
	}

	@Override
	public void dispose() {
	}
}
