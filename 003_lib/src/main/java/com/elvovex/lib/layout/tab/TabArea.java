/*
 * Copies TabAreaParams into package fields and serves them as a Style. getGroupStyle wraps this
 * object in a new TabAreaLayout, whose refresh places the tabs from the gap fields and size, and
 * onItemAction paints the content frame. Because size is read live, setSize changes later
 * refreshes. onLayoutChanged must run before onItemAction.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.RadioGroup;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.base.gui.toolkit.style.control.GroupStyle;
import com.elvovex.lib.base.gui.toolkit.style.control.ItemStyle;
import com.elvovex.lib.base.gui.toolkit.style.control.Style;

/* Style for a tab area: a row of tab buttons above a content frame. */
public class TabArea implements Style {

	public TabArea(ViewFactory factory) {
		this((TabAreaParams)factory.find(TYPE));
	}

	public TabArea(TabAreaParams params) {
		leftGap = params.top;
	    gap = params.left;
	    topGap = params.lapX;
	    bottomGap = params.lapWidth;
	    rightGap = params.lapY;
	    sizing = params.buttonPadding;
	    size = params.buttonMinimum;
	    backgroundSpec = params.buttonGapping;
	    viewSpec = params.buttonFont;
	    // A non-null text style wraps the font through CachedText.create; a null one leaves the
	    // plain font, so both font fields can end up as the same renderer.
	    activeFont = params.buttonFontColor!=null ? CachedText.create(params.buttonFontStyle, params.buttonFontColor) : params.buttonFontStyle;
	    inactiveFont = params.buttonFontColorDisabled!=null ? CachedText.create(params.buttonFontStyle, params.buttonFontColorDisabled) : params.buttonFontStyle;
	    align = params.buttonAlign;
	    offsets[0] = params.buttonOffset;
	    offsets[1] = params.buttonOffsetRollover;
	    offsets[2] = params.pressedOffset;
	    offsets[3] = params.disabledOffset;
	    colors[0] = params.normalView;
	    colors[1] = params.rolloverView;
	    colors[2] = params.pressedFontView;
	    colors[3] = params.contentFontView;
	    views[0] = params.normalSurface;
	    views[1] = params.pressedView;
	    views[2] = params.disabledView;
	    contentView = params.contentBackground;
	    contentArea = params.tabBackground;
	}
	
	public static final ComponentKey TYPE = new ComponentKey();

	/**
	 * Left edge of the first tab; refresh puts tab i at leftGap + i*(size.x - overlap).
	 */
	final int leftGap;
	/**
	 * Usual overlap: with leftGap 4, size.x 80 and gap 6, tab 1 sits at x 78 and every tab is 86
	 * wide.
	 */
	final int gap;
	/**
	 * Overlap used instead of gap when the bar width is at most bottomGap.
	 */
	final int topGap;
	final int bottomGap;
	/**
	 * Added to each tab's height, so the tabs reach rightGap past size.y, where the content frame
	 * begins.
	 */
	final int rightGap;

	final Insets sizing;
	/**
	 * Not final because setSize swaps its width, e.g. (80, 40) becomes (120, 40) after
	 * setSize(120).
	 */
	Point2 size;
	final Spacing backgroundSpec;
	final Audio viewSpec;
	final TextRenderer activeFont;
	final TextRenderer inactiveFont;
	final TextAlignment align;

	final int[] offsets = new int[4];
	final Offset[] colors = new Offset[4];
	/**
	 * Holds three entries, the button_view slices 0, 1 and 2 from TabAreaParams.create; offsets
	 * and colors follow the n, r, p, d order of create.
	 */
	final Surface[] views = new Surface[3];
	
	final Surface contentView;
	private final Surface contentArea;

	public void setTabBar(RadioGroup tabBar) {
		this.layoutCache = tabBar;
	}
	private RadioGroup layoutCache;

	public void setSize(int width) {
		this.size = Point2.of(width, this.size.getY());
	}

	@Override
	public ItemStyle getItemStyle() {
		return new TextItem(this);
	}

	@Override
	public int getPaddingBottom() {
		return 0;
	}

	@Override
	public int getPaddingRight() {
		return 0;
	}

	@Override
	public int getPaddingTop() {
		// Only the top padding is used, so the content starts below the row of tabs, which is
		// size.y tall (the content frame is drawn from there).
		return size.getY();
	}

	@Override
	public int getPaddingLeft() {
		return 0;
	}

	@Override
	public GroupStyle getGroupStyle() {
		return new TabAreaLayout(this);
	}

	@Override
	public final int getMinWidth() {
		return 0;
	}

	@Override
	public final int getMinWidth(int index) {
		return 0;
	}

	@Override
	public final int getMinHeight() {
		return 0;
	}

	@Override
	public final int getMinHeight(int index) {
		return 0;
	}

	@Override
	public void onItemAction(Renderer at) {
		// draw the content frame
		int x = 0;
		int y = size.getY();
		int width = layoutCache.getWidth();
		// A bar 300 tall with size.y 40 gives a frame 260 tall at y 40; a bar shorter than size.y
		// gives a negative height.
		int height = layoutCache.getHeight() - size.getY();
		long time = at.getMillis();
		contentArea.draw(at, x, y, width, height, time);
	}
	
	@Override
	public void setHighlight(Renderer at) {
		// ignore
	}

	@Override
	public void onLayoutChanged(Widget tabBar) {
		setTabBar((RadioGroup) tabBar);
	}

}
