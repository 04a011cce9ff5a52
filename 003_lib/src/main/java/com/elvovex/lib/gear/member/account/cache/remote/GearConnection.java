package com.elvovex.lib.gear.member.account.cache.remote;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.boot.render.task.VoidCallback;
import com.elvovex.lib.base.format.contact.address.ContactInfo;
import com.elvovex.lib.gear.account.AccessRule;
import com.elvovex.lib.gear.account.AccountOwner;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.AccountContact;
import com.elvovex.lib.gear.account.Link;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.cache.file.LongCallback;
import com.elvovex.lib.gear.keys.AccountKey;
import com.elvovex.lib.gear.keys.Role;
import com.elvovex.lib.gear.member.account.AccountInfo;

/**
 * The connection to the user service (login, account updates, team joins), as UserManager calls
 * it. It also answers the login state of the connection (LongCallback).
 */
public interface GearConnection extends LongCallback {

	/** Finds a member by name; the callback gets its UserId. */
	public void findByName(Callback callback, String name);

	public void updateRecord(VoidCallback callback, Account record);

	public void updateLink(VoidCallback callback, Link link);

	public void updateSettings(VoidCallback callback, AccountContact preferences);

	/** Refreshes the logon with the given account key. */
	public void refresh(VoidCallback callback, AccountKey key, boolean reset);

	public void selectUser(VoidCallback callback, UserId user);

	public void updateContact(VoidCallback callback, String name, ContactInfo contact);

	public void loadAccount(Callback callback);

	public void updateCredentials(VoidCallback callback, String first, String second);

	public void resetCredentials(VoidCallback callback, String first, String second);

	/** Changes the password of the given user: the current password, then the new one. */
	public void changePassword(VoidCallback callback, String user, String password, String newPassword);

	/** Erases the given account for good. */
	public void eraseAccount(VoidCallback callback, UserId account);

	/** Sets a new password for the given platform login, proven by the platform's code. */
	public void setPassword(VoidCallback callback, Market market, String user, String code, String newPassword);

	/** Delays the next request by the given milliseconds. */
	public void delay(long milliSeconds);

	public void login(VoidCallback callback, String user, String password, boolean force);

	public void login(VoidCallback callback, Market market, String name, String phone, String challenge, boolean force);

	public void login(VoidCallback callback, String user, String password, String platform);

	public void login(VoidCallback callback, Market market, String name, String phone, String challenge);

	/** Logs the given user in (and joins the team of the token if required). */
	public void login(VoidCallback callback, String user, boolean quick, UserId token);

	/** Creates the team (character) of the given name for the logged in user. */
	public void createTeam(Callback callback, String name);

	/** Forgets the login. */
	public void clear();

	/** Joins the team in the given role (null: leaves it) with the given message. */
	public void join(VoidCallback callback, UserId team, UserId member, Role role, String message);

	public void join(VoidCallback callback, UserId team, UserId member, String message);

	public void join(VoidCallback callback, UserId team, UserId member);

	public void loadTeam(Callback callback);

	public void loadSettings(VoidCallback callback, AccessRule preferences);

	public void saveSettings(VoidCallback callback, AccessRule preferences);

	/** Deletes the access rule of the given account owner. */
	public void deleteRule(VoidCallback callback, AccountOwner target);

	public void loadRegistry(VoidCallback callback, AccountInfo info);

}
