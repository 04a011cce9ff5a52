/*
 * Contract for an object with a single attribute slot, plus name and parent accessors and a key
 * check.
 */
package com.elvovex.lib.boot.identity;

import com.elvovex.lib.boot.bitmap.Bitmap;

public interface Node {

	public boolean hasKey(AttributeKey key);
	
	public String getName();
	
	public Bitmap getParent();
	
	public Attribute getAttribute();
	
	public void setName(String name);
	
	public void setParent(Bitmap parent);
	
	public void setAttribute(Attribute attribute);
	
}
