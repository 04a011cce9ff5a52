package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.a.d.values.KeyedList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.RenderThreadCheck;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.DiscussionItem;
import com.elvovex.lib.gear.chat.DiscussionShown;
import com.elvovex.lib.gear.chat.DiscussionState;
import com.elvovex.lib.gear.chat.InviteType;
import com.elvovex.lib.gear.chat.TopicDetail;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.chat.TopicType;
import com.elvovex.lib.gear.network.CachedNetwork;
import com.elvovex.lib.gear.network.DelegatingNetwork;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.loader.RootLoader;
import com.elvovex.lib.loader.SettableHolder;
import com.elvovex.lib.math.MathUtil;

/**
 * The 'discussion' cache for storing topics for the GUI.
 *
 */
public class TopicCache extends DelegatingNetwork {

	/**
	 * Identifies the local user; own states and server calls are keyed by it.
	 */
	final UserId userKey;
	/**
	 * Newest discussion id seen, used as the lower bound for the next sync; null means fall back
	 * to the last 30 days.
	 */
	private DiscussionId since = null;

	// --- DATA ---

	final OrderedMap topics = new OrderedMap(128);
	
	/**
	 * Starts at Long.MIN_VALUE so the first refresh always passes the minimum-time check.
	 */
	long lastLoaded;
	boolean loadFailed;
	final Object lock = new Object();
	/**
	 * Non-null only while a load is in flight; callers arriving meanwhile are queued here instead
	 * of starting a second load.
	 */
	ObjectList pendingCallbacks;
	
	TopicCache(MailService network, UserId userKey) {
		super(network);
		this.userKey = userKey;
		this.lastLoaded = Long.MIN_VALUE;
		this.loadFailed = false;
	}
	
	public MailService getContext() {
		return (MailService)super.getNetwork();
	}
	
	/**
	 * Starts a background sync only if none is running and enough time has passed. The wait is 90
	 * s on first sync, else 25 s, plus 90 s after a failed load: 25 s normally, 115 s after a
	 * failure.
	 */
	public void refresh(boolean firstSync) {
		RenderThreadCheck.check();
		
		// start update?
		boolean startLoad;
		synchronized (lock) {
			if (pendingCallbacks != null) {
				// loading... do nothing.
				startLoad = false;
			} else {
				// check min. time
				startLoad = (lastLoaded < (CalendarTime.now() - (firstSync ? 90000l : 25000l) - (loadFailed ? 90000l : 0l))) && getContext().isReady();
			}
		}

		// start data load
		if (startLoad) {
			// Passes the empty callback because refresh has no caller to notify.
			startLoad(VoidCallback.EMPTY, firstSync);
		}
	}

	/**
	 * Merges concurrent requests: the first caller creates the callback list and issues the
	 * network calls; later callers only append and are told when that same load ends.
	 */
	void startLoad(final VoidCallback callback, final boolean firstRun) {
		RenderThreadCheck.check();
		boolean scheduleLoad;
		synchronized (lock) {
			// start new load or schedule for pending call if existing
			ObjectList callbackList = pendingCallbacks;
			if (callbackList == null) {
				scheduleLoad = true;
				callbackList = new ObjectList(2);
			} else {
				scheduleLoad = false;
			}
			callbackList.add(callback);
			pendingCallbacks = callbackList;
		}
		
		if (scheduleLoad) {
			// set the state since-tag+time (default: last 30 days)
			DiscussionId currSince = since;
			if (currSince == null) {
				// 2592000000 ms is 30 days; max(1, ...) keeps the id positive if the clock is very
				// small.
				currSince = DiscussionId.fromId(MathUtil.max(1, CalendarTime.now() - 2592000000L));
			}

			// load topic states & user topic
			SettableHolder userHolder = new SettableHolder();
			SettableHolder folderHolder = new SettableHolder();
			RootLoader rootLoader = RootLoader.create();
			// Both requests share one RootLoader, so RefreshTask runs only after user states and
			// folder data have both arrived.
			getContext().indexRange(rootLoader.createTracker(userHolder), 0, 100, userKey, currSince);
			getContext().syncFolder(rootLoader.createTracker(folderHolder), 0, 100, getContext().getAccountKey(), userKey, currSince, null);
			rootLoader.attachDoneCallback(new RefreshTask(this, userHolder, firstRun, folderHolder));
		}
	}
	
