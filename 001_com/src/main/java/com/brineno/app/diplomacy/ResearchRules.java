package com.brineno.app.diplomacy;

import com.elvovex.lib.a.d.values.ByteValue;
import com.brineno.app.world.World;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.ids.IdGenerator;

/**
 * Per-player list of open topics: the inquiries put to the player and the alert entries (one kind
 * of AlertType each) shown in the notification panel. Topics older than the current turn are
 * dropped by the turn update.
 */
public final class ResearchRules {

	public static final com.elvovex.lib.loader.ObjectSerializer serializer = new ResearchRulesSerializer();

	ObjectList topics;

	/**
	 * Keys of the player's topics (saved with the world at the turn end).
	 */
	IdGenerator ids;

	ResearchRules() {
	}

	public static ResearchRules create() {
		ResearchRules rules = new ResearchRules();
		rules.topics = new ObjectList(16);
		rules.ids = IdGenerator.create();
		return rules;
	}

	public int size() {
		return topics.size();
	}

	public Topic get(int index) {
		return (Topic)topics.get(index);
	}

	public void remove(Topic topic) {
		topics.remove(topic);
	}

	/** The topic of the given key, or null. */
	public Topic find(ByteValue key) {
		for (int i = 0; i < topics.size(); i++) {
			Topic topic = (Topic)topics.get(i);
			if (topic.getKey().equals(key)) {
				return topic;
			}
		}
		return null;
	}

	/** The open (not completed) alert entry of the given kind, or null. */
	public TypedEntry getEntry(AlertType kind) {
		for (int i = 0; i < topics.size(); i++) {
			Topic topic = (Topic)topics.get(i);
			if (topic instanceof TypedEntry && ((TypedEntry)topic).getKind() == kind && !topic.isCompleted()) {
				return (TypedEntry)topic;
			}
		}
		return null;
	}

	public boolean hasAlert(AlertType kind) {
		return getEntry(kind) != null;
	}

	/** Inquiries not answered yet (no status), the count the notification panel shows. */
	public int getAlertCount() {
		int count = 0;
		for (int i = 0; i < topics.size(); i++) {
			Topic topic = (Topic)topics.get(i);
			if (topic instanceof Inquiry && ((Inquiry)topic).getStatus() == InquiryStatus.INQUIRY) {
				count++;
			}
		}
		return count;
	}

	/** The last topic key handed out. */
	public ByteValue getKey() {
		return ids.getCurrent();
	}

	/** Restores the topic key counter. */
	public void setKey(ByteValue key) {
		ids.setCurrent(key);
	}

	/** A new topic key. */
	public ByteValue nextKey(World world) {
		return ids.next();
	}

	private void add(Topic topic) {
		topics.add(topic);
		ids.reserve(topic.getKey());
	}

	/**
	 * Puts an alert entry of the given kind to the player.
	 */
	public static void apply(ByteValue key, long turn, Player player, AlertType kind, Order requirement) {
		player.getStats().add(TypedEntry.create(key, turn, kind, requirement));
	}

	/**
	 * Puts an inquiry of the given topic to the player.
	 */
	public static void apply(ByteValue key, long turn, Player player, EventType topic, Order requirement) {
		player.getStats().add(Inquiry.create(key, turn, topic, requirement));
	}

	/**
	 * Records the answer to an inquiry in the given turn: accepted or rejected.
	 */
	public static void recordInquiryAt(long turn, Inquiry inquiry, boolean accepted) {
		inquiry.setStatus(accepted ? InquiryStatus.ANSWER_ACCEPTED : InquiryStatus.ANSWER_REJECTED);
		inquiry.time = turn;
	}

	/**
	 * Marks the player's alert entry as dealt with (completed) or open again; a completed entry
	 * no longer counts as an alert.
	 */
	public static void apply(Player player, Topic entry, boolean completed) {
		if (player.getStats().find(entry.getKey()) != null) {
			entry.setCompleted(completed);
		}
	}

}
