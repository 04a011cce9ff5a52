package com.elvovex.lib.boot.card.icon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * The type of a payment card (the brand a card link offers and a card product carries). Types are
 * interned by name: valueOf returns the same instance for the same name, so callers compare them
 * by identity. Streamed by name (PictureCodec).
 */
public final class CardType {

	public static final AbstractSerializer serializer = new PictureCodec();

	private static final Map<String, CardType> types = new HashMap<String, CardType>();

	/** The types in the order they were first used. */
	private static final List<CardType> order = new ArrayList<CardType>();

	private final String name;

	/** Position in order. */
	private final int index;

	private CardType(String name, int index) {
		this.name = name;
		this.index = index;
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
				type = new CardType(name, order.size());
				types.put(name, type);
				order.add(type);
			}
			return type;
		}
	}

	/**
	 * Returns the types known so far, in the order they were first used.
	 */
	public static CardType[] all() {
		synchronized (types) {
			return order.toArray(new CardType[order.size()]);
		}
	}

	/**
	 * Returns the embedded card icon at this type's position (the embedded icons carry no brand
	 * name, so the icon follows the order of first use), or null past the last icon.
	 */
	public Picture2 getImage() {
		switch (index) {
			case 0: return PictureOne.getImage();
			case 1: return PictureTwo.getImage();
			case 2: return PictureThree.getImage();
			case 3: return PictureFour.getImage();
			default: return null;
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
