package com.brineno.app.diplomacy;

import com.elvovex.lib.loader.ObjectSerializer;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;

/**
 * A keyed entry from an owner to a target player, optionally linked to
 * another entry.
 */
public abstract class Structure implements Identifiable, Cloneable {
	
	/**
	 * The default serializer.
	 */
	public static final ObjectSerializer serializer = new MessageCodec();

	ByteValue key;
	ByteValue linkedKey;
	long turn;
	Player owner;
	Player target;
	boolean active;
	
	protected Structure(ByteValue key, ByteValue linkedKey, long turn, Player owner, Player target) {
		this.key = key;
		this.linkedKey = linkedKey;
		this.turn = turn;
		this.owner = owner;
		this.target = target;
		// New entries always start inactive.
		this.active = false;
	}
	
	/**
	 * Returns the name in the default locale.
	 */
	public final String getName() {
		return getLocalizedName(Locale.getDefault());
	}

	/**
	 * Returns the name in the given locale.
	 */
	public abstract String getLocalizedName(Locale locale);

	@Override
	public final ByteValue getKey() {
		return key;
	}

	final ByteValue getLinkedKey() {
		return linkedKey;
	}
	
	public final long getTurn() {
		return turn;
	}
	
	public final Player getOwner() {
		return owner;
	}

	public final Player getTarget() {
		return target;
	}

	/**
	 * Returns whether the entry is active.
	 */ 
	public boolean isActive() {
		return active;
	}
	
	/**
	 * Activation is mirrored onto the linked entry, found through the owner's structures; a
	 * missing link is ignored.
	 */
	void setActive(boolean b) {
		this.active = b;
		// if linked -> update the other one too
		if(linkedKey != null) {
			Structure other = owner.getEconomy().findEntry(linkedKey);
			if(other != null) {
				other.active = b;
			}
		}
	}

	// copy

	/**
	 * A copy of this entry; subclasses return duplicate(), a field-by-field (shallow) copy.
	 */
	public Object copy() {
		return duplicate();
	}

	protected final Object duplicate() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	// standards
	
	@Override
	public final int hashCode() {
		return key.hashCode();
	}
	
	@Override
	public final boolean equals(Object other) {
		// Two entries with equal keys compare equal even if their other fields differ.
		if(other != null && other instanceof Structure) {
			Structure other2 = (Structure)other;
			return key.equals(other2.key);
		} else {
			return false;
		}
	}

    @Override
    public Object getKeyObject() {
        // key
        return getKey();
    }
	
}
