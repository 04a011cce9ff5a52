package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.InviteType;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.discovery.NetworkDiscovery;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.discovery.Service;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.network.CachedNetwork;

/**
 * The mail (discussion) service: holds one TopicCache per user and forwards the remote operations
 * the caches use to its client.
 */
public final class MailService extends CachedNetwork {

	public static final Service MAIL_NAME = new Service("mail");

	/**
	 * One cache per user, created on demand.
	 */
	private final OrderedMap caches = new OrderedMap(4);

	private MailService(UserManager host, MailOperations delegate) {
		super(host, delegate);
	}

	/**
	 * Looks up the rota registered under the "mail" service key.
	 */
	public static MailService createFromAccount(UserManager host, NetworkDiscovery discovery) {
		return create(host, discovery.getDiscovery().get(MAIL_NAME));
	}

	public static MailService create(UserManager host, Rota rota) {
		return new MailService(host, MailClient.create(rota, "mail", rota.getSalt(), host));
	}

	/**
	 * Shutdown hook of the network managers; nothing to release.
	 */
	public void dispose() {
		// nothing to do
	}

	@Override
	protected MailOperations getDelegate() {
		return (MailOperations)super.getDelegate();
	}

	/**
	 * Returns the cache of the account currently logged in to.
	 */
	public TopicCache getDefaultAccountCache() {
		return getCacheFor(getAccount());
	}

	/**
	 * Lazily creates the cache of the given user; repeated calls return the same instance.
	 */
	public TopicCache getCacheFor(UserId user) {
		TopicCache cache = (TopicCache)caches.get(user);
		if (cache == null) {
			cache = new TopicCache(this, user);
			caches.put(user, cache);
		}
		return cache;
	}

	public void loadUnreadCount(Callback callback, UserId user) {
		getDelegate().loadUnreadCount(callback, user);
	}

	void indexRange(Callback callback, long offset, long limit, UserId user, DiscussionId since) {
		getDelegate().indexRange(callback, offset, limit, user, since);
	}

	void syncFolder(Callback callback, long offset, long limit, AccountKey root, UserId user, DiscussionId since, TopicId parent) {
		getDelegate().syncFolder(callback, offset, limit, root, user, since, parent);
	}

	void syncEntries(Callback callback, long offset, long limit, TopicId topic, DiscussionId since) {
		getDelegate().syncEntries(callback, offset, limit, topic, since);
	}

	void loadCounts(Callback callback, UserId user, UserId other) {
		getDelegate().loadCounts(callback, user, other);
	}

	void searchEntries(Callback callback, TopicId parent, UserId user, AccountKey root, InviteType inviteType, String text, Picture2 picture, Picture2 filter) {
		getDelegate().searchEntries(callback, parent, user, root, inviteType, text, picture, filter);
	}

	void listEntries(Callback callback, TopicId parent, UserId user, AccountKey root, String text, Picture2 picture, Picture2 filter) {
		getDelegate().listEntries(callback, parent, user, root, text, picture, filter);
	}

	void loadEntry(VoidCallback callback, DiscussionId since) {
		getDelegate().loadEntry(callback, since);
	}

	void refreshFolder(VoidCallback callback, TopicId topic, UserId user, boolean flag) {
		getDelegate().refreshFolder(callback, topic, user, flag);
	}

	void refreshFolderRange(VoidCallback callback, TopicId topic, UserId user, AccountKey root, DiscussionId lastId, long shownTime) {
		getDelegate().refreshFolderRange(callback, topic, user, root, lastId, shownTime);
	}

	void storeEntries(Callback callback, KeyList topics) {
		getDelegate().storeEntries(callback, topics);
	}

	void indexEntriesFrom(Callback callback, long offset, long limit, KeyList topics) {
		getDelegate().indexEntriesFrom(callback, offset, limit, topics);
	}

	void removeFolder(Callback callback, TopicId topic) {
		getDelegate().removeFolder(callback, topic);
	}

	void indexEntries(Callback callback, long offset, long limit, TopicId topic) {
		getDelegate().indexEntries(callback, offset, limit, topic);
	}

	void loadEntries(Callback callback, TopicId topic, UserId user) {
		getDelegate().loadEntries(callback, topic, user);
	}

}
