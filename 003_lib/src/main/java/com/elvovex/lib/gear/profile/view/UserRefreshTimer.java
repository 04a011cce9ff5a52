/*
 * Root box of a row presenter. Each update re-applies the stored account and permissions before
 * updating the children, and this redraws only when the icon or alias references have changed.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.dialog.VerticalBox;

class UserRefreshTimer extends VerticalBox {

	final DefaultUserPresenter owner;
	
	UserRefreshTimer(DefaultUserPresenter owner, int size) {
		super(size);
		this.owner = owner;
	}
	
	@Override
	public void update(Clock clock) {
		//refresh ui upkeeper
		owner.setInfo(this.owner.selectedInfo, this.owner.selectedInfoKind);
		
		//call super
		super.update(clock);
	}
	
}
