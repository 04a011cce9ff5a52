/*
 * Sizes and draws one tab from an optional icon and optional text, using the shared styling of its
 * owning TabArea. getMinWidth and getMinHeight start from the owner's first background surface and
 * grow to fit icon, text and the owner's sizing insets. onItemAction draws the state's background,
 * then the icon and ellipsized text laid out by the owner's alignment. The content must be set
 * through setContent or onLayoutChanged before any of these run. Only the six side-by-side
 * alignments are handled; every other alignment throws RuntimeBootException.
 */
package com.elvovex.lib.layout.tab;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.base.gui.toolkit.style.control.ItemStyle;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.scroll.RadioItem;
import com.elvovex.lib.scroll.RadioItemState;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.a.e.text.Justify;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;

public class TextItem implements ItemStyle {		
	
	private RadioItem content;
	private RadioItemState state;
	private Enablement mode;
	/**
	 * Time when the current state or enablement began; drawing passes the time elapsed since then,
	 * so surface animations restart on each change.
	 */
	private long startTime;
	
	/**
	 * Cached ellipsized form of lastText at lastWidth. lastText is compared by reference, so a new
	 * CharSequence object forces a new layout even with the same characters.
	 */
	private CharSequence layoutText;
	private CharSequence lastText;
	private int lastWidth;

	final TabArea owner;
	
	public TextItem(TabArea owner) {
		this.owner = owner;		
		
		// starting values
		this.layoutText = null;
		this.lastText = null;
		// Differs from any ordinary width, so the first onItemAction computes layoutText.
		this.lastWidth = Integer.MIN_VALUE;
	}

	public void setContent(RadioItem content) {
		this.content = content;
	}
	
	@Override
	public void deactivate() {
		// play the tab's click sound
		owner.viewSpec.play();
	}

