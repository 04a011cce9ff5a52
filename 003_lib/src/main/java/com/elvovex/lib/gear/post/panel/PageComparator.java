/*
 * Orders tab components, each cast to WallView, by their page: locked pages come before open ones,
 * locked pages sort by ascending expiry, and open pages sort by the resource of their page key.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.elvovex.lib.gear.cache.page2.PageInfo;

class PageComparator implements ChildOrder {

	@Override
	public Ordering order(Component a, Component b) {
		PageInfo pagei1 = ((WallView)a).getPost();
		PageInfo pagei2 = ((WallView)b).getPost();
		
		// locked pages come first
		if(pagei1.isLocked() != pagei2.isLocked()) {
			return pagei1.isLocked() ? Ordering.A_BEFORE_B : Ordering.B_BEFORE_A;
		}

		// locked pages by expiry - earlier first
		// open pages by page key
		if(pagei1.isLocked()) {
			if(pagei1.getExpiry().equals(pagei2.getExpiry())) {
				return Ordering.EQUAL;
			} else if(pagei1.getExpiry().isLessThan(pagei2.getExpiry())) {
				return Ordering.A_BEFORE_B;
			} else {
				return Ordering.B_BEFORE_A;
			}
		} else {
			if(pagei1.getKey10().equals(pagei2.getKey10())) {
				return Ordering.EQUAL;
			} else if(pagei2.getKey10().getResource().isAfter(pagei1.getKey10().getResource())) {
				return Ordering.A_BEFORE_B;
			} else {
				return Ordering.B_BEFORE_A;
			}
		}
	}

}
