package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.ThreadSafeVoidCallback;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.DiscussionItem;
import com.elvovex.lib.gear.chat.DiscussionState;
import com.elvovex.lib.gear.chat.TopicDetail;
import com.elvovex.lib.loader.SettableHolder;

/**
 * Applies a reloaded topic and, for groups, its member states. Groups need a cached topic, since
 * its fields are read here.
 */
class TopicPostsTask extends ThreadSafeVoidCallback {
	final TopicLoadListener listener;
	final SettableHolder topicHolder;
	final SettableHolder postsHolder;

	TopicPostsTask(TopicLoadListener entryListener, SettableHolder topicHolder, SettableHolder postsHolder) {
		this.listener = entryListener;
		this.topicHolder =  topicHolder;
		this.postsHolder = postsHolder;
	}
	
	@Override
	public void onSucceed() {
		KeyedList topics = new KeyedList(1);
		topics.add((TopicDetail)this.topicHolder.value);
		if (listener.topicId.getType().isGroup()) {
			DiscussionItem topic = listener.cache.getTopic(listener.topicId);
			// apply the topic's last id & flag to the loaded states...
			for (int i = 0; i < ((KeyedList)this.postsHolder.value).size(); i++) {
				DiscussionState state = (DiscussionState)((KeyedList)this.postsHolder.value).get(i);
				state.setDiscussionId(topic.getLastId());
				state.setActive(topic.isUnread());
			}
			// ...and add states for users without one
			for (int i = 0; i < topic.getNoteCount(); i++) {
				UserId userId = topic.getNote(i).getUser();
				boolean found = false;
				for (int j = 0; j < ((KeyedList)this.postsHolder.value).size(); j++) {
					if (userId.equals(((DiscussionState)((KeyedList)this.postsHolder.value).get(j)).getUser())) {
						found = true;
					}
				}
				if (!found) {
					// add to list
					((KeyedList)this.postsHolder.value).add(DiscussionState.startGroup(
						listener.topicId, userId, topic.getLastId(), topic.isUnread()
					));
				}
			}
		}
		
		// Never clears the cache and passes no shown-promises.
		listener.cache.applyLoaded(false, topics, (KeyedList)this.postsHolder.value, null);
	}

	@Override
	public void onFail(Exception exception) {
		// Only logged; the caller was already answered by TopicLoadListener.
		Log.error(exception, "Error loading latest topic & states.");
	}
}