	@Override
	public int getMinWidth() {		
		// Starts from the first background's width, and each case only raises it. Example: insets
		// 6 and 6, icon 16, gap 4 and text 60 give 92, used only if views[0] is narrower.
		int result = owner.views[0].getWidth();
		Surface icon = content.getPushHandler();		
		CharSequence text = content.getText();		
		if ((icon != null) && (text != null)) {
			switch (owner.align) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:
				case TEXT_R_VIEW_R: {
					// backgroundSpec.getValue() is the gap between icon and text, matching the
					// spacing onItemAction uses.
					int width = owner.sizing.getLeft() + icon.getWidth() + owner.backgroundSpec.getValue() + owner.activeFont.widthOf(text) + owner.sizing.getRight();
					if (width > result) {
						result = width;
					}
				} break;
				
				case TEXT_B:
				case TEXT_T:
					throw new RuntimeBootException("Alignment not implemented: " + owner.align);
				default:
					throw new RuntimeBootException("Alignment not implemented: " + owner.align);
			}			
		} else if (icon != null) {		
			int width = owner.sizing.getLeft() + icon.getWidth() + owner.sizing.getRight();
			if (width > result) {
				result = width;
			}
		} else if (text != null) {
			int width = owner.sizing.getLeft() + owner.activeFont.widthOf(text) + owner.sizing.getRight();
			if (width > result) {
				result = width;
			}
		}		
		return result;
	}

	@Override
	public int getMinWidth(int index) {
		// width does not depend on index
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		// Mirrors getMinWidth vertically: the first background's height is the floor and each case
		// only raises it.
		int result = owner.views[0].getHeight();
		Surface icon = content.getPushHandler();
		CharSequence text = content.getText();									
		if ((icon != null) && (text != null)) {
			switch (owner.align) {
				case TEXT_L_VIEW_L:
				case TEXT_C_VIEW_L:
				case TEXT_R_VIEW_L:
				case TEXT_L_VIEW_R:
				case TEXT_C_VIEW_R:	
				case TEXT_R_VIEW_R: {
					int iconHeight = icon.getHeight();
					// The lineCount result is compared directly with the icon height, and the
					// taller of the two sets the content height.
					int textHeight = owner.activeFont.lineCount(text);
					int height = owner.sizing.getTop() + (iconHeight > textHeight ? iconHeight : textHeight) + owner.sizing.getBottom();
					if (height > result) {
						result = height;
					}							
				} break;
				
				case TEXT_B:
				case TEXT_T:
					throw new RuntimeBootException("Alignment not implemented: " + owner.align);
				default:
					throw new RuntimeBootException("Alignment not implemented: " + owner.align);
			}			
		} else if (icon != null) {		
			int height = owner.sizing.getTop() + icon.getHeight() + owner.sizing.getBottom();
			if (height > result) {
				result = height;
			}
		} else if (text != null) {			
			int height = owner.sizing.getTop() + owner.activeFont.lineCount(text) + owner.sizing.getBottom();
			if (height > result) {
				result = height;
			}
		}					
		return result;
	}

	@Override
	public int getMinHeight(int index) {
		// height does not depend on index
		return getMinHeight();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		// entire area is clickable
		return (x >= 0 && y >= 0 && x < content.getWidth() && y < content.getHeight());
	}

	@Override
	public void onItemAction(Renderer renderer) {
		// restart the animation when the state changes
		if (content.getState2() != state) {
			state = content.getState2();
			startTime = renderer.getMillis();
		}
		if (content.getState() != mode) {
			mode = content.getState();
			startTime = renderer.getMillis();
		}
		// Enabled tabs index owner.views, offsets and colors by the state ordinal. Disabled tabs
		// instead use views[2] and entry 3 of offsets and colors.
		int view = state.ordinal();
		
		// draw the stuff
		int width = content.getWidth();
		int height = content.getHeight();				
		long timing = renderer.getMillis() - startTime;
		TextRenderer font;
		int offset;
		int x, y;
		if (mode != Enablement.DISABLED) {
			owner.views[view].draw(renderer, 0, 0, width, height, timing);
			font = owner.activeFont;
			offset = owner.offsets[view];
			// The dx and dy of the colors entry shift the icon and the text together for that
			// state.
			x = owner.colors[view].getDx();
			y = owner.colors[view].getDy();
		} else {
			owner.views[2].draw(renderer, 0, 0, width, height, timing);
			font = owner.inactiveFont;
			offset = owner.offsets[3];
			x = owner.colors[3].getDx();
			y = owner.colors[3].getDy();
		}
		Surface icon;
		if (mode != Enablement.DISABLED) {
			icon = content.getPushHandler();
		} else {
			// Disabled tabs draw the content's roll handler surface instead of the push handler.
			icon = content.getRollHandler(); 
		}				
		int textWidth = (width - (owner.sizing.getLeft() + owner.sizing.getRight()));
		int textHeight = (height - (owner.sizing.getTop() + owner.sizing.getBottom()));
		// Layout is redone only when the text reference or the available width changes.
		// Ellipsizing measures with activeFont even when drawing disabled with inactiveFont.
		if ((lastText != content.getText()) || (lastWidth != textWidth)) {
			// re-layout			
			lastText = content.getText();
			lastWidth = textWidth;
			layoutText = Justify.ellipsize(owner.activeFont, lastText, lastWidth);        
		}
		if ((icon != null) && (layoutText != null)) {
			// icon and text on one line
			switch (owner.align) {
				case TEXT_L_VIEW_L:
					// The icon is centred vertically in the content box: with textHeight 30 and
					// icon height 16 it sits 7 below the top inset.
					icon.draw(renderer, x + owner.sizing.getLeft(), y + owner.sizing.getTop() + (textHeight - icon.getHeight()) / 2, timing);					
					font.draw(renderer, layoutText, offset, x + owner.sizing.getLeft() + icon.getWidth() + owner.backgroundSpec.getValue(), y + owner.sizing.getTop(), textWidth - icon.getWidth() - owner.backgroundSpec.getValue(), textHeight, KerningMode.POPULAR, KerningMode.CENTRED);						
					break;
				case TEXT_C_VIEW_L:
					icon.draw(renderer, x + owner.sizing.getLeft(), y + owner.sizing.getTop() + (textHeight - icon.getHeight()) / 2, timing);
					font.draw(renderer, layoutText, offset, x + owner.sizing.getLeft() + icon.getWidth() + owner.backgroundSpec.getValue(), y + owner.sizing.getTop(), textWidth - icon.getWidth() - owner.backgroundSpec.getValue(), textHeight, KerningMode.CENTRED, KerningMode.CENTRED);						
					break;
				case TEXT_R_VIEW_L:
					icon.draw(renderer, x + owner.sizing.getLeft(), y + owner.sizing.getTop() + (textHeight - icon.getHeight()) / 2, timing);
					font.draw(renderer, layoutText, offset, x + owner.sizing.getLeft() + icon.getWidth() + owner.backgroundSpec.getValue(), y + owner.sizing.getTop(), textWidth - icon.getWidth() - owner.backgroundSpec.getValue(), textHeight, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);						
					break;
					
				case TEXT_L_VIEW_R:
					icon.draw(renderer, x + owner.sizing.getLeft() + textWidth - icon.getWidth(), y + owner.sizing.getTop() + (textHeight - icon.getHeight()) / 2, timing);
					font.draw(renderer, layoutText, offset, x + owner.sizing.getLeft(), y + owner.sizing.getTop(), textWidth - icon.getWidth() - owner.backgroundSpec.getValue(), textHeight, KerningMode.POPULAR, KerningMode.CENTRED);						
					break;
				case TEXT_C_VIEW_R:
					icon.draw(renderer, x + owner.sizing.getLeft() + textWidth - icon.getWidth(), y + owner.sizing.getTop() + (textHeight - icon.getHeight()) / 2, timing);
					font.draw(renderer, layoutText, offset, x + owner.sizing.getLeft(), y + owner.sizing.getTop(), textWidth - icon.getWidth() - owner.backgroundSpec.getValue(), textHeight, KerningMode.CENTRED, KerningMode.CENTRED);						
					break;
				case TEXT_R_VIEW_R:
					icon.draw(renderer, x + owner.sizing.getLeft() + textWidth - icon.getWidth(), y + owner.sizing.getTop() + (textHeight - icon.getHeight()) / 2, timing);
					font.draw(renderer, layoutText, offset, x + owner.sizing.getLeft(), y + owner.sizing.getTop(), textWidth - icon.getWidth() - owner.backgroundSpec.getValue(), textHeight, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);						
					break;
					
				case TEXT_B:
				case TEXT_T:
					throw new RuntimeBootException("Alignment not implemented: " + owner.align);
				default:
					throw new RuntimeBootException("Alignment not implemented: " + owner.align);
			}			
		} else if (icon != null) {
			// icon only, centred
			icon.draw(renderer, x + owner.sizing.getLeft() + (textWidth - icon.getWidth()) / 2, y + owner.sizing.getTop() + (textHeight - icon.getHeight()) / 2, timing);
		} else if (layoutText != null) {
			// draw text only
			font.draw(renderer, layoutText, offset, x + owner.sizing.getLeft(), y + owner.sizing.getTop(), textWidth, textHeight, KerningMode.CENTRED, KerningMode.CENTRED);        
		}		
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// no preparation is required
	}

    @Override
    public void onLayoutChanged(Widget widget) {
        // The widget is cast, so layout must pass a RadioItem here.
        setContent((RadioItem)widget);
    }

}
