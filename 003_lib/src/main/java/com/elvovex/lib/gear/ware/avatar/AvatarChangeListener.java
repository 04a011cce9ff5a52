package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.gear.ware.image.IdolProperty;

/**
 * An avatar callback listener.
 */
public interface AvatarChangeListener {
	
	/**
	 * Will get invoked when an avatar has been selected.
	 */
	public void onAvatar(IdolProperty idol);
	
}
