/*
 * Sends a text message from one player to another together with two ledger keys. create checks the
 * sender, a living recipient and, with action points on, enough gold. It also requires that
 * neither key is found in its own player's economy, and it cuts the text to 512 characters.
 * onApply turns the stored keys back into players and calls the static apply. apply removes both
 * keys from the ledgers, charges the send cost and passes everything, with the current turn, to
 * Mailbox.sendGift.
 */
package com.brineno.app.action;

import com.brineno.app.world.World;
import com.brineno.app.search.Searcher;
import com.brineno.app.diplomacy.Mailbox;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.messages.Message;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;

public final class DiplomacyMessage extends Message {
	
	// constructors
	
	DiplomacyMessage() {
		// the constructor for deserialization
	}
	
	public static DiplomacyMessage create(Player notifier,  World world, Searcher searcher, ByteValue firstKey,  ByteValue secondKey, Player firstPlayer, Player secondPlayer, String message) {
		if (!notifier.equals(firstPlayer)) return null;
		if (secondPlayer == null || !secondPlayer.isAlive()) return null;
		if (world.getSettings().isActionPointsEnabled()) {
			// With action points on, the sender must hold at least the send cost in gold, which apply
			// then deducts.
			if (notifier.getGold() < world.getTiles().getSettings().getSendCost()) return null;
		}
		// Each key is looked up only in the economy of its own player: firstKey in the sender's
		// and secondKey in the recipient's.
		if (firstPlayer.getEconomy().findEntry(firstKey) != null) return null;
		if (secondPlayer.getEconomy().findEntry(secondKey) != null) return null;
		
		// Longer text keeps its first 512 characters, so a 600-character text is stored as 512. A
		// null text is stored as null.
		if (message != null && message.length() > 512) {
			message = message.substring(0,  512);
		}

		DiplomacyMessage m = new DiplomacyMessage();
		m.firstKey = firstKey;
		m.secondKey = secondKey;
		m.firstPlayer = firstPlayer.getKey();
		m.secondPlayer = secondPlayer.getKey();
		m.message = message;
		return m;
	}


	// instance members

	ByteValue firstKey;
	ByteValue secondKey;
	ByteValue firstPlayer;
	ByteValue secondPlayer;
	String message;
	
	@Override
	protected int getTypeId() {
		return 500;
	}

	public ByteValue getFirstKey() {
		return firstKey;
	}
	
	public ByteValue getSecondKey() {
		return secondKey;
	}

	public Player getFirstPlayer(World world) {
		return world.getPlayerByKey(firstPlayer);
	}
	
	public Player getSecondPlayer(World world) {
		return world.getPlayerByKey(secondPlayer);
	}
	
	public String getMessage() {
		return message;
	}

	
	// behavior
	
	@Override
	protected void onApply(World world) {
		apply(world, getFirstKey(), getSecondKey(), getFirstPlayer(world), getSecondPlayer(world), getMessage());
	}

	/**
	 * apply runs in this order: both ledger removals, then the gold charge, then sendGift. It does
	 * no gold check of its own, so the check in create is the only one.
	 */
	public static void apply(World world, ByteValue firstKey, ByteValue secondKey, Player firstPlayer, Player secondPlayer, String message) {
		firstPlayer.getEconomy().removeFromLedger(firstKey);
		secondPlayer.getEconomy().removeFromLedger(secondKey);
		if (world.getSettings().isActionPointsEnabled()) {
			firstPlayer.setGold(firstPlayer.getGold() - world.getTiles().getSettings().getSendCost());
		}
		Mailbox.sendGift(firstKey, secondKey, world.getClock().getTurn(), firstPlayer, secondPlayer, message);
	}

	@Override
	protected void onNotify(World world) {
	}
	

	// I/O serialization
	
	public static final AbstractSerializer serializer22 = new DiplomacyMessageSerializer();

}
