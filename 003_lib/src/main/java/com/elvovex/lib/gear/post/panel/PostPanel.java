package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.account.Resolver;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.b.h.cache.UserManager;
import com.elvovex.lib.gear.cache.page2.PageInfo;
import com.elvovex.lib.gear.cache.page2.PageKey;
import com.elvovex.lib.gear.keys.Permissions;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Abstract view of a wall: the post input and the list of posts, driven by a WallController.
 */
public abstract class PostPanel extends ViewHost {

	/**
	 * Shared key under which post panels are registered and resolved.
	 */
	public static final ViewKey FACTORY = new PostPanelType();

	protected PostPanel(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(PostPanelCallback listener);

	/**
	 * The key of the wall shown (used for the post costs).
	 */
	public abstract void setItem(Key item);

	/**
	 * True shows the loading label, false the input and post list.
	 */
	public abstract void setPinned(boolean pinned);

	public abstract void bind(PageInfo post, boolean edit, boolean overwrite, boolean delete);

	public abstract void setStateWithFlag(PageKey page, boolean readOnly);

	public abstract void setDetails(PageKey page);

	public abstract void show();

	public abstract void hide();

	public abstract void refresh();

	/**
	 * The permissions held for the user, or null.
	 */
	public abstract Permissions createRow(UserId id);

	public abstract void setSort(Resolver sort);

	public abstract void update(Account user, Permissions profile, Account access);

	public abstract void setCallback(UserManager view);

}
