package com.elvovex.lib.gear.game.world.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;

import org.junit.jupiter.api.Test;

import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.account.UserType;
import com.elvovex.lib.gear.game.setup.rule.option.GameSettings;
import com.elvovex.lib.gear.game.setup.rule.option.Presets;
import com.elvovex.lib.io.ByteArrayOutput;
import com.elvovex.lib.io.DataWriter;
import com.elvovex.lib.io.GrowableBuffer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/** Queued world alterations: the dispatcher's queue codec writes an alter and reads the same alter back (init settings, user alters, old data). */
class AlterQueueCodecTest {

	private static final AbstractSerializer CODEC = new AlterDispatcher(null, null, null) {
		@Override protected void handleMake(Object s, MakeAlter m) { }
		@Override protected void handleInit(Object s, InitAlter m) { }
		@Override protected void handleExec(Object s, ExecAlter m) { }
		@Override protected Object handleJoin(Object s, JoinAlter j) { return null; }
		@Override protected void handleKick(Object s, KickAlter k) { }
		@Override protected void handleQuit(Object s, QuitAlter q) { }
		@Override protected void handleSend(Object s, SendAlter s2, Object d) { }
	}.queueCodec();

	private static GameSettings autoStart() throws Exception {
		Constructor<GameSettings> c = GameSettings.class.getDeclaredConstructor(boolean.class);
		c.setAccessible(true);
		return c.newInstance(true);
	}

	@Test
	void initAlterKeepsItsStartSettings() throws Exception {
		InitAlter init = new InitAlter();
		init.settings = autoStart();
		InitAlter back = (InitAlter) CODEC.deserialize(CODEC.serialize(init));
		assertNull(back.getState());
		assertTrue(back.getSettings().isAutoStart());
	}

	@Test
	void kickAlterKeepsKickedAndActingPlayer() throws Exception {
		KickAlter kick = new KickAlter();
		kick.player = UserId.create(UserType.UNIT, 1000L);
		kick.player3 = UserId.create(UserType.UNIT, 2000L);
		KickAlter back = (KickAlter) CODEC.deserialize(CODEC.serialize(kick));
		assertEquals(kick.player.getUri(), back.getPlayer().getUri());
		assertEquals(kick.player3.getUri(), back.getPlayer3().getUri());
	}

	@Test
	void initAlterWrittenBeforeSettingsReadsDefaultPresets() throws Exception {
		ByteArrayOutput output = new ByteArrayOutput(64);
		OpWriter out = new OpWriter(new DataWriter(GrowableBuffer.unwrap(output)));
		out.writeBoolean(true);
		out.writeValue(1);       // base serializer
		out.writeInt(2);         // init alter
		out.writeBoolean(true);
		out.writeValue(1);       // tuple serializer, version 1: no settings
		out.writeBoolean(false); // no state
		out.endBlock();
		out.endBlock();
		out.close();
		InitAlter back = (InitAlter) CODEC.deserialize(output.toByteArray());
		assertSame(Presets.DEFAULT, back.getSettings());
	}
}
