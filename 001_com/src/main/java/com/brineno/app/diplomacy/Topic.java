package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.loader.ObjectSerializer;

/**
 * A diplomatic topic considered by nation players.
 */
public abstract class Topic implements Identifiable {

	/** Serializer for diplomatic topics. */
	public static final ObjectSerializer SERIALIZER = new TopicSerializer();
	
	/**
	 * Package-private so TopicSerializer can fill these after the subtype reads its own data.
	 */
	ByteValue key;
	long time;
	Order requirement;
	boolean completed;
	
	protected Topic(ByteValue key, long time, Order requirement) {
		this.key = key;
		this.time = time;
		this.requirement = requirement;
		completed = false;
	}
	
	/** 
	 * Returns a string description of this topic.
	 */
	public final String describe(World world) {
		return describe(world, Locale.getDefault());
	}
	
	/** 
	 * Returns a string description of this topic.
	 */
	public final String describeFully(World world) {
		return describeFully(world, Locale.getDefault());
	}
	
	/** 
	 * Returns a string description of this topic.
	 */
	public abstract String describe(World world, Locale locale);
	
	/** 
	 * Returns a string description of this topic.
	 */
	public abstract String describeFully(World world, Locale locale);
	
	/**
	 * Returns the key of this topic.
	 */
	@Override
	public final ByteValue getKey() {
		return key;
	}
	
	/**
	 * Returns the time this diplomatic inquiry is related to.
	 */
	public final long getTime() {
		return time;
	}
	
	/**
	 * Returns the requirement for completition.
	 */
	public Order getRequirement() {
		return requirement;
	}
	
	/**
	 * Returns true if this topic is completed.
	 */
	public boolean isCompleted() {
		return completed;
	}
	
	/**
	 * Sets the completed status.
	 */
	void setCompleted(boolean completed) {
		this.completed = completed;
	}
	
	@Override
	public final int hashCode() {
		// Identity is only the key, so two topics with a null key fail in hashCode and equals.
		return key.hashCode();
	}
	
	@Override
	public final boolean equals(Object object) {
		// The instanceof check alone already rejects null.
		if (object == null || !(object instanceof Topic)) {
			return false;
		} else {
			Topic other = (Topic) object;
			return key.equals(other.key);
		}
	}
	
	@Override
	public Object getKeyObject() {
		return getKey();
	}
}
