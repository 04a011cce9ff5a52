/*
 * Wraps a Suid as a leaf-node key identifying one game, with a shared serializer that stores
 * nothing but that Suid.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.tree.LeafNode;
import com.elvovex.lib.loader.AbstractSerializer;

/**
 * Unique reference to a particular game.
 * 
 */
public final class GameRef extends LeafNode {
	
	// serializer
	public static final AbstractSerializer serializer = new GameRefSerializer();
	
	public GameRef(Suid key) {
		super(key);
	}
	
}
