package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.chat.InviteType;
import com.elvovex.lib.gear.chat.TopicId;

/**
 * A view on one topic (folder) of a user's topic cache.
 */
public final class FolderCache {

	final TopicCache cache;
	final TopicId folder;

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

}
