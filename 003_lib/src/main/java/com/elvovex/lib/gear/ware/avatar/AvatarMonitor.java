package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.Listing;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * An UI component that displays or lists avatars that can be selected by a user.
 */
public abstract class AvatarMonitor extends ViewHost {
	
	/**
	 * Shared key for resolving monitors; AvatarMonitorFactoryProvider returns this same instance.
	 */
	public static final ViewKey descriptor = new AvatarMonitorDescriptor();
	
	protected AvatarMonitor(ViewCache cache) {
		super(cache);
	}
	
	/**
	 * Sets the listener that gets invoked when a user selects an avatar.
	 */
	public abstract void setListener(AvatarMonitorListener listener);
	
	/**
	 * Sets the loading state. The AvatarMonitor can show a loading state or show the
	 * avatars.
	 */
	public abstract void setLoading(boolean loading);
	
	/**
	 * Adds an avatar to the list.
	 */
	public abstract void addAvatar(Listing listing, boolean select);
	
	/**
	 * Clears all added avatars.
	 */
	public abstract void clear();
	
}
