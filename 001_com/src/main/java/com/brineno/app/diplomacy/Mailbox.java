/*
 * Keeps one player's list of diplomatic entries (AI messages and topic messages), together with an
 * IdGenerator ledger that reserves each inserted entry's key. The static sendGift and sendRequest
 * methods put a paired copy of a message into the sender's mailbox and the recipient's mailbox,
 * each reached through Player.getEconomy(). respond updates a message and its linked copy.
 * countUnanswered caches its count per turn, and insertEntry, removeEntry and setEntryState reset
 * that cache. hasPendingRequest and hasAcceptedResponse scan for monetary topic messages by status
 * and turn.
 */
package com.brineno.app.diplomacy;

import com.brineno.app.world.World;
import com.elvovex.lib.ids.IdGenerator;
import com.elvovex.lib.collection.ObjectList;

public final class Mailbox {

	public static final com.elvovex.lib.loader.ObjectSerializer SERIALIZER = new MailboxSerializer();

	IdGenerator ledger;
	ObjectList entries;

	/**
	 * Together with cachedTurn, this holds the last countUnanswered result. A value of -1 in
	 * either field marks the cache as stale.
	 */
	private int cachedIndex = -1;
	private long cachedTurn = -1;

	Mailbox() {
	}

	public static Mailbox create() {
		Mailbox mailbox = new Mailbox();

		mailbox.ledger = IdGenerator.create();
		mailbox.entries = new ObjectList(32);

		return mailbox;
	}

	/**
	 * The index moves forward only when nothing was removed, so the entry that shifts into slot i
	 * after removeAt is still checked. Example with entries [A(p), B(p), C(q)] and player p: A is
	 * removed at 0, B moves to 0 and is removed, and C stays.
	 */
	public void removeEntriesOf(Player player) {
		// remove all entries with that player OWNED or TARGET
		for (int i = 0; i < entries.size();) {
			Structure entry = (Structure) entries.get(i);

			if (player.equals(entry.getOwner()) || player.equals(entry.getTarget())) {
				entries.removeAt(i);
			} else {
				// next
				i++;
			}
		}
	}
	
	/**
	 * Because && binds tighter than ||, only topic messages with a non-null topic and AI messages
	 * are stored. Any other entry is dropped, but its key is still reserved in the ledger and the
	 * cache is still reset.
	 */
	private void insertEntry(Structure entry, boolean onTop) {
		if (entry instanceof TopicMessage && ((TopicMessage) entry).getTopic() != null || entry instanceof AiMessage) {
			if (onTop) {
				// put on the top grouped by player
				long turn = entry.getTurn();
				Player player = entry.getOwner();

				// go to end of player list
				int index = entries.size();
				// Steps back from the end while the previous entry has a turn of at least the new
				// one and a different owner (compared by identity). The entry therefore lands
				// right after the nearest same-owner entry. Example with turns and owners [5p, 6q,
				// 6p, 6r] and a new entry of turn 6 owned by p: index 4 sees r and moves to 3,
				// then sees p at slot 2 and stops, so the entry is inserted at 3.
				while ((index > 0) && ((Structure) entries.get(index - 1)).getTurn() >= turn && ((Structure) entries.get(index - 1)).getOwner() != player) {
					index--;
				}
				entries.insert(index, entry);
			} else {
				// bottom
				entries.add(entry);
			}
		}

		// remember ledger
		ledger.reserve(entry.getKey());

		// invalidate cache
		cachedIndex = -1;
		cachedTurn = -1;
	}

	/**
	 * Linear search that returns the first entry whose key equals entryKey, or null if none does.
	 * entryKey must not be null.
	 */
	public Structure findEntry(com.elvovex.lib.a.d.values.ByteValue entryKey) {
		for (int i = 0; i < entries.size(); i++) {
			if (entryKey.equals(((Structure) entries.get(i)).getKey())) {
				return (Structure) entries.get(i);
			}
		}

		return null;
	}

	public Structure getEntry(int index) {
		return (Structure) entries.get(index);
	}

	public int size() {
		return entries.size();
	}

	/**
	 * Counts entries from the previous turn that are inactive and target the player. Example: at
	 * clock turn 8, only entries of turn 7 are counted. The result is cached by turn alone, so
	 * later calls in the same turn return the stored count until insertEntry, removeEntry or
	 * setEntryState resets it.
	 */
	public int countUnanswered(World model, Player player) {
		if (cachedIndex == -1 || cachedTurn != model.getClock().getTurn()) {

			long turn = model.getClock().getTurn() - 1;
			cachedIndex = 0;
			cachedTurn = model.getClock().getTurn();

			for (int i = 0; i < size(); i++) {
				Structure entry = getEntry(i);
				if (entry.getTurn() == turn) {
					if (!entry.isActive() && player.equals(entry.getTarget())) {
						cachedIndex++;
					}
				}
			}
		}

		return cachedIndex;
	}

	public void removeEntry(Structure entry) {
		entries.remove(entry);

		// invalidate cache
		cachedIndex = -1;
		cachedTurn = -1;
	}