	/**
	 * Applies states first so new topics exist before shown-promises and topic details are matched
	 * against them; promises and details for unknown topics are dropped. The clear step runs last,
	 * so a clearing load empties the cache even after merging. Always ends by resetting the
	 * in-flight state and succeeding all queued callbacks.
	 */
	void applyLoaded(final boolean clear, KeyedList loadedTopics, KeyedList loadedStates, KeyedList loadedPromises) {
		RenderThreadCheck.check();

		// apply state updates from loadedStates
		if (loadedStates != null) {
			for (long i = 0; i < loadedStates.size(); i++) {
				DiscussionState state = (DiscussionState)loadedStates.get(i);
				DiscussionItem topic = getTopic(state.getTopic());
				if (topic != null) {
					// update topic
					topic.applyState(state);
				} else {
					// this one is new, so add...
					topic = DiscussionItem.fromState(state);
					topics.put(topic.getTopicRef(), topic);
				}
				
				// own states without last user and data are dropped
				if ((state.getLastUser() == null) && (state.getUser().equals(userKey)) && (state.getData() == null)) {
					topics.remove(topic.getTopicRef());
				}
			}
		}
		
		if (loadedPromises != null) {
			// apply shown update from published promises
			for (long i = 0; i < loadedPromises.size(); i++) {
				DiscussionShown shown = (DiscussionShown)loadedPromises.get(i);
				DiscussionItem topic = getTopic(shown.getTopic());
				if (topic != null) {
					// update topic
					topic.applyShown(shown);
				}
			}
		}
		
		if (loadedTopics != null) {
			// apply the loaded topic...
			for (long i = 0; i < loadedTopics.size(); i++) {
				DiscussionItem updatedItem = getTopic(((TopicDetail)loadedTopics.get(i)).getTopicRef());
				if (updatedItem != null) {
					// apply loaded (and cached) data...
					updatedItem.applyTopic((TopicDetail)loadedTopics.get(i));
				}
			}
		}

		// clear?
		if (clear) {
			topics.clear();
		}
		
		// updated since-id...
		if (topics.size() > 0) {
			// Takes the first entry's last id as the next since-tag.
			since = ((DiscussionItem)topics.valueAt(0)).getLastId();
		}
		
		// notify pending callbacks
		ObjectList callbacksList;
		// Clearing pendingCallbacks here lets the next refresh or startLoad begin a new load.
		synchronized (lock) {
			callbacksList = pendingCallbacks;
			pendingCallbacks = null;
			lastLoaded = CalendarTime.now();
			loadFailed = false;
		}
		if (callbacksList != null) {
			for (int i = 0; i < callbacksList.size(); i++) {
				VoidCallback callback = (VoidCallback)callbacksList.get(i);
				callback.succeed();
			}
		}
	}
	
	public DiscussionItem getTopic(TopicId topicId) {
		RenderThreadCheck.check();
		return (DiscussionItem)topics.get(topicId);
	}
	
	public DiscussionItem getUserTopic(UserId userId) {
		RenderThreadCheck.check();
		for (int i = 0; i < topics.size(); i++) {
			DiscussionItem topic = (DiscussionItem)topics.valueAt(i);
			if (topic.getTopicRef().getType() == TopicType.USER) {
				if (userId.equals(topic.getFirstNote().getUser())) {
					return topic;
				}
			}
		}
		return null;
	}
	
	public DiscussionItem getTopicAt(long i) {
		RenderThreadCheck.check();
		return (DiscussionItem)topics.valueAt((int)i);
	}
	
	public long getTopicCount() {
		RenderThreadCheck.check();
		return topics.size();
	}
	
	/**
	 * Counts topics where both isShownFlag and isUnread are false.
	 */
	public long countActive() {
		RenderThreadCheck.check();
		int result = 0;
		for (int i = 0; i < topics.size(); i++) {
			if ((!((DiscussionItem)topics.valueAt(i)).isShownFlag()) && (!((DiscussionItem)topics.valueAt(i)).isUnread())) {
				result++;
			}
		}
		return result;
	}

	/**
	 * Sums getShownTime of topics whose isShownFlag is false.
	 */
	public long getTotalSize() {
		RenderThreadCheck.check();
		int sizeInBytes = 0;
		for (int i = 0; i < topics.size(); i++) {
			if (!((DiscussionItem)topics.valueAt(i)).isShownFlag()) {
				sizeInBytes += ((DiscussionItem)topics.valueAt(i)).getShownTime();
			}
		}
		return sizeInBytes;
	}

