package com.brineno.app.input;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import com.brineno.app.action.DeclareWar;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.diplomacy.Stance;
import com.brineno.app.orders.EventRefOrder;
import com.brineno.app.messages.Message;
import com.brineno.app.rules.service.Settings;
import com.brineno.app.world.WorldFixture;
import com.brineno.app.world.World;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.locale.clock.CalendarTime;

/** The event filter: a declaration of war is shown by the viewer's switches for its relation to the parties. */
class EventRulesTest {

	private static Settings fresh() throws Exception {
		Constructor<Settings> c = Settings.class.getDeclaredConstructor();
		c.setAccessible(true);
		return c.newInstance();
	}

	private static DeclareWar declaration(Player first, Player second) throws Exception {
		Constructor<DeclareWar> c = DeclareWar.class.getDeclaredConstructor();
		c.setAccessible(true);
		DeclareWar m = c.newInstance();
		Field f1 = DeclareWar.class.getDeclaredField("firstPlayer");
		Field f2 = DeclareWar.class.getDeclaredField("secondPlayer");
		f1.setAccessible(true);
		f2.setAccessible(true);
		f1.set(m, first.getKey());
		f2.set(m, second.getKey());
		return m;
	}

	@Test
	void declarationOfWarFollowsTheSwitchOfTheRelation() throws Exception {
		World world = WorldFixture.empty();
		Player me = WorldFixture.addPlayer(world, 1);
		Player other = WorldFixture.addPlayer(world, 2);
		DeclareWar own = declaration(me, other);
		world.setClock(GameClock.start(new CalendarTime(0L)));
		world.setEvents(new Message[] { own });

		Settings s = fresh();
		assertTrue(EventRules.isShown(world, me, own, s));
		s.setEventsShowPersonalDeclarationsOfWar(false);
		s.setEventsShowOtherDeclarationsOfWar(false);
		// own switch off, the other party is neutral and its switch is off too
		assertFalse(EventRules.isShown(world, me, own, s));

		// a declaration by the other player, seen by an enemy: the enemy switch decides
		me.militaryState.setRelation(other, Stance.AT_WAR, false);
		me.getMissions().addRecipient(other);
		DeclareWar theirs = declaration(other, me);
		s.setEventsShowEnemyDeclarationsOfWar(true);
		s.setEventsShowPersonalDeclarationsOfWar(false);
		assertTrue(EventRules.isShown(world, me, theirs, s));
		s.setEventsShowEnemyDeclarationsOfWar(false);
		assertFalse(EventRules.isShown(world, me, theirs, s));
	}
}
