package com.elvovex.lib.gear.document;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.a.d.values.Level;
import com.elvovex.lib.locale.Locale;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.PictHolder;
import com.elvovex.lib.gear.account.UserId;

/**
 * A document with owner, name, title, status, priority, category, type, kind and timestamps.
 */
public final class Document implements Keyed, PictHolder {
	
	public static final AbstractSerializer serializer = new DocumentSerializer();
	/**
	 * Not assigned to the type field; a new document's type stays null.
	 */
	public static final Level defaultMode = Level.ZERO;
	
	// handle of document
	final Handle handle;
	
	// owner config for this document
	UserId user;
	
	// name of document
	String name;
	
	// title of document
	String title;
	
	// current status of document
	Picture2 status;
	
	// priority of document
	int priority;
	
	// category of document
	String category;
	
	// type of document
	Level type;
	
	// kind of document
	Locale kind;
	
	// when the document was first created
	long createdTime;
	
	// when the document was last modified	
	long modifiedTime;
	
	/**
	 * Only the handle is fixed at construction; all other fields start at null, zero or false
	 * until the serializer or package code fills them.
	 */
	public Document(Handle handle) {
		this.handle = handle;
	}
	
	public Handle getHandle() {
		return handle;
	}
	
	@Override
	public Picture2 getPict() {
		return status;
	}

	@Override
	public void setPict(Picture2 status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return name + ": " + title;
	}

	@Override
	public Key getKey() {
		return getHandle();
	}

}
