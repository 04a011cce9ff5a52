/*
 * Supplies the owner's current picture surface, read anew on each get, to the clipboard action on
 * the button; it is null when no picture is shown.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.collection.ObjectSupplier;
import com.elvovex.lib.boot.bitmap.Surface;

class UserInfoDataSource implements ObjectSupplier {

	final UserInfoViewImpl owner;

	UserInfoDataSource(UserInfoViewImpl owner) {
		this.owner = owner;
	}

	public Surface getSurface() {
		return this.owner.picture;
	}

	@Override
	public Object get() {
		return getSurface();
	}

}
