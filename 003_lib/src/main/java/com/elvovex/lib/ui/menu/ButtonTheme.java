/*
 * Holds a menu's style values, copied once from a MenuLayout that is either passed in or looked up
 * from a ViewFactory under the shared defaults key. It passes itself to the MenuItemView,
 * MenuBackground and MenuDefaultView it creates for the content, footer and header slots.
 * Per-option values go into five-slot arrays filled in N, R, P, A, D order, so index i of margins,
 * textSizers, icons and borders comes from the same suffix. The minimum size is the stored minimum
 * point capped by the stored maximum bounds, whatever width or height is passed. The two drawing
 * callbacks do nothing.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.display.audio.Audio;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.buttons.ButtonPanel;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout2.Toolbar;
import com.elvovex.lib.ui.layout2.ToolbarItem;
import com.elvovex.lib.ui.layout2.ToolbarListener;
import com.elvovex.lib.ui.layout2.ToolbarSlot;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.a.e.text.TextRenderer;

public class ButtonTheme implements Toolbar {

	/**
	 * Shared key under which the factory constructor looks up its MenuLayout, so every theme built
	 * from a factory reads the same entry.
	 */
	public static final ComponentKey defaults = new ComponentKey();
	
	public ButtonTheme(final ViewFactory factory) {
		// The object found must be a MenuLayout or the cast throws ClassCastException; a null
		// result fails with NullPointerException in the delegated constructor.
		this((MenuLayout)factory.find(defaults));
	}
	
	/**
	 * Each value is read once; reassigning a field of source later does not reach this theme.
	 */
	public ButtonTheme(final MenuLayout source) {
		graphics = source.bounds;
		minBounds = source.padding;
		contentBounds = source.minimum;
		maxBounds = source.maximum;
		paddingBounds = source.optionPadding;
		spacingBounds = source.optionMinimum;
		insets = source.optionGapping;
		minimumSize = source.optionAlign;
		font = source.optionFont;
		colors = source.optionFontStyle;
		margins[0] = source.optionFontColorN;
		margins[1] = source.optionFontColorR;
		margins[2] = source.optionFontColorP;
		margins[3] = source.optionFontColorA;
		margins[4] = source.optionFontColorD;
		textSizers[0] = source.optionOffsetN;
		textSizers[1] = source.optionOffsetR;
		textSizers[2] = source.optionOffsetP;
		textSizers[3] = source.optionOffsetA;
		textSizers[4] = source.optionOffsetD;
		icons[0] = source.optionViewN;
		icons[1] = source.optionViewR;
		icons[2] = source.optionViewP;
		icons[3] = source.optionViewA;
		icons[4] = source.optionViewD;
		background = source.dividerView;
		borders[0] = source.minimalView1;
		borders[1] = source.minimalView2;
		borders[2] = source.minimalView3;
		borders[3] = source.minimalView4;
		borders[4] = source.minimalView5;
	}

	ButtonPanel listener;
	
	public void setModel(final ButtonPanel panel) {
		this.listener = panel;
	}

	@Override
	public void onLayoutChanged(final Widget panel) {
		// The widget must be a ButtonPanel, or the cast throws ClassCastException.
		setModel((ButtonPanel)panel);
	}
	
	final Surface graphics;
	private final Insets minBounds;
	private final Point2 contentBounds;
	private final Bounds maxBounds;
	final Insets paddingBounds;
	final Point2 spacingBounds;
	final Spacing insets;
	final TextAlignment minimumSize;
	final Audio font;
	final TextRenderer colors;
	final int[] margins = new int[5];
	final Offset[] textSizers = new Offset[5];
	final Surface[] icons = new Surface[5];
	final Surface background;
	final Surface[] borders = new Surface[5];
	
	@Override
	public ToolbarListener getContent() {
		return new MenuItemView(this);
	}

	@Override
	public ToolbarItem getFooter() {
		return new MenuBackground(this);
	}

	@Override
	public ToolbarSlot getHeader() {
		return new MenuDefaultView(this);
	}

	@Override
	public int getMinWidth() {
		// The minimum point is capped by the maximum bounds: X 120 with maximum width 100 gives
		// 100, X 80 gives 80.
		int width = contentBounds.getX();
        if (width > maxBounds.getWidth()) {
        	width = maxBounds.getWidth();
        }
		return width;
	}

	@Override
	public int getMinWidth(int height) {
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		int height = contentBounds.getY();
        if (height > maxBounds.getHeight()) {
        	height = maxBounds.getHeight();
        }
		return height;
	}

	@Override
	public int getMinHeight(int width) {
		return getMinHeight();
	}

	@Override
	public void onItemAction(final Renderer gc) {
        
	}

    @Override
    public void setHighlight(Renderer gc) {
    }
}
