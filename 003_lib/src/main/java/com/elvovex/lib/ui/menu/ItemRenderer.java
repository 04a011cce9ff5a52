/*
 * Measures and paints one menu entry from the MenuItem3 set through onLayoutChanged, taking all
 * styling from the parent ButtonBar, so a model must be set before any sizing or drawing call.
 * When the entry has a submenu Item, size and painting combine background, padding, icon, text and
 * an arrow or shortcut chosen by item state and enablement; otherwise the title view is used.
 * onItemAction restarts the animation clock whenever either the state or the enablement changes.
 */
package com.elvovex.lib.ui.menu;

import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.buttons.Item;
import com.elvovex.lib.ui.buttons.ItemState2;
import com.elvovex.lib.ui.buttons.MenuItem3;
import com.elvovex.lib.ui.layout2.LayoutListener;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.e.text.KerningMode;

public class ItemRenderer implements LayoutListener {
	
	final ButtonBar parent;
	
	public ItemRenderer(final ButtonBar parent) {
		this.parent = parent;
	}

	private MenuItem3 model;
	
	public void setModel(final MenuItem3 item) {
		this.model = item;
	}

	@Override
	public void onLayoutChanged(final Widget item) {
		// The widget must be a MenuItem3, or the cast throws ClassCastException.
		setModel((MenuItem3) item);
	}

	/**
	 * These hold the last seen item state and enablement, compared each frame in onItemAction;
	 * startTime is the gc time of the latest change to either.
	 */
	private ItemState2 state;
	private Enablement interaction;
	private long startTime;
	
	@Override
	public void onChange() {
    	// play the bar's sound when an entry is chosen
    	parent.transition.play();  		
	}
	
	/**
	 * Width is the larger of the normal background width and padding plus text, then a gap and the
	 * arrow or shortcut text; background 100, padding 10+10 and text 60 give 100 before that.
	 */
	@Override
	public int getMinWidth() {
		Item item = model.getSubmenu();
		if (item != null) {
			int width = parent.optionViews[0].getWidth();  // min. width given by background width
			CharSequence text = item.getText();
			if (text != null) {
				int size = parent.buttonView.getLeft() + parent.optionFont.widthOf(text) + parent.buttonView.getRight();
				if (size > width) {
					width = size;
				}
			} else {
				int size = parent.buttonView.getLeft() + parent.buttonView.getRight();
				if (size > width) {
					width = size;
				}
			}
			// A group takes precedence over a shortcut, as in onItemAction, so room is reserved
			// for only one trailing element.
			if (item.getGroup() != null) {  // add arrow
				width += parent.optionGappingRight.getValue() + parent.optionFont.widthOf(ButtonBar.ARROW);   
			} else if (item.getShortcut() != null) {  // add shortcut
				width += parent.optionGappingRight.getValue() + parent.optionFont.widthOf(item.getShortcut().getDisplayText());
			}
			return MathUtil.max(width, parent.iconView.getX());  // min. view width
		} else {
			return parent.titleFont.getWidth();
		}
	}

	@Override
	public int getMinWidth(int height) {
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		Item item = model.getSubmenu();
		if (item != null) {
			int height = parent.optionViews[0].getHeight();  // min. height given by background height
			// Checkable items are measured with checkIconFaded whatever their checked value, so
			// checked and unchecked entries get the same height.
			Surface surface = item.getChecked() != null ? parent.checkIconFaded : item.getIcon();
			CharSequence text = item.getText();
			if (surface != null && text != null) {
				int surfaceHeight = surface.getHeight();
				int textHeight = parent.optionFont.lineCount(text);
				int size = parent.buttonView.getTop() + ((surfaceHeight > textHeight) ? surfaceHeight : textHeight) + parent.buttonView.getBottom();
				if (size > height) {
					height = size;
				}
			} else if (surface != null) {
				int size = parent.buttonView.getTop() + surface.getHeight() + parent.buttonView.getBottom();
				if (size > height) {
					height = size;
				}
			} else if (text != null) {
				int size = parent.buttonView.getTop() + parent.optionFont.lineCount(text) + parent.buttonView.getBottom();
				if (size > height) {
					height = size;
				}
			}
			return (parent.iconView.getY() > height) ? parent.iconView.getY() : height;
		} else {
			return parent.titleFont.getHeight();
		}
	}
	
	@Override
	public int getMinHeight(int width) {
		return getMinHeight();
	}

