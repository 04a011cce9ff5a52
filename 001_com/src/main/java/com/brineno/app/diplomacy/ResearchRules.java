package com.brineno.app.diplomacy;

import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.collection.ObjectList;

/**
 * Per-player list of open topics: the inquiries put to the player and the alert entries (one kind
 * of AlertType each) shown in the notification panel. Topics older than the current turn are
 * dropped by the turn update.
 */
public final class ResearchRules {

	public static final com.elvovex.lib.loader.ObjectSerializer serializer = new ResearchRulesSerializer();

	ObjectList topics;

	ResearchRules() {
	}

	public static ResearchRules create() {
		ResearchRules rules = new ResearchRules();
		rules.topics = new ObjectList(16);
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
			if (topic instanceof Inquiry && ((Inquiry)topic).getStatus() == null) {
				count++;
			}
		}
		return count;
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