	/**
	 * Resets the cache on the mailbox that player.getEconomy() returns, so player should own the
	 * mailbox that holds the entry.
	 */
	public static void setEntryState(Player player, Structure entry, boolean read) {
		entry.setActive(read);

		// invalidate cache
		Mailbox mailbox = player.getEconomy();
		mailbox.cachedIndex = -1;
		mailbox.cachedTurn = -1;
	}

	public com.elvovex.lib.a.d.values.ByteValue getLedgerKey() {
		return ledger.getCurrent();
	}

	public void addToLedger(com.elvovex.lib.a.d.values.ByteValue key) {
		ledger.setCurrent(key);
	}

	public void removeFromLedger(com.elvovex.lib.a.d.values.ByteValue key) {
		ledger.reserve(key);
	}

	/**
	 * Example: with 4 nations and the player's nation at index 2, this calls ledger.nextIndex(5,
	 * 3).
	 */
	public com.elvovex.lib.a.d.values.ByteValue ledgerKeyFor(World world, Player player) {
		int playerIndex = world.getNationCount() + 1;
		int nationIndex = world.indexOfNation(player.getNation()) + 1;
		return ledger.nextIndex(playerIndex, nationIndex);
	}
	
	/**
	 * Builds two AiMessages with the owner and target keys swapped. The donor's copy goes on top
	 * of the donor's mailbox, grouped by owner, and the recipient's copy is appended to the end of
	 * the recipient's mailbox.
	 */
	public static void sendGift(com.elvovex.lib.a.d.values.ByteValue ownerKey, com.elvovex.lib.a.d.values.ByteValue targetKey, long turn, Player donor, Player recipient, String text) {
		AiMessage forDonor = AiMessage.create(ownerKey, targetKey, turn, donor, recipient, text);
		donor.getEconomy().insertEntry(forDonor, true);
		AiMessage forRecipient = AiMessage.create(targetKey, ownerKey, turn, donor, recipient, text);
		recipient.getEconomy().insertEntry(forRecipient, false);
	}
	
	/**
	 * The message created with ownerKey first goes on top of the requester's mailbox. The one with
	 * the keys swapped is appended to the end of the recipient's mailbox.
	 */
	public static void sendRequest(com.elvovex.lib.a.d.values.ByteValue ownerKey, com.elvovex.lib.a.d.values.ByteValue targetKey, long turn, Player requester, Player recipient, ActionKind action, Battle attack) {
		TopicMessage toRecipient = TopicMessage.create(ownerKey, targetKey, turn, requester, recipient, action, attack);
		requester.getEconomy().insertEntry(toRecipient, true);
		TopicMessage toRequester = TopicMessage.create(targetKey, ownerKey, turn, requester, recipient, action, attack);
		recipient.getEconomy().insertEntry(toRequester, false);
	}
	
	/**
	 * Sets the status on this message, then finds the entry with its linked key in the owner's
	 * mailbox and gives it the same status. Nothing happens there if that entry is absent. A found
	 * entry is cast to TopicMessage.
	 */
	public static void respond(TopicMessage message, boolean confirmed) {
		message.setStatus(confirmed ? RequestStatus.RESPONSE_ACCEPTED : RequestStatus.RESPONSE_REJECTED);
		// also set the linked message in the owner's mailbox
		Mailbox emailbox = message.getOwner().getEconomy();
		TopicMessage link = (TopicMessage) emailbox.findEntry(message.getLinkedKey());
		if (link != null) {
			link.setStatus(confirmed ? RequestStatus.RESPONSE_ACCEPTED : RequestStatus.RESPONSE_REJECTED);
		}
	}
	
	/**
	 * getTopic() is non-null here because insertEntry and readMailbox store only topic messages
	 * that have a topic. The method returns true for a monetary request still in REQUEST state
	 * when the player is its target, or when the player owns it and its turn is before the given
	 * turn.
	 */
	public boolean hasPendingRequest(Player player, long turn) {
		for (int i = 0; i < size(); i++) {
			Structure entry = getEntry(i);
			if (entry instanceof TopicMessage) {
				TopicMessage msg = (TopicMessage) entry;
				if (msg.getTopic().isMonetary()) {
					if (msg.getStatus() == RequestStatus.REQUEST) {
						// request and not answered (yet)
						if (player.equals(msg.getTarget())) {
							// targeted at you as recipient
							return true;
						} else if (player.equals(msg.getOwner()) && msg.getTurn() < turn) {
							// or you are the owner of a request from an earlier turn
							return true;
						}
					}
				}
			}
		}

		return false;
	}
	
	/**
	 * Example: for turn 10, only accepted monetary responses of turn 9 that target the player
	 * count.
	 */
	public boolean hasAcceptedResponse(Player player, long turn) {
		for (int i = 0; i < size(); i++) {
			Structure entry = getEntry(i);
			if (entry instanceof TopicMessage) {
				TopicMessage msg = (TopicMessage) entry;
				if (msg.getTopic().isMonetary()) {
					if (msg.getStatus() == RequestStatus.RESPONSE_ACCEPTED) {
						// accepted response from the previous turn
						if (player.equals(msg.getTarget()) && msg.getTurn() == turn - 1) {
							// player is the TARGET
							return true;
						}
					}				
				}
			}
		}

		return false;
	}
	
}
