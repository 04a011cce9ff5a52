/*
 * Paints a combo item: a skin background for its state, then its icon and/or text laid out
 * according to owner.alignment. Preferred size is the content plus insets, never below the first
 * background's size or owner.minSize. render caches the model's state and mode and resets
 * startTime when either changes, so skin animations restart from that moment. Skin arrays are
 * indexed by state ordinal. textColors and textOffsets use slot 2*index for the normal look,
 * 2*index+1 for the highlighted look, and slot 6 for disabled items.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.boot.screenshot.TimedSource;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.graphics.Drawable;
import com.elvovex.lib.skin.ComboItemRenderer;
import com.elvovex.lib.ui.control.ComboItem;
import com.elvovex.lib.ui.control.ItemState;
import com.elvovex.lib.widget.ButtonMode;

public class TextRenderer implements ComboItemRenderer {

	private ComboItem model;
	/**
	 * state and mode are the values render last saw, and startTime is the source time when either
	 * last changed.
	 */
	private ItemState state;
	private ButtonMode mode;
	private double startTime;
	
	public TextRenderer(ItemView owner) {
		super();
		this.owner = owner;
	}
	final ItemView owner;
	
	public void setModel(ComboItem model) {
		this.model = model;
	}
	
	/**
	 * Width is the larger of the first background's width and the content width plus insets. For
	 * example, insets 4+4, a 16px icon, a 2px gap and 50px text give 76. With a 40px background
	 * and a minSize width of 80, the result is 80.
	 */
	@Override
	public int getPreferredWidth() {
		// default dimension:
		int w = owner.backgrounds[0].getWidth();
		
		// text & icon dimension:
		Drawable icon = this.model.getIcon();
		CharSequence text = this.model.getText();
		if (icon != null && text != null) {
			switch (owner.alignment) {
			case TEXT_L_VIEW_L:
			case TEXT_C_VIEW_L:
			case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R:
			case TEXT_C_VIEW_R:
			case TEXT_R_VIEW_R:
				// Side-by-side layouts place the icon and text in a row, so their widths add
				// together with the gap between them.
				int inner = owner.insets.getLeft() + icon.getWidth() + owner.gap.getWidth() + owner.font.getWidth(text) + owner.insets.getRight();
				if (inner > w) {
					w = inner;
				}
				break;
			case TEXT_B:
			case TEXT_T:
				// Vertical layouts throw here only when the item has both an icon and text; an
				// icon-only or text-only item never reaches this switch.
				throw new RuntimeException("Alignment not implemented: " + owner.alignment);
			default:
				throw new RuntimeException("Alignment not implemented: " + owner.alignment);
			}
		}
		else if (icon != null) {
			int inner = owner.insets.getLeft() + icon.getWidth() + owner.insets.getRight();
			if (inner > w) {
				w = inner;
			}
		}
		else if (text != null) {
			int inner = owner.insets.getLeft() + owner.font.getWidth(text) + owner.insets.getRight();
			if (inner > w) {
				w = inner;
			}
		}
		
		// enforce minimum dimension:
		if (owner.minSize.getWidth() > w) {
			w = owner.minSize.getWidth();
		}
		
		return w;
	}

	@Override
	public int getPreferredWidth(int width) {
		// The width hint is ignored.
		return getPreferredWidth();
	}

	/**
	 * Height is the taller of icon and text plus insets, because they share one row. For example,
	 * a 16px icon, 12px text and insets 3+3 give 22; a 24px background raises this to 24.
	 */
	@Override
	public int getPreferredHeight() {
		// default dimension:
		int h = owner.backgrounds[0].getHeight();

		// text & icon dimension:
		Drawable icon = this.model.getIcon();
		CharSequence text = this.model.getText();
		if (icon != null && text != null) {
			switch (owner.alignment) {
			case TEXT_L_VIEW_L:
			case TEXT_C_VIEW_L:
			case TEXT_R_VIEW_L:
			case TEXT_L_VIEW_R:
			case TEXT_C_VIEW_R:
			case TEXT_R_VIEW_R:
				int ih = icon.getHeight();
				int th = owner.font.getHeight(text);
				int inner = owner.insets.getTop() + (ih > th ? ih : th) + owner.insets.getBottom();
				if (inner > h) {
					h = inner;
				}
				break;
			case TEXT_B:
			case TEXT_T:
				throw new RuntimeException("Alignment not implemented: " + owner.alignment);
			default:
				throw new RuntimeException("Alignment not implemented: " + owner.alignment);
			}
		}
		else if (icon != null) {
			int inner = owner.insets.getTop() + icon.getHeight() + owner.insets.getBottom();
			if (inner > h) {
				h = inner;
			}
		}
		else if (text != null) {
			int inner = owner.insets.getTop() + owner.font.getHeight(text) + owner.insets.getBottom();
			if (inner > h) {
				h = inner;
			}
		}

		// enforce minimum dimension:
		if (owner.minSize.getHeight() > h) {
			h = owner.minSize.getHeight();
		}

		return h;
	}

	@Override
	public int getPreferredHeight(int height) {
		return getPreferredHeight();
	}

	@Override
	public boolean contains(int x, int y) {
		// Coordinates are local to the item.
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	@Override
	public void render(TimedSource source) {
	  // check state change:
		if (model.getState() != state) {
			// A state change restarts the skin's animation clock, and the same happens for a mode
			// change below.
			state = model.getState();
			startTime = source.getTime();
		}
		if (model.getMode() != mode) {
			mode = model.getMode();
			startTime = source.getTime();
		}

		// select skin:
		int index = state.ordinal();
		
		// select dimensions:
		int w = model.getWidth();
		int h = model.getHeight();
		
		// render skin:
		int color;
		int x;
		int y;
		// Skins get the time elapsed since the last state or mode change, not absolute time.
		double time = source.getTime() - startTime;
		if (mode != ButtonMode.DISABLED) {
			// Example: state ordinal 1 uses textColors[2] normally and textColors[3] when the item
			// is selected or highlighted.
			if (model.isSelected() || model.getMode() == ButtonMode.ENABLED_HIGHLIGHTED) {
				owner.highlightBackgrounds[index].render(source, 0, 0, w, h, time);
				color = owner.textColors[2 * index + 1];
				x = owner.textOffsets[2 * index + 1].getWidth();
				y = owner.textOffsets[2 * index + 1].getHeight();
			}
			else {
				owner.backgrounds[index].render(source, 0, 0, w, h, time);
				color = owner.textColors[2 * index];
				x = owner.textOffsets[2 * index].getWidth();
				y = owner.textOffsets[2 * index].getHeight();
			}
		}
		else {
			// Disabled items use the single slot 6 whatever their state.
			owner.disabledBackground.render(source, 0, 0, w, h, time);
			color = owner.textColors[6];
			x = owner.textOffsets[6].getWidth();
			y = owner.textOffsets[6].getHeight();
		}

		// select assets for rendering:
		Drawable icon;
		if (mode != ButtonMode.DISABLED) {
			icon = model.getIcon();
		}
		else {
			// Disabled items show the model's pressed icon in place of the normal icon.
			icon = model.getPressedIcon();
		}
		CharSequence text = model.getText();

		// render icon & text:
		w = w - (owner.insets.getLeft() + owner.insets.getRight());
		h = h - (owner.insets.getTop() + owner.insets.getBottom());
		// From here w and h describe the content box inside the insets. x and y are the state's
		// text offset, added to every position below, so the whole content shifts together.
		if (icon != null && text != null) {
			int ih;
			switch (owner.alignment) {
			case TEXT_L_VIEW_L:
				ih = icon.getHeight();
				// The icon is centred vertically, for example content height 20 and icon height 16
				// put it 2px down. The text gets the width left after the icon and gap.
				icon.render(source, x + owner.insets.getLeft(), y + owner.insets.getTop() + (h - ih) / 2, time);
				owner.font.render(source, text, color, KerningMode.POPULAR, KerningMode.CENTRED, x + owner.insets.getLeft() + icon.getWidth() + owner.gap.getWidth(), y + owner.insets.getTop(), w - icon.getWidth() - owner.gap.getWidth(), h);
				break;
			case TEXT_C_VIEW_L:
				ih = icon.getHeight();
				icon.render(source, x + owner.insets.getLeft(), y + owner.insets.getTop() + (h - ih) / 2, time);
				owner.font.render(source, text, color, KerningMode.CENTRED, KerningMode.CENTRED, x + owner.insets.getLeft() + icon.getWidth() + owner.gap.getWidth(), y + owner.insets.getTop(), w - icon.getWidth() - owner.gap.getWidth(), h);
				break;
			case TEXT_R_VIEW_L:
				ih = icon.getHeight();
				icon.render(source, x + owner.insets.getLeft(), y + owner.insets.getTop() + (h - ih) / 2, time);
				owner.font.render(source, text, color, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED, x + owner.insets.getLeft() + icon.getWidth() + owner.gap.getWidth(), y + owner.insets.getTop(), w - icon.getWidth() - owner.gap.getWidth(), h);
				break;
			case TEXT_L_VIEW_R:
				ih = icon.getHeight();
				// The icon is placed against the right edge of the content box. The text starts at
				// the left inset with the icon and gap taken off its width.
				icon.render(source, x + owner.insets.getLeft() + w - icon.getWidth(), y + owner.insets.getTop() + (h - ih) / 2, time);
				owner.font.render(source, text, color, KerningMode.POPULAR, KerningMode.CENTRED, x + owner.insets.getLeft(), y + owner.insets.getTop(), w - icon.getWidth() - owner.gap.getWidth(), h);
				break;
			case TEXT_C_VIEW_R:
				ih = icon.getHeight();
				icon.render(source, x + owner.insets.getLeft() + w - icon.getWidth(), y + owner.insets.getTop() + (h - ih) / 2, time);
				owner.font.render(source, text, color, KerningMode.CENTRED, KerningMode.CENTRED, x + owner.insets.getLeft(), y + owner.insets.getTop(), w - icon.getWidth() - owner.gap.getWidth(), h);
				break;
			case TEXT_R_VIEW_R:
				ih = icon.getHeight();
				icon.render(source, x + owner.insets.getLeft() + w - icon.getWidth(), y + owner.insets.getTop() + (h - ih) / 2, time);
				owner.font.render(source, text, color, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED, x + owner.insets.getLeft(), y + owner.insets.getTop(), w - icon.getWidth() - owner.gap.getWidth(), h);
				break;
			case TEXT_B:
			case TEXT_T:
				throw new RuntimeException("Alignment not implemented: " + owner.alignment);
			default:
				throw new RuntimeException("Alignment not implemented: " + owner.alignment);
			}
		}
		else if (icon != null) {
			// An icon alone is centred on both axes.
			icon.render(source, x + owner.insets.getLeft() + (w - icon.getWidth()) / 2, y + owner.insets.getTop() + (h - icon.getHeight()) / 2, time);
		}
		else if (text != null) {
			// Text alone uses only the horizontal part of the alignment. TEXT_B and TEXT_T fall
			// through to default and throw.
			switch (owner.alignment) {
			case TEXT_L_VIEW_L:
			case TEXT_L_VIEW_R: // means left & middle
				owner.font.render(source, text, color, KerningMode.POPULAR, KerningMode.CENTRED, x + owner.insets.getLeft(), y + owner.insets.getTop(), w, h);
				break;
			case TEXT_C_VIEW_L:
			case TEXT_C_VIEW_R: // means center & center
				owner.font.render(source, text, color, KerningMode.CENTRED, KerningMode.CENTRED, x + owner.insets.getLeft(), y + owner.insets.getTop(), w, h);
				break;
			case TEXT_R_VIEW_L:
			case TEXT_R_VIEW_R: // means right & middle
				owner.font.render(source, text, color, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED, x + owner.insets.getLeft(), y + owner.insets.getTop(), w, h);
				break;
			default:
				throw new RuntimeException("Alignment not implemented: " + owner.alignment);
			}
		}
	}

	@Override
	public void update(TimedSource source) {
		// nothing to do
	}

	@Override
	public void refresh() {
		// Refreshing is delegated entirely to the owner's refresher.
		owner.refresher.refresh();
	}
}
