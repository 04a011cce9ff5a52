package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.boot.bitmap.Drawable;
import com.elvovex.lib.boot.refs.RefCounted;
import com.elvovex.lib.ui.layout.skin.attribute.View;

/*
 * Represents icons that are shown on the result page.
 */
public final class IconSet implements RefCounted {

	private Drawable normalIcon;
	private View style;
	private Drawable activeIcon;
	private Drawable disabledIcon;

	public IconSet(Drawable normalIcon, View style, Drawable activeIcon, Drawable disabledIcon) {
		this.normalIcon = normalIcon;
		this.style = style;
		this.activeIcon = activeIcon;
		this.disabledIcon = disabledIcon;
	}

	public Drawable getNormalIcon() {
		return normalIcon;
	}

	public View getStyle() {
		return this.style;
	}

	public Drawable getActiveIcon() {
		return activeIcon;
	}

	public Drawable getDisabledIcon() {
		return disabledIcon;
	}

	@Override
	public void acquire() {
		if (normalIcon != null) normalIcon.acquire();
		if (activeIcon != null) activeIcon.acquire();
		if (disabledIcon != null) disabledIcon.acquire();
	}

	@Override
	public void release() {
		if (normalIcon != null) normalIcon.release();
		if (activeIcon != null) activeIcon.release();
		if (disabledIcon != null) disabledIcon.release();
	}

	
}
