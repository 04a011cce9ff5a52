package com.elvovex.lib.gear.mail.cache;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.boot.page.Pages;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.RemoteSession;
import com.elvovex.lib.gear.chat.DiscussionId;
import com.elvovex.lib.gear.chat.InviteType;
import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.gear.discovery.Rota;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.AuthState;
import com.elvovex.lib.gear.keys.SecretKey;

/**
 * STAND-IN for the client of the game's mail server (its wire protocol is not in this tree).
 * Every operation fails its callback; nothing is sent.
 */
public final class MailClient extends RemoteSession implements MailOperations {

	public static MailClient create(Rota rota, String type, SecretKey apiKey, AuthState auth) {
		Pages pages = rota.request(type);
		return new MailClient(pages, apiKey, auth);
	}

	public MailClient(Pages pages, SecretKey apiKey, AuthState authState) {
		super(pages, apiKey, authState);
	}

	private static Exception unavailable() {
		return new UnsupportedOperationException("Mail server protocol not available (stand-in client).");
	}

	public void indexRange(Callback callback, long offset, long limit, UserId user, DiscussionId since) {
		callback.fail(unavailable());
	}

	public void syncFolder(Callback callback, long offset, long limit, AccountKey root, UserId user, DiscussionId since, TopicId parent) {
		callback.fail(unavailable());
	}

	public void syncEntries(Callback callback, long offset, long limit, TopicId topic, DiscussionId since) {
		callback.fail(unavailable());
	}

	public void loadCounts(Callback callback, UserId user, UserId other) {
		callback.fail(unavailable());
	}

	public void searchEntries(Callback callback, TopicId parent, UserId user, AccountKey root, InviteType inviteType, String text, Picture2 picture, Picture2 filter) {
		callback.fail(unavailable());
	}

	public void listEntries(Callback callback, TopicId parent, UserId user, AccountKey root, String text, Picture2 picture, Picture2 filter) {
		callback.fail(unavailable());
	}

	public void loadEntry(VoidCallback callback, DiscussionId since) {
		callback.fail(unavailable());
	}

	public void refreshFolder(VoidCallback callback, TopicId topic, UserId user, boolean flag) {
		callback.fail(unavailable());
	}

	public void refreshFolderRange(VoidCallback callback, TopicId topic, UserId user, AccountKey root, DiscussionId lastId, long shownTime) {
		callback.fail(unavailable());
	}

	public void storeEntries(Callback callback, KeyList topics) {
		callback.fail(unavailable());
	}

	public void indexEntriesFrom(Callback callback, long offset, long limit, KeyList topics) {
		callback.fail(unavailable());
	}

	public void removeFolder(Callback callback, TopicId topic) {
		callback.fail(unavailable());
	}

	public void indexEntries(Callback callback, long offset, long limit, TopicId topic) {
		callback.fail(unavailable());
	}

	public void loadEntries(Callback callback, TopicId topic, UserId user) {
		callback.fail(unavailable());
	}

	public void loadUnreadCount(Callback callback, UserId user) {
		callback.fail(unavailable());
	}

}
