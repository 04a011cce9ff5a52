package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.idol.IdolCache;
import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Abstract Avatar Selector
 */
public abstract class AvatarGeneratorsBase extends Painter {
	
	/**
	 * Shared key for resolving selector painters; the factory provider returns this same instance.
	 */
	public static final ViewKey descriptor = new AvatarGeneratorsDescriptor();
	
	protected AvatarGeneratorsBase(ViewCache cache) {
		super(cache);
	}
	
	/**
	 * Sets the listener that gets invoked when the user selected an avatar.
	 */
	public abstract void setListener(AvatarSelectionHandler listener);
	
	/**
	 * Sets the avatars to show when the user selects this component.
	 */
	public abstract void setAvatars(IdolCache avatars);
	
}
