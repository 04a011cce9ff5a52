/*
 * Wraps a Version2 and a UserId in one ComparablePair held by Wrapper; getKind reads the second
 * element back, and BookmarkCodec encodes both.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.tree.Wrapper;

public final class Bookmark extends Wrapper {
	
	public static final AbstractSerializer codec = new BookmarkCodec(); 
	
	public Bookmark(Version2 version, UserId kind) {
		super(new ComparablePair(version, kind));
	}
	
	public UserId getKind() {
		return (UserId) ((ComparablePair) getValue()).getSecond();
	}
	
}
