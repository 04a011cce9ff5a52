/*
 * Builds icon drawables from regions of the shared sheet returned by Canvas.iconSheet(), creating
 * a new drawable on every call with nothing cached. All regions lie on the sheet's top row (y =
 * 0), and most are 32 or 34 pixels wide and laid out at a 34 pixel step; for example icon05 is at
 * x 69, icon06 at 103 and icon07 at 137. The buttonIcon methods also wrap their region in a
 * PaddedDrawable, while the iconNN methods return the bare region.
 */
package com.elrefen.app.ui.settlement;

import com.elrefen.app.core.view.Canvas;
import com.elvovex.lib.base.graphics.drawable.Drawable;
import com.elvovex.lib.render.decorator.ImageRegionDrawable;
import com.elvovex.lib.base.graphics.render.decorator.PaddedDrawable;

public final class MapIcons {

	/**
	 * This is the 34x32 region at the sheet's origin, padded with the values 5, 0, 5, 0 that
	 * buttonIcon02 to buttonIcon04 also use, so changing them here alone makes this icon's bounds
	 * differ from its siblings.
	 */
	public static final Drawable buttonIcon01() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 0, 0, 34, 32), 5, 0, 5, 0);
	}

	public static Drawable buttonIcon02() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 306, 0, 34, 32), 5, 0, 5, 0);
	}

	public static Drawable buttonIcon03() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 34, 0, 34, 32), 5, 0, 5, 0);
	}

	public static Drawable buttonIcon04() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 340, 0, 34, 32), 5, 0, 5, 0);
	}

	public static Drawable icon05() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 69, 0, 32, 32);
	}

	public static Drawable icon06() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 103, 0, 32, 32);
	}

	public static Drawable icon07() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 137, 0, 32, 32);
	}

	public static Drawable icon08() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 171, 0, 32, 32);
	}

	public static Drawable icon09() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 205, 0, 32, 32);
	}

	public static Drawable icon10() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 239, 0, 32, 32);
	}

	public static Drawable icon11() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 273, 0, 32, 32);
	}

	public static Drawable icon12() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 888, 0, 34, 32);
	}

	public static Drawable icon13() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 375, 0, 32, 32);
	}

	public static Drawable icon14() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 409, 0, 32, 32);
	}

	public static Drawable icon15() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 443, 0, 32, 32);
	}

	public static Drawable icon16() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 477, 0, 32, 32);
	}

	public static Drawable icon17() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 693, 0, 32, 32);
	}

	/**
	 * These regions are 34 pixels tall and 36 or 38 wide. buttonIcon18 and buttonIcon19 use 6 as
	 * the first padding value, where buttonIcon20 and buttonIcon21 use 5.
	 */
	public static Drawable buttonIcon18() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 510, 0, 36, 34), 6, 0, 5, 0);
	}

	public static Drawable buttonIcon19() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 546, 0, 38, 34), 6, 0, 5, 0);
	}

	public static Drawable buttonIcon20() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 584, 0, 36, 34), 5, 0, 5, 0);
	}

	public static Drawable buttonIcon21() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 620, 0, 38, 34), 5, 0, 5, 0);
	}

	public static Drawable icon22() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 659, 0, 32, 32);
	}

	/**
	 * These four 31x31 regions sit side by side at x 726, 757, 788 and 819, each 31 pixels after
	 * the last. All four take 1 and -1 as their first and third padding values instead of the 5
	 * used above.
	 */
	public static Drawable buttonIcon23() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 726, 0, 31, 31), 1, 0, -1, 0);
	}

	public static Drawable buttonIcon24() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 757, 0, 31, 31), 1, 0, -1, 0);
	}

	public static Drawable buttonIcon25() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 788, 0, 31, 31), 1, 0, -1, 0);
	}

	public static Drawable buttonIcon26() {
		return new PaddedDrawable(new ImageRegionDrawable(Canvas.iconSheet(), 819, 0, 31, 31), 1, 0, -1, 0);
	}

	/**
	 * icon27 is 38 wide, so the next region on the row, icon12, starts at 888 = 850 + 38.
	 */
	public static Drawable icon27() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 850, 0, 38, 32);
	}

	public static Drawable icon28() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 921, 0, 31, 32);
	}

	public static Drawable icon29() {
		return new ImageRegionDrawable(Canvas.iconSheet(), 953, 0, 32, 32);
	}
}
