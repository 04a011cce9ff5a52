/*
 * Describes a kind of province with a translatable name, a description and an integer rank,
 * identified by a ByteValue key that setKey lets be assigned once. Equality and hashing use only
 * the key, so two types with the same key match whatever their other fields hold. The nested
 * serializer writes every field, key included, in one pass.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.core.common.id.model.Identifiable;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.text.Messages;

public final class ProvinceType implements Identifiable {
	
	public static final AbstractSerializer SERIALIZER = new ProvinceTypeSerializer();

	ByteValue key;
	
	String name;

	String description;

	int rank;
	
	ProvinceType() {
		
	}
	
	public static ProvinceType create(String name, String description, int rank) {
		return ProvinceType.createWithKey(name, description, rank, null);
	}
	
	public static ProvinceType createWithKey(String name, String description, int rank, ByteValue key) {
		ProvinceType type = new ProvinceType();
		type.setKey(key);
		type.setName(name);
		type.setDescription(description);
		type.setRank(rank);
		return type;
	}
	
	/**
	 * Copies name, description and rank but not the key, so the target keeps its own identity and
	 * equality.
	 */
	public void copyFrom(ProvinceType from) {
		this.name = from.name;	
		this.description = from.description;
		this.rank = from.rank;
	}

	@Override
	public ByteValue getKey() {
		return this.key;
	}

	public void setKey(ByteValue key) {
		// A null key counts as unset: create leaves it null, a later setKey(k) succeeds, and any
		// further call throws.
		if (this.key != null) {
			throw new RuntimeBootException("ID already set.");
		}
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return this.description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	@Override
	public int hashCode() {
		return key.hashCode();
	}

	@Override
	public boolean equals(Object o) {
		if (o != null) {
			if (o instanceof ProvinceType) {
				ProvinceType other = (ProvinceType)o;
				return key.equals(other.key);
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * The stored name serves as the message key for translation.
	 */
	public String getLocalName(Locale locale) {
		return Messages.translateIn(locale, name);
	}
	
	@Override
	public String toString() {
		return this.getLocalName(Locale.getDefault());
	}

	@Override
	public Object getKeyObject() {
		return this.getKey();
	}

}