	@Override
	public boolean isCellEnabled(final int x, final int y) {
		// True only for points inside the item's own size, measured from its top-left corner.
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}
	
	@Override
	public void onItemAction(final Renderer gc) {
		// Both changes are read before deltaTime is computed, so a change in either starts the
		// animation at zero.
		if (model.getItemState() != state) {  // update state view change
			state = model.getItemState();
			startTime = gc.getMillis();
		}
		if (model.getState() != interaction) {  // update interaction change
			interaction = model.getState();
			startTime = gc.getMillis();
		}
		long deltaTime = gc.getMillis() - startTime;
		
		int width = model.getWidth();
		int height = model.getHeight();
		Item item = model.getSubmenu();
		if (item != null) {
			
			// The item state's ordinal picks the slot in optionViews, buttonOffsets and
			// iconOffsets; disabled items skip it and use slot 4.
			int stateIndex = state.ordinal();
			int textColor;
			int xOffset;
			int yOffset;
			if (interaction != Enablement.DISABLED) {  // normal button draw method
				parent.optionViews[stateIndex].draw(gc, 0, 0, width, height, deltaTime);  // draw state background
				textColor = parent.buttonOffsets[stateIndex];
				xOffset = parent.iconOffsets[stateIndex].getDx();
				yOffset = parent.iconOffsets[stateIndex].getDy();
			} else {  // disabled group view
				parent.optionViews[4].draw(gc, 0, 0, width, height, deltaTime);  // draw disabled background
				textColor = parent.buttonOffsets[4];
				xOffset = parent.iconOffsets[4].getDx();
				yOffset = parent.iconOffsets[4].getDy();;			
			}
			
			Surface surface;
			// Enabled checkable items show checkIcon or checkIconFaded, disabled ones
			// checkIconBlack or checkIconDefault; items without a checked value show their icon or
			// pressed icon.
			if (interaction != Enablement.DISABLED) {  // draw checked surface for item(s) that performs such action
				if (item.getChecked() != null) {
					surface = (item.getChecked() == Boolean.TRUE) ? parent.checkIcon : parent.checkIconFaded;
				} else {
					surface = item.getIcon();
				}
			} else {  // draw disabled state
				if (item.getChecked() != null) {
					surface = (item.getChecked() == Boolean.TRUE) ? parent.checkIconBlack : parent.checkIconDefault;
				} else {
					surface = item.getPressedIcon();
				}
			}
			CharSequence text = item.getText();
			
			// set up rendering area width
			int renderWidth = (width - (parent.buttonView.getLeft() + parent.buttonView.getRight()));
			int renderHeight = (height - (parent.buttonView.getTop() + parent.buttonView.getBottom()));
	
			// draw icon
			if (surface != null) {
				// The icon sits left of the padded text area, separated by the option gap: left
				// padding 20, icon 16 and gap 2 put it at xOffset + 2, centred vertically in the
				// text area.
				surface.draw(gc, xOffset + parent.buttonView.getLeft() - surface.getWidth() - parent.optionGapping.getValue(), yOffset + parent.buttonView.getTop() + (renderHeight - surface.getHeight()) / 2, deltaTime);		
			}
	
			// draw text
			if (text != null) {
				parent.optionFont.draw(gc, text, textColor, xOffset+parent.buttonView.getLeft(), yOffset+parent.buttonView.getTop(), renderWidth, renderHeight, KerningMode.POPULAR, KerningMode.CENTRED);
			}
			
			// draw arrow
			if (item.getGroup() != null) {
				parent.optionFont.draw(gc, ButtonBar.ARROW, textColor, xOffset+parent.buttonView.getLeft(), yOffset+parent.buttonView.getTop(), renderWidth, renderHeight, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);		
			} else if (item.getShortcut() != null) {
				// The grey tint is pushed only for disabled items and popped right after drawing,
				// so the render state stays balanced.
				if (interaction == Enablement.DISABLED) gc.pushTint(0x80808080);
				parent.optionFont.draw(gc, item.getShortcut().getDisplayText(), textColor, xOffset+parent.buttonView.getLeft(), yOffset+parent.buttonView.getTop(), renderWidth, renderHeight, KerningMode.POPULAR_OPPOSITE, KerningMode.CENTRED);		
				if (interaction == Enablement.DISABLED) gc.popState();
			}
			
		} else {  // paint title
			parent.titleFont.draw(gc, 0, 0, width, height, deltaTime);
		}
	}

    @Override
    public void setHighlight(Renderer gc) {
    }

}
