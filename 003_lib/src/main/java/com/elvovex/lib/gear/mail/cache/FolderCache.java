package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.gear.chat.Discussion;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.DiscussionItem;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.chat.InviteType;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.locale.clock.CalendarTime;

/**
 * A view on one topic (folder) of a user's topic cache.
 */
public final class FolderCache {

	final TopicCache cache;
	final TopicId folder;

	/** Guards the entry list state below. */
	final Object lock = new Object();
	/** The loaded entries of the folder; null until the first load succeeded. */
	KeyedList entries;
	/** True while a load of the entries runs. */
	boolean loading;
	/** Set by invalidate: the next loadIfStale reloads. */
	boolean stale;
	/** After a failed load, no unforced load starts before this time (90 s later, as TopicCache). */
	long retryAt = Long.MIN_VALUE;

	FolderCache(TopicCache cache, TopicId folder) {
		this.cache = cache;
		this.folder = folder;
	}

	public TopicCache getCache() {
		return cache;
	}

	public TopicId getFolder() {
		return folder;
	}

	/**
	 * Posts an invitation of the given type with the given text to this topic.
	 */
	public void search(VoidCallback callback, InviteType type, String text) {
		cache.searchTopics(new PostedCallback(callback), folder, type, text, null, null);
	}

	/**
	 * Posts the text, with an optional thumbnail and full picture, to this topic.
	 */
	public void listWithSort(VoidCallback callback, String text, Picture2 thumbnail, Picture2 full) {
		cache.listTopics(new PostedCallback(callback), folder, text, thumbnail, full);
	}

	/**
	 * Loads the folder's entries when never loaded, invalidated, or forced; one load at a time.
	 */
	public void loadIfStale(boolean force) {
		synchronized (lock) {
			if (loading || (!force && (((entries != null) && !stale) || (CalendarTime.now() < retryAt)))) {
				return;
			}
			loading = true;
		}
		cache.loadTopic(new FolderEntriesCallback(this), folder, null);
	}

	public boolean isLoaded() {
		synchronized (lock) {
			return entries != null;
		}
	}

	public long entryCount() {
		synchronized (lock) {
			return (entries != null) ? entries.size() : 0;
		}
	}

	public Discussion getEntryAt(int index) {
		synchronized (lock) {
			return (Discussion)entries.get(index);
		}
	}

	/**
	 * The id of the entry of this folder seen last; null while the topic is not cached.
	 */
	public DiscussionId getBaseline() {
		DiscussionItem topic = cache.getTopic(folder);
		return (topic != null) ? topic.getShownId() : null;
	}

	/**
	 * True when the folder's topic is flagged hidden.
	 */
	public boolean isHidden() {
		DiscussionItem topic = cache.getTopic(folder);
		return (topic != null) && topic.isShownFlag();
	}

	/**
	 * Marks the entries stale, so the next loadIfStale loads them again.
	 */
	public void invalidate() {
		synchronized (lock) {
			stale = true;
		}
	}

	/**
	 * Loads the given entry.
	 */
	public void loadEntry(VoidCallback callback, DiscussionId id) {
		cache.getContext().loadEntry(callback, id);
	}

}
