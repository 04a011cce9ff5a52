/*
 * Builds a message that sets a player's extra data to a byte array. create accepts it only when
 * the acting player is the target, and it keeps the target as a key. onApply later resolves that
 * key against the world and passes the bytes to the static apply.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.brineno.app.search.Searcher;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ByteValue;

/**
 * Sets a short "memo" comment.
 */
public final class MemoAction extends Message {

	// objects statics
	
	public final static AbstractSerializer serializer = new MemoActionSerializer();
	
	// objects members
	
	byte[] memo;
	ByteValue target;
	
	// constructors
	
	MemoAction() {
	}

	// creation

	public static MemoAction create(Player player, World world, Searcher search, Player target, byte[] memo) {
		// check accessible
		if (!player.equals(target)) {
			// not ours
			return null;
		}
		
		// check memo size (large memos are only logged)
		int maxSize = 16384;
		// A null memo skips this check, and a memo over 16384 bytes is still accepted and only
		// logged at debug level.
		if ((memo != null) && (memo.length > maxSize)) {
			Log.debug("memo is large: " + maxSize + " (try to reduce size)");
		}
		
		// ok
		MemoAction action = new MemoAction();
		// Storing the key instead of the player lets the action be serialized and resolved later.
		action.target = target.getKey();
		action.memo = memo;
		return action;
	}
	
	@Override
	protected int getTypeId() {
		return 200;
	}
	
	public Player getTarget(World world) {
		return world.getPlayerByKey(target);
	}
	
	public byte[] getMemo() {
		return memo;
	}
	
	public static void apply(World world, Player target, byte[] memo) {
		// set memo
		target.setExtraData(memo);
	}
	
	@Override
	protected void onApply(World world) {
		apply(world, getTarget(world), getMemo());
	}

	@Override
	protected void onNotify(World world) {
	}
}
