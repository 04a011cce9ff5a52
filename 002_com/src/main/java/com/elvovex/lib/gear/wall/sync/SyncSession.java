package com.elvovex.lib.gear.wall.sync;

import com.elvovex.lib.core.net.session.SessionBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.access.AccessRights;
import com.elvovex.lib.gear.social.wall.WallItem;
import com.elvovex.lib.gear.social.wall.WallMarker;
import com.elvovex.lib.gear.b.h.cache.UserManager;

/**
 * Session that receives the items of a wall.
 */
public abstract class SyncSession extends SessionBase {

	/**
	 * Shared type used by the registry to create sessions, and returned by every provider of this
	 * type.
	 */
	public static final ViewKey TYPE = new SyncSessionType();


	/**
	 * Use the type to create a session.
	 */
	protected SyncSession(ViewCache host) {
		// Protected so sessions come only from the type's provider, never by direct construction.
		super(host);
	}


	/**
	 * Sets the observer.
	 */
	public abstract void setObserver(SyncObserver observer);

	/**
	 * Starts receiving items.
	 */
	public abstract void start(WallItem item, boolean after, Account rootAccount, AccessRights cutoff, boolean graphMode, boolean offset);

	/**
	 * Sets the wall marker.
	 */
	public abstract void setConnection(WallMarker marker);

	/**
	 * Closes the session.
	 */
	public abstract void close();

	/**
	 * Resets the session.
	 */
	public abstract void reset();

	/**
	 * Sets the user manager used as filter.
	 */
	public abstract void setFilter(UserManager filter);


}
