package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.Listing;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * An UI component that lists avatars that can be selected by the user.
 */
public abstract class AvatarGenerator extends ViewHost {
	
	/**
	 * One shared key for resolving generators; AvatarGeneratorFactoryProvider returns this same
	 * instance from getKey.
	 */
	public static final ViewKey descriptor = new AvatarGeneratorDescriptor();
	
	protected AvatarGenerator(ViewCache cache) {
		super(cache);
	}
	
	/**
	 * Sets the listener that gets invoked when a user selected an avatar.
	 */
	public abstract void setListener(AvatarChangeListener listener);
	
	/**
	 * Adds an avatar to the list.
	 */
	public abstract void addAvatar(Listing listing, boolean select);
	
	/**
	 * Clears all added avatars.
	 */
	public abstract void clear();
	
}
