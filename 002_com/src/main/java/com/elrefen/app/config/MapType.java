/*
 * Lazily created single converter type that turns a game session into a turn summary. It reports
 * the serializers for both sides and its type key. createResult casts the generic source to a game
 * session before converting it.
 */
package com.elrefen.app.config;

import com.elrefen.app.savegame.GameSession;
import com.elrefen.app.savegame.TurnSummary;
import com.elvovex.lib.codec.AsciiKey;
import com.elvovex.lib.codec.AsciiKeys;
import com.elvovex.lib.codec.Serializer;
import com.elvovex.lib.gear.core.convert.kind.ConvertResult;
import com.elvovex.lib.gear.core.convert.kind.ConverterType;
import com.elvovex.lib.gear.core.input.ConvertSource;

public final class MapType extends ConverterType {

	public final static AsciiKey typeId = AsciiKeys.create("donw", 4);
	private static MapType instance = null;

	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized MapType getInstance() {
		if (instance == null) {
			instance = new MapType();
		}
		return instance;
	}

	private MapType() {
		super("donw", false);
	}

	public TurnSummary createFor(GameSession source) {
		return TurnSummary.create(source);
	}

	@Override
	public Serializer getResultType() {
		return TurnSummary.SERIALIZER;
	}

	@Override
	public Serializer getSourceType() {
		return GameSession.SERIALIZER;
	}

	@Override
	public AsciiKey getTypeKey() {
		return typeId;
	}

	@Override
	public ConvertResult createResult(ConvertSource source) {
		return createFor((GameSession) source);
	}

}
