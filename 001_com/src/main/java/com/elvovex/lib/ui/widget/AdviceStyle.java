package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.media.bitmap.Drawable;
import com.elvovex.lib.boot.media.bitmap.archive.ArchiveFile;
import com.elvovex.lib.core.anim.sprite.Sprite;
import com.elvovex.lib.ui.draw.ElementFactory;
import com.elvovex.lib.core.draw.align.Alignment;
import com.elvovex.lib.core.draw.font.Font;
import com.elvovex.lib.ui.skin.Appearance;
import com.elvovex.lib.ui.skin.Key;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.core.ui.skin.size.Padding;
import com.elvovex.lib.core.ui.skin.size.View;
import com.elvovex.lib.util.Attributes2;

/**
 * The style collects the type of appearance for advices.
 */
public class AdviceStyle implements Appearance {

	/** If true the advice will pulsate. */
	final boolean pulsating;

    /** If true the advice will flash. */
    final boolean flashing;

	/** Font for text display. */
	final Font font;

	/** Text color. */
	final int fontColor;

	/** The advice width. */
	final int width;

	// *** View style elements ***

	/** Default view. */
	final Drawable view;

	/** Default view padding. */
	final Padding viewPadding;

    /** Default view north-left drawable. */
    final Drawable viewNl;

    /** Default view north-left drawable padding. */
    final Padding viewNlPadding;

    /** Default view north-left drawable offset. */
    final View viewNlOffset;

    /** Default view north-right drawable. */
    final Drawable viewNr;

    /** Default view north-right drawable padding. */
    final Padding viewNrPadding;

    /** Default view north-right drawable offset. */
    final View viewNrOffset;

    /** Default view south-left drawable. */
    final Drawable viewSl;

    /** Default view south-left drawable padding. */
    final Padding viewSlPadding;

    /** Default view south-left drawable offset. */
    final View viewSlOffset;

    /** Default view south-right drawable. */
    final Drawable viewSr;

    /** Default view south-right drawable padding. */
    final Padding viewSrPadding;

    /** Default view south-right drawable offset. */
    final View viewSrOffset;

    /** Default view east-top drawable. */
    final Drawable viewEt;

    /** Default view east-top drawable padding. */
    final Padding viewEtPadding;

    /** Default view east-top drawable offset. */
    final View viewEtOffset;

    /** Default view east-bottom drawable. */
    final Drawable viewEb;

    /** Default view east-bottom drawable padding. */
    final Padding viewEbPadding;

    /** Default view east-bottom drawable offset. */
    final View viewEbOffset;

    /** Default view west-top drawable. */
    final Drawable viewWt;

    /** Default view west-top drawable padding. */
    final Padding viewWtPadding;

    /** Default view west-top drawable offset. */
    final View viewWtOffset;

    /** Default view west-bottom drawable. */
    final Drawable viewWb;

    /** Default view west-bottom drawable padding. */
    final Padding viewWbPadding;

    /** Default view west-bottom drawable offset. */
    final View viewWbOffset;

    /** Default view background drawable. */
    final Drawable viewBg;

    /** Default view background drawable padding. */
    final Padding viewBgPadding;

    // *** Other drawable elements ***

	final Drawable background;
	final Drawable sizedFrame;
    final Drawable rotated0;
    final Drawable rotated90;
    final Drawable rotated180;
    final Drawable rotated270;
 	
    /**
     * Values are stored as given without checks; the drawables and offsets may be null if the
     * factory returns null for a missing attribute.
     */
    public AdviceStyle(boolean pulsating, boolean flashing, Font font, int fontColor, int width, Drawable view, Padding viewPadding, Drawable viewNl, Padding viewNlPadding, View viewNlOffset, Drawable viewNr, Padding viewNrPadding, View viewNrOffset, Drawable viewSl, Padding viewSlPadding, View viewSlOffset, Drawable viewSr, Padding viewSrPadding, View viewSrOffset, Drawable viewEt, Padding viewEtPadding, View viewEtOffset, Drawable viewEb, Padding viewEbPadding, View viewEbOffset, Drawable viewWt, Padding viewWtPadding, View viewWtOffset, Drawable viewWb, Padding viewWbPadding, View viewWbOffset, Drawable viewBg, Padding viewBgPadding, Drawable background, Drawable sizedFrame, Drawable rotated0, Drawable rotated90, Drawable rotated180, Drawable rotated270) {
        this.pulsating = pulsating;
        this.flashing = flashing;
		this.font = font;
		this.fontColor = fontColor;
		this.width = width;
		this.view = view;
		this.viewPadding = viewPadding;
		this.viewNl = viewNl;
		this.viewNlPadding = viewNlPadding;
		this.viewNlOffset = viewNlOffset;
		this.viewNr = viewNr;
		this.viewNrPadding = viewNrPadding;
		this.viewNrOffset = viewNrOffset;
		this.viewSl = viewSl;
		this.viewSlPadding = viewSlPadding;
		this.viewSlOffset = viewSlOffset;
		this.viewSr = viewSr;
		this.viewSrPadding = viewSrPadding;
		this.viewSrOffset = viewSrOffset;
		this.viewEt = viewEt;
		this.viewEtPadding = viewEtPadding;
		this.viewEtOffset = viewEtOffset;
		this.viewEb = viewEb;
		this.viewEbPadding = viewEbPadding;
		this.viewEbOffset = viewEbOffset;
		this.viewWt = viewWt;
		this.viewWtPadding = viewWtPadding;
		this.viewWtOffset = viewWtOffset;
		this.viewWb = viewWb;
		this.viewWbPadding = viewWbPadding;
		this.viewWbOffset = viewWbOffset;
		this.viewBg = viewBg;
		this.viewBgPadding = viewBgPadding;
		this.background = background;
		this.sizedFrame = sizedFrame;
		this.rotated0 = rotated0;
		this.rotated90 = rotated90;
		this.rotated180 = rotated180;
		this.rotated270 = rotated270;
	}