	/**
	 * Skips topics without a last id, and skips the server call when the flag already matches.
	 */
	public void setTopicFlag(TopicId topicRef, boolean hidden) {
		DiscussionItem topic = this.getTopic(topicRef);
		// do updates only for valid (and all possibly valid) topics
		if (topic != null && topic.getLastId() != null) {
			//callback notification only on change
			if (hidden != topic.isUnread())
				setTopicHidden(VoidCallback.EMPTY, topicRef, hidden);
		}
	}
	
	public void reloadTopic(TopicId topicRef) {
		DiscussionItem topic = this.getTopic(topicRef);
		// do updates only if there are unseen items
		if (topic != null && topic.hasUnseen()) {
			// Sends the full shown time, which updateTopicTime subtracts, so the local value drops
			// by that amount.
			updateTopicTime(VoidCallback.EMPTY, topicRef, topic.getLastId(), topic.getShownTime());
		}
	}
	
	public FolderCache getTopicView(TopicId topicRef) {
		return new FolderCache(this, topicRef);
	}
	
	public void loadUserTopic(Callback callback, UserId userId) {
		findOrLoadUserTopic(
			new UserTopicListener(this, userId, callback),
			userId
		);
	}

	/**
	 * The parameter shadows the field; the 30-day default applies only to this call and does not
	 * change the cache's since-tag.
	 */
	void loadTopic(Callback callback, TopicId topicRef, DiscussionId since) {
		// default to the last 30 days
		if (since == null) {
			since = DiscussionId.fromId(MathUtil.max(1, CalendarTime.now() - 2592000000L));
		}
		
		getContext().syncEntries(
			new TopicLoadListener(this, topicRef, callback),
			0, 50, topicRef, since
		);
	}
	
	/**
	 * A cache hit answers synchronously; otherwise the server is asked and the callback receives
	 * its result.
	 */
	private void findOrLoadUserTopic(Callback callback, UserId userId) {
		RenderThreadCheck.check();
		// --- check topic cache first ---
		for (int i = 0; i < topics.size(); i++) {
			DiscussionItem topic = (DiscussionItem)topics.valueAt(i);
			if (topic.getTopicRef().getType() == TopicType.USER) {
				if (userId.equals(topic.getFirstNote().getUser())) {
					// topic exists, check ok!
					callback.succeed(topic.getTopicRef());
					return;
				}
			}
		}
		
		// --- if not existing in cache, check against server... ---
		getContext().loadCounts(
			callback,
			userKey, userId
		);
	}
	
	final void searchTopics(Callback callback, final TopicId parentRef, InviteType inviteType, String search, Picture2 picture, Picture2 filter) {
        getContext().searchEntries(
        	new TopicStateListener(this, callback),
        	parentRef, userKey, getAccountKey(), inviteType, search, picture, filter
        );
	}
	
	final void listTopics(Callback callback, TopicId parentRef, String search, Picture2 picture, Picture2 filter) {
		getContext().listEntries(
			new TopicListener(this, callback),
			parentRef, userKey, getAccountKey(), search, picture, filter
		);
	}
	
	void runTopicLoad(final VoidCallback callback, DiscussionId since) {
		getContext().loadEntry(callback, since);
	}

	/**
	 * Applies the flag locally before the server answers; ApplyTask restores oldFlag on failure.
	 * Throws if the topic is not cached.
	 */
	private void setTopicHidden(VoidCallback callback, final TopicId topicRef, boolean flag) {
		RenderThreadCheck.check();
		final DiscussionItem topic = this.getTopic(topicRef);
		// keep old value for rollback
		final boolean oldFlag = topic.isUnread();
		topic.setUnread(flag);
		getContext().refreshFolder(
			new ApplyTask(this, callback, topic, oldFlag),
			topicRef, this.userKey, flag
		);
	}
	
	private void updateTopicTime(VoidCallback callback,final TopicId topicRef, DiscussionId lastId, long shownTime) {
		RenderThreadCheck.check();
		final DiscussionItem topic = this.getTopic(topicRef);
		topic.setShownId(lastId);
		topic.setShownTime(topic.getShownTime() - shownTime);// deduct the shown time from total
		getContext().refreshFolderRange(
			new NotifyTask(this, callback),
			topicRef, this.userKey, this.getAccountKey(), lastId, shownTime
		);
	}

	@Override
	public CachedNetwork getNetwork() {
		return getContext();
	}

}
