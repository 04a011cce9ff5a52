/*
 * Holds the bitmaps drawn on the result page: a normal icon placed by a style offset, plus an
 * active and a disabled status icon. It shares their lifetime with the page through reference
 * counting, and retaining or releasing the set passes the call on to each surface it holds.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.ui.layout3.Offset;

/*
 * Represents icons that are shown on the result page.
 */
public final class IconSet implements RefCounted {

	/**
	 * Any of the three surfaces may be null; retain and release skip null ones, and the style
	 * offset is not reference counted.
	 */
	private Surface normalIcon;
	private Offset style;
	private Surface activeIcon;
	private Surface disabledIcon;

	public IconSet(Surface normalIcon, Offset style, Surface activeIcon, Surface disabledIcon) {
		this.normalIcon = normalIcon;
		this.style = style;
		this.activeIcon = activeIcon;
		this.disabledIcon = disabledIcon;
	}

	public Surface getNormalIcon() {
		return normalIcon;
	}

	/**
	 * PageMarker uses this offset's dx and dy as the position of the normal icon.
	 */
	public Offset getStyle() {
		return this.style;
	}

	public Surface getActiveIcon() {
		return activeIcon;
	}

	public Surface getDisabledIcon() {
		return disabledIcon;
	}

	/**
	 * Must be paired with release; LoadingPanel calls retain when it turns busy and release when
	 * it turns idle.
	 */
	@Override
	public void retain() {
		if (normalIcon != null) normalIcon.retain();
		if (activeIcon != null) activeIcon.retain();
		if (disabledIcon != null) disabledIcon.retain();
	}

	@Override
	public void release() {
		if (normalIcon != null) normalIcon.release();
		if (activeIcon != null) activeIcon.release();
		if (disabledIcon != null) disabledIcon.release();
	}

	
}
