/*
 * Derives menu layout sizes from the root layer's size and the item count of the MenuScreenBase.
 * While enabled is false every method returns a fixed fallback: expanded, height 280, spacing 60
 * per item, offset 0. When true, compact mode applies when the root layer is at least 1024 wide or
 * under 770 high.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.gear.app.GameClient;

final class LayoutState {
	
	LayoutState(MenuScreen2 menu, MenuScreenBase info) {
		this.menu = menu;
		this.info = info;
	}

    final boolean isCompact() {
        return this.enabled ? this.menu.rootLayer.getWidth() >= 1024 || this.menu.rootLayer.getHeight() < 770 : false;
    }
    
    final boolean isExpanded() {
        return this.enabled ? this.isCompact() : true;
    }

    final int getHeight() {
        return this.enabled ? (this.isCompact() ? 224 : this.getPanelHeight()) : 280;
    }
    
    final int getSpacing() {
        // Non-compact spacing is 60 * (1 + max(0, n - 2) / 2) with integer division, so 5 items
        // give 60 * (1 + 1) = 120.
        return this.enabled ? (this.isCompact() ? 60 * this.info.items.size() : (60 * (1 + MathUtil.max(0, this.info.items.size() - 2) / 2))) : 60 * this.info.items.size();
    }
    
    final int getOffset() {
        return this.enabled ? (this.isCompact() ? 50 : 50 + this.getSpacing()) : 0;
    }

    final int getPanelHeight() {
        return this.enabled ? (this.isWide() ? 800 : 520) : 0;
    }
    
    final boolean isWide() {
        // Compact mode takes 224 px from the width before testing for 800.
        return this.enabled ? this.menu.rootLayer.getWidth() - (this.isCompact() ? 224 : 0) >= 800 : false;
    }

    final int getTopPadding() {
        return this.enabled ? (GameClient.getGame().getState().isVisible() ? 30 : 0) : 0;
    }

    boolean enabled;
	
    final MenuScreen2 menu;
    final MenuScreenBase info;
	
}