	/**
	 * The style is registered under the advice view key, so lookups by that key receive this
	 * style.
	 */
	@Override
	public final Key getType() {
		return AdviceView.styleKey;
	}
	
	/**
	 * The archive is split into 8 equal-width columns, each a full-height tile; for an archive 800
	 * pixels wide and 100 high, s is 100 and column 3 starts at x 300.
	 */
	public static AdviceStyle load(StyleFactory factory, Attributes2 atts, ArchiveFile arch, Drawable background) {
		// the archive holds 8 columns of equal width
		final int s = arch.getWidth() / 8;
		// Every region uses the full archive height, so the columns are single rows.
		final int d = arch.getHeight();
		// The sized frame is a timed sprite cut from column 6 with an 800 timing value.
		Sprite sizedFrame = com.elvovex.lib.core.anim.sprite.build.SpriteBuilder.createTimed(arch, 800, 6 * s, 0, s, d);
		// The rotated frame is a sequence of 8 frames starting at column 7, with a 600 timing
		// value; the four rotated drawables below all share this one sprite and differ only in
		// alignment.
		Sprite rotatedFrame = com.elvovex.lib.core.anim.sprite.build.SpriteBuilder.createSequence(arch, 8, 600, 0, 4, false, 7 * s, 0, s, d);
		// Paired corners share a column: north-left and north-right both use column 1, south-left
		// and south-right column 2, east-top and east-bottom column 3, west-top and west-bottom
		// column 4, and the view background column 5. Column 0 holds the plain view. Argument
		// order must match the constructor, since many neighbouring parameters share a type.
		return new AdviceStyle(
				atts.getBoolean("pulsating"),
				atts.getBoolean("flashing"),
				factory.getFont(atts.getString("advice_font"), atts.getString("advice_font_style")),
				factory.getColor(atts.getString("advice_font_color")),
				atts.getInt("advice_width"),
				factory.getRegionDrawable(arch, atts.getString("advice_view"), 0 * s, 0, s, d),
				factory.getPadding(atts.getString("advice_view_pad")),
				factory.getRegionDrawable(arch, atts.getString("advice_view_nl"), 1 * s, 0, s, d),
				factory.getPadding(atts.getString("advice_view_nl_pad")),
				factory.getOffset(atts.getString("advice_view_nl_off")),
				factory.getRegionDrawable(arch, atts.getString("advice_view_nr"), 1 * s, 0, s, d),
				factory.getPadding(atts.getString("advice_view_nr_pad")),
				factory.getOffset(atts.getString("advice_view_nr_off")),
				factory.getRegionDrawable(arch, atts.getString("advice_view_sl"), 2 * s, 0, s, d),
				factory.getPadding(atts.getString("advice_view_sl_pad")),
				factory.getOffset(atts.getString("advice_view_sl_off")),
				factory.getRegionDrawable(arch, atts.getString("advice_view_sr"), 2 * s, 0, s, d),
				factory.getPadding(atts.getString("advice_view_sr_pad")),
				factory.getOffset(atts.getString("advice_view_sr_off")),
				factory.getRegionDrawable(arch, atts.getString("advice_view_et"), 3 * s, 0, s, d),
				factory.getPadding(atts.getString("advice_view_et_pad")),
				factory.getOffset(atts.getString("advice_view_et_off")),
				factory.getRegionDrawable(arch, atts.getString("advice_view_eb"), 3 * s, 0, s, d),
				factory.getPadding(atts.getString("advice_view_eb_pad")),
				factory.getOffset(atts.getString("advice_view_eb_off")),
				factory.getRegionDrawable(arch, atts.getString("advice_view_wt"), 4 * s, 0, s, d),
				factory.getPadding(atts.getString("advice_view_wt_pad")),
				factory.getOffset(atts.getString("advice_view_wt_off")),
				factory.getRegionDrawable(arch, atts.getString("advice_view_wb"), 4 * s, 0, s, d),
				factory.getPadding(atts.getString("advice_view_wb_pad")),
				factory.getOffset(atts.getString("advice_view_wb_off")),
				factory.getRegionDrawable(arch, atts.getString("advice_view_bg"), 5 * s, 0, s, d),
				factory.getPadding(atts.getString("advice_view_bg_pad")),
				background,
				sizedFrame,
				ElementFactory.createAligned(rotatedFrame, Alignment.DEG_000),
				ElementFactory.createAligned(rotatedFrame, Alignment.DEG_090),
				ElementFactory.createAligned(rotatedFrame, Alignment.DEG_180),
				ElementFactory.createAligned(rotatedFrame, Alignment.DEG_270));
	}
	
}
