/*
 * Keyed entry identified by its TableRef, carrying an owner, a title, GameSettings, a Key2 slot
 * and two CalendarTime values named left and right. Identity rests on the ref alone: hashCode,
 * equals and getKey all use it, so two records with equal refs are equal whatever their other
 * fields hold.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Key2;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.competition.format.GameSettings;

public final class Record implements Keyed {
	
	public static final AbstractSerializer serializer = new RecordSerializer();

	/**
	 * Final and set only in the constructor, so the hash stays stable while the record sits in a
	 * hashed collection, even as title or right change.
	 */
	final TableRef ref;
	UserId owner;
	String title;
	GameSettings state;
	Key2 slot;
	CalendarTime left;
	CalendarTime right;
	
	public Record(TableRef ref) {
		this.ref = ref;		
	}
	
	public TableRef getRef() {
		return ref;
	}
	
	public TableRef getRefCopy() {
		return getRef();
	}
	
	public UserId getOwner() {
		return owner;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String newTitle) {
		title = newTitle;
	}
	
	public GameSettings getState() {
		return state;
	}
	
	public Key2 getSlot() {
		return slot;
	}
	
	public CalendarTime getLeft() {
		return left;
	}
	
	public CalendarTime getRight() {
		return right;
	}
	
	public void setRight(CalendarTime value) {
		right = value;
	}

	@Override
	public int hashCode() {
		return (ref == null ? 0 : ref.hashCode());
	}
	
	@Override
	public boolean equals(Object o) {
		if (o == null || !(o instanceof Record)) {
			return false;
		}
		Record other = (Record) o;
		if (ref == null) {
			return other.ref == null;
		}
		return ref.equals(other.ref);
	}
	
	@Override
	public String toString() {
		return title;
	}

	@Override
	public Key getKey() {
		return getRef();
	}
	
}
