package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.InviteType;
import com.elvovex.lib.gear.chat.TopicId;

/**
 * The client-side interface of the remote mail (discussion) operations, as MailService calls them.
 */
public interface MailOperations extends LongCallback {

	public void indexRange(Callback callback, long offset, long limit, UserId user, DiscussionId since);

	public void syncFolder(Callback callback, long offset, long limit, AccountKey root, UserId user, DiscussionId since, TopicId parent);

	public void syncEntries(Callback callback, long offset, long limit, TopicId topic, DiscussionId since);

	public void loadCounts(Callback callback, UserId user, UserId other);

	public void searchEntries(Callback callback, TopicId parent, UserId user, AccountKey root, InviteType inviteType, String text, Picture2 picture, Picture2 filter);

	public void listEntries(Callback callback, TopicId parent, UserId user, AccountKey root, String text, Picture2 picture, Picture2 filter);

	public void loadEntry(VoidCallback callback, DiscussionId since);

	public void refreshFolder(VoidCallback callback, TopicId topic, UserId user, boolean flag);

	public void refreshFolderRange(VoidCallback callback, TopicId topic, UserId user, AccountKey root, DiscussionId lastId, long shownTime);

	public void storeEntries(Callback callback, KeyList topics);

	public void indexEntriesFrom(Callback callback, long offset, long limit, KeyList topics);

	public void removeFolder(Callback callback, TopicId topic);

	public void indexEntries(Callback callback, long offset, long limit, TopicId topic);

	public void loadEntries(Callback callback, TopicId topic, UserId user);

	/**
	 * Answers the number of unread entries of the user (a Long).
	 */
	public void loadUnreadCount(Callback callback, UserId user);

}
