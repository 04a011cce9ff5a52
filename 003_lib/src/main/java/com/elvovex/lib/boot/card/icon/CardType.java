package com.elvovex.lib.boot.card.icon;

import java.util.HashMap;
import java.util.Map;

import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The type of a payment card (the brand a card link offers and a card product carries). Types are
 * interned by name: valueOf returns the same instance for the same name, so callers compare them
 * by identity. Streamed by name (PictureCodec).
 */
public final class CardType {

	public static final AbstractSerializer serializer = new PictureCodec();

	private static final Map<String, CardType> types = new HashMap<String, CardType>();

	private final String name;

	private CardType(String name) {
		this.name = name;
	}

	/**
	 * Returns the card type of the given name (created on first use), or null for a null name.
	 */
	public static CardType valueOf(String name) {
		if (name == null) {
			return null;
		}
		synchronized (types) {
			CardType type = types.get(name);
			if (type == null) {
				type = new CardType(name);
				types.put(name, type);
			}
			return type;
		}
	}

	public String getName() {
		return name;
	}

	/**
	 * The name to show, to be passed through Messages.translate.
	 */
	public String getDisplayName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}

}
