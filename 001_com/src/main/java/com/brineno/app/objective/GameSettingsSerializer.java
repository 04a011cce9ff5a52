package com.brineno.app.objective;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.clock.model.GameClockModel;
import com.elvovex.lib.gear.game.ai.AiLevel;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Serializer for {@link GameSettings}: the turn clock model, then every setting in field order.
 * Flags may be null (null means "leave as is" when applied), so each is written with a presence
 * flag.
 */
final class GameSettingsSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeSettings(OpWriter out, GameSettings settings) throws IoException {
		GameClockModel.SERIALIZER.write(out, settings.cache);
		out.writeNullableBoolean(settings.soundEnabled);
		out.writeNullableBoolean(settings.musicEnabled);
		out.writeNullableBoolean(settings.animationsEnabled);
		out.writeNullableBoolean(settings.tooltipsEnabled);
		out.writeNullableBoolean(settings.confirmMoves);
		out.writeNullableBoolean(settings.autoEndTurn);
		out.writeNullableBoolean(settings.showGrid);
		out.writeNullableBoolean(settings.showNames);
		out.writeNullableBoolean(settings.showArrows);
		out.writeNullableBoolean(settings.showFlags);
		out.writeNullableBoolean(settings.showCities);
		out.writeNullableBoolean(settings.showUnits);
		out.writeNullableBoolean(settings.showTroops);
		out.writeNullableBoolean(settings.showBorders);
		out.writeNullableBoolean(settings.compactView);
		out.writeNullableBoolean(settings.lowDetail);
		out.writeNullableBoolean(settings.fullScreen);
		out.writeNullableBoolean(settings.widescreen);
		out.writeNullableBoolean(settings.showHelp);
		out.writeNullableBoolean(settings.showMinimap);
		out.writeNullableBoolean(settings.showScores);
		out.writeNullableBoolean(settings.showChat);
		out.writeNullableBoolean(settings.showLog);
		out.writeNullableBoolean(settings.showHistory);
		out.writeNullableBoolean(settings.hideLabels);
		out.writeNullableBoolean(settings.invertAxis);
		AiLevel.SERIALIZER.write(out, settings.theme);
		out.writeNullableBoolean(settings.debugMode);
		// the start diplomacy: a presence flag, then its ordinal
		out.writeBoolean(settings.listener != null);
		if (settings.listener != null) {
			out.writeInt(settings.listener.ordinal());
		}
		out.writeNullableBoolean(settings.autoRepeat);
		out.writeNullableBoolean(settings.hapticFeedback);
		out.writeNullableBoolean(settings.confirmExit);
	}

	protected GameSettings readSettings(OpReader in, int version) throws IoException {
		GameSettings settings = new GameSettings();
		settings.cache = (GameClockModel) GameClockModel.SERIALIZER.read(in);
		settings.soundEnabled = in.readNullableBoolean();
		settings.musicEnabled = in.readNullableBoolean();
		settings.animationsEnabled = in.readNullableBoolean();
		settings.tooltipsEnabled = in.readNullableBoolean();
		settings.confirmMoves = in.readNullableBoolean();
		settings.autoEndTurn = in.readNullableBoolean();
		settings.showGrid = in.readNullableBoolean();
		settings.showNames = in.readNullableBoolean();
		settings.showArrows = in.readNullableBoolean();
		settings.showFlags = in.readNullableBoolean();
		settings.showCities = in.readNullableBoolean();
		settings.showUnits = in.readNullableBoolean();
		settings.showTroops = in.readNullableBoolean();
		settings.showBorders = in.readNullableBoolean();
		settings.compactView = in.readNullableBoolean();
		settings.lowDetail = in.readNullableBoolean();
		settings.fullScreen = in.readNullableBoolean();
		settings.widescreen = in.readNullableBoolean();
		settings.showHelp = in.readNullableBoolean();
		settings.showMinimap = in.readNullableBoolean();
		settings.showScores = in.readNullableBoolean();
		settings.showChat = in.readNullableBoolean();
		settings.showLog = in.readNullableBoolean();
		settings.showHistory = in.readNullableBoolean();
		settings.hideLabels = in.readNullableBoolean();
		settings.invertAxis = in.readNullableBoolean();
		settings.theme = (AiLevel) AiLevel.SERIALIZER.read(in);
		settings.debugMode = in.readNullableBoolean();
		if (in.readBoolean()) {
			settings.listener = StartDiplomacy.getValues()[in.readInt()];
		} else {
			settings.listener = null;
		}
		settings.autoRepeat = in.readNullableBoolean();
		settings.hapticFeedback = in.readNullableBoolean();
		settings.confirmExit = in.readNullableBoolean();
		return settings;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readSettings(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeSettings(out, (GameSettings) value);
	}

}
