/*
 * Measures and paints one option button from a ButtonModel and the shared OptionStyles arrays. A
 * model must be attached through setModel or bindModel before any size, hit-test or paint call,
 * since each of them reads it. The preferred-size methods start from the first view's size, grow
 * it to fit padding, icon, gap and text, and then raise it to the style minimum. paint caches
 * mode, toggle and enable state and restarts a timer when any of them changes. It then picks
 * background, font color and offset from the style arrays by state index, chooses the primary or
 * secondary icon, and lays out icon and text by the style alignment.
 */
package com.elvovex.lib.ui.widget;

import com.elvovex.lib.boot.core.bitmap.Drawable;
import com.elvovex.lib.boot.core.bitmap.graphics.Graphics;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.ui.layout.model.Model;
import com.elvovex.lib.ui.layout.model.state.EnableState;
import com.elvovex.lib.ui.layout.model.widget.button.ButtonMode;
import com.elvovex.lib.ui.layout.model.widget.button.ButtonModel;
import com.elvovex.lib.ui.layout.model.widget.button.ButtonStates;
import com.elvovex.lib.ui.app.service.view.widget.Component;

public class OptionPainter implements Component {
    
    // model
    private ButtonModel model = null;
    
    // styles
    final OptionStyles style;
    
    // state
    private ButtonMode mode;
    /**
     * Mode, toggle flag and enable state as seen at the last paint; paint compares each with the
     * model to detect a state change.
     */
    private boolean toggled;
    private EnableState enabledState;
    /**
     * Value of g.getTime() when the cached state last changed; paint subtracts it to give every
     * draw the time spent in the current state.
     */
    private long stateStartTime;
    
    public OptionPainter(OptionStyles style) {
    	this.style = style;
    }
    
    public void setModel(ButtonModel model) {
    	this.model = model;
    }
    
    /**
     * Resets the internal state of the style.
     */
    @Override
    public void reset() {
    	// Delegates entirely to the style's defaults object; the cached paint state and timer in
    	// this painter are left unchanged.
    	style.defaults.reset();
    }

	@Override
	public int getPreferredWidth() {
		// Width only grows from here, so the result is never narrower than the first view cell.
		int width = style.views[0].getWidth();
        
        // recalculate according to model content
        Drawable icon = model.getIcon();
        CharSequence text = model.getText();
        // With icon and text side by side, the width is left padding + icon + gap + text + right
        // padding. For example, padding 4 and 4, icon 16, gap 3 and text 40 give 67, which
        // replaces a 50-pixel view width. When both icon and text are set, TEXT_B, TEXT_T and any
        // other value throw BootException2.
        if (icon != null && text != null) {
            switch(style.align) {
                case TEXT_L_VIEW_L: 
                case TEXT_C_VIEW_L: 
                case TEXT_R_VIEW_L: 
                case TEXT_L_VIEW_R: 
                case TEXT_C_VIEW_R: 
                case TEXT_R_VIEW_R: 
                    {
                        int contentWidth = style.padding.getLeft() + icon.getWidth() + style.gapping.getGap() + style.font.getWidth(text) + style.padding.getRight();
                        if (contentWidth > width) {
                            width = contentWidth;
                        }
                    }
                    break;
                case TEXT_B: 
                case TEXT_T: 
                	throw new BootException2("Alignment not implemented: " + style.align);
                default:
                	throw new BootException2("Alignment not implemented: " + style.align);
            }
        }
        else if (icon != null) {
            int contentWidth = style.padding.getLeft() + icon.getWidth() + style.padding.getRight();
            if (contentWidth > width) {
                width = contentWidth;
            }
        }
        else if (text != null) {
            int contentWidth = style.padding.getLeft() + style.font.getWidth(text) + style.padding.getRight();
            if (contentWidth > width) {
                width = contentWidth;
            }
        }
        // respect the minimum size
        if (style.minimum.getWidth() > width) {
            width = style.minimum.getWidth();
        }
        return width;
	}
	
	@Override
    public int getPreferredWidthForHeight(int height) {
	    // The given height is ignored; the width does not depend on it.
	    return getPreferredWidth();
	}

	@Override
	public int getPreferredHeight() {
		// Mirrors getPreferredWidth on the vertical axis, starting from the first view cell's
		// height.
		int height = style.views[0].getHeight();
        
        // recalculate according to model content
        Drawable icon = model.getIcon();
        CharSequence text = model.getText();
        if (icon != null && text != null) {
            switch(style.align) {
                case TEXT_L_VIEW_L: 
                case TEXT_C_VIEW_L: 
                case TEXT_R_VIEW_L: 
                case TEXT_L_VIEW_R: 
                case TEXT_C_VIEW_R: 
                case TEXT_R_VIEW_R: 
                    {
                        int iconHeight = icon.getHeight();
                        int textHeight = style.font.getHeight(text);
                        // Side-by-side content is as tall as its taller part: icon 16 and text 12
                        // with padding 2 and 2 give 20.
                        int contentHeight = style.padding.getTop() + (iconHeight > textHeight ? iconHeight : textHeight) + style.padding.getBottom();
                        if (contentHeight > height) {
                            height = contentHeight;
                        }
                    }
                    break;
                case TEXT_B: 
                case TEXT_T: 
                	throw new BootException2("Alignment not implemented: " + style.align);
                default:
                	throw new BootException2("Alignment not implemented: " + style.align);
            }
        }
        else if (icon != null) {
            int contentHeight = style.padding.getTop() + icon.getHeight() + style.padding.getBottom();
            if (contentHeight > height) {
                height = contentHeight;
            }
        }
        else if (text != null) {
            int contentHeight = style.padding.getTop() + style.font.getHeight(text) + style.padding.getBottom();
            if (contentHeight > height) {
                height = contentHeight;
            }
        }
        // respect the minimum size
        if (style.minimum.getHeight() > height) {
            height = style.minimum.getHeight();
        }
        return height;
	}
	
	@Override
    public int getPreferredHeightForWidth(int width) {
	    // The given width is ignored, as in the width counterpart.
	    return getPreferredHeight();
	}
	
	@Override
	public boolean contains(int x, int y) {
	    // Coordinates are relative to the option's own top-left corner; the right and bottom edges
	    // are exclusive, so x equal to the model width misses.
	    return x>=0 && y>=0  &&  x<model.getWidth() && y<model.getHeight();
	}
	
	@Override
	public void paint(Graphics g) {
		// restart the state timer whenever the state changes
        if (model.getMode() != mode) {
            mode = model.getMode();
            stateStartTime = g.getTime();
        }
        // A change in toggle or enable state restarts the timer the same way a mode change does,
        // so any one of the three resets the elapsed time to zero.
        if (model.isToggled() != toggled) {
            toggled = model.isToggled();
            stateStartTime = g.getTime();
        }
        if (model.getEnableState() != enabledState) {
        	enabledState = model.getEnableState();
        	stateStartTime = g.getTime();
        }
        
        // for toggled buttons
        int stateIndex = (toggled ? ButtonStates.all().length : 0) + mode.ordinal();
        
        // paint background
        int width = model.getWidth();
        int height = model.getHeight();
        // Elapsed time in the current state, passed to every background and icon draw below.
        long stateTime = g.getTime() - stateStartTime;
        int font_color;
        int offset_x;
        int offset_y;
        // stateIndex places toggled states after all untoggled ones by adding
        // ButtonStates.all().length to the mode ordinal. views and focusViews are separate arrays
        // indexed directly by stateIndex. fontColors and offsets interleave pairs, plain at
        // 2*index and focus at 2*index+1, so index 2 uses entries 4 and 5.
        if (enabledState != EnableState.DISABLED) {
            // Highlighting is read from the model directly; after the sync above it equals
            // enabledState.
            if (model.getEnableState() == EnableState.ENABLED_HIGHLIGHTED) {
                style.focusViews[stateIndex].drawStretched(g, 0, 0, width, height, stateTime);
                font_color = style.fontColors[stateIndex*2+1];
                offset_x = style.offsets[stateIndex*2+1].getX();
                offset_y = style.offsets[stateIndex*2+1].getY();
            }
            else {
                style.views[stateIndex].drawStretched(g, 0, 0, width, height, stateTime);
                font_color = style.fontColors[stateIndex*2];
                offset_x = style.offsets[stateIndex*2].getX();
                offset_y = style.offsets[stateIndex*2].getY();
            }
        }
        else {
            // Disabled options skip stateIndex: disabledViews holds two entries, untoggled then
            // toggled, and colors and offsets use fixed entries 12 and 13.
            style.disabledViews[toggled ? 1 : 0].drawStretched(g, 0, 0, width, height, stateTime);
            font_color = style.fontColors[toggled ? 13 : 12];
            offset_x = style.offsets[toggled ? 13 : 12].getX();
            offset_y = style.offsets[toggled ? 13 : 12].getY();
        }
        
        // paint content
        Drawable icon; 
        // Icon choice: when toggled with a secondary icon, PUSH mode shows the primary icon and
        // other modes show the secondary one. When not toggled, PUSH mode shows the secondary icon
        // if there is one. Every other enabled case shows the primary icon.
        if (enabledState != EnableState.DISABLED) {
            if (model.isToggled()) {
            	if (model.getSecondaryIcon() != null) {
	                // toggled is different:
	                if (mode == ButtonMode.PUSH) {
	                    icon = model.getIcon();
	                }
	                else {
	                    icon = model.getSecondaryIcon();
	                }
            	} else {
	                // when no toggled icon provided, use regular
	                if (mode == ButtonMode.PUSH) {
	                    if (model.getSecondaryIcon() != null) {
	                        icon = model.getSecondaryIcon();
	                    }
	                    else {
	                        icon = model.getIcon();
	                    }
	                }
	                else {
	                    icon = model.getIcon();
	                }
                }
            }
            else {
                // not toggled 
                if (mode == ButtonMode.PUSH) {
                    if (model.getSecondaryIcon() != null) {
                        icon = model.getSecondaryIcon();
                    }
                    else {
                        icon = model.getIcon();
                    }
                }
                else {
                    icon = model.getIcon();
                }
            }
        }
        else {
        	// disabled uses the secondary icon, or the regular one when none is provided
        	icon = model.getSecondaryIcon() != null ? model.getSecondaryIcon() : model.getIcon();
        }
        CharSequence text = model.getText();
        // The inner box is the option size minus padding; width 100 with padding 4 and 4 leaves
        // 92. State offsets are added to every content position below, shifting icon and text
        // together while the background stays in place.
        int innerWidth = width - (style.padding.getLeft() + style.padding.getRight());
        int innerHeight = height - (style.padding.getTop() + style.padding.getBottom());
        if (icon != null && text != null) {
            // icon and text
            switch(style.align) {
                // Icon at the inner left edge, centered vertically by (innerHeight - icon height)
                // / 2, so 30 and 16 give 7. The text box starts after icon and gap and is narrowed
                // by the same amount. Only the horizontal FlowType differs between the three
                // VIEW_L cases.
                case TEXT_L_VIEW_L: icon.draw(g, offset_x + style.padding.getLeft(), offset_y + style.padding.getTop() + (innerHeight - icon.getHeight()) / 2, stateTime);
                                    style.font.draw(g, text, font_color, offset_x + style.padding.getLeft() + icon.getWidth() + style.gapping.getGap(), offset_y + style.padding.getTop(), innerWidth - icon.getWidth() - style.gapping.getGap(), innerHeight, FlowType.POPULAR, FlowType.CENTRED); break;
                case TEXT_C_VIEW_L: icon.draw(g, offset_x + style.padding.getLeft(), offset_y + style.padding.getTop() + (innerHeight - icon.getHeight()) / 2, stateTime);
                                    style.font.draw(g, text, font_color, offset_x + style.padding.getLeft() + icon.getWidth() + style.gapping.getGap(), offset_y + style.padding.getTop(), innerWidth - icon.getWidth() - style.gapping.getGap(), innerHeight, FlowType.CENTRED, FlowType.CENTRED); break;
                case TEXT_R_VIEW_L: icon.draw(g, offset_x + style.padding.getLeft(), offset_y + style.padding.getTop() + (innerHeight - icon.getHeight()) / 2, stateTime);
                                    style.font.draw(g, text, font_color, offset_x + style.padding.getLeft() + icon.getWidth() + style.gapping.getGap(), offset_y + style.padding.getTop(), innerWidth - icon.getWidth() - style.gapping.getGap(), innerHeight, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED); break;
                // VIEW_R puts the icon flush with the inner right edge; the text box starts at the
                // left padding with the same reduced width, leaving the gap just before the icon.
                case TEXT_L_VIEW_R: icon.draw(g, offset_x + style.padding.getLeft() + innerWidth - icon.getWidth(), offset_y + style.padding.getTop() + (innerHeight - icon.getHeight()) / 2, stateTime);
                                    style.font.draw(g, text, font_color, offset_x + style.padding.getLeft(), offset_y + style.padding.getTop(), innerWidth - icon.getWidth() - style.gapping.getGap(), innerHeight, FlowType.POPULAR, FlowType.CENTRED); break;
                case TEXT_C_VIEW_R: icon.draw(g, offset_x + style.padding.getLeft() + innerWidth - icon.getWidth(), offset_y + style.padding.getTop() + (innerHeight - icon.getHeight()) / 2, stateTime);
                                    style.font.draw(g, text, font_color, offset_x + style.padding.getLeft(), offset_y + style.padding.getTop(), innerWidth - icon.getWidth() - style.gapping.getGap(), innerHeight, FlowType.CENTRED, FlowType.CENTRED); break;
                case TEXT_R_VIEW_R: icon.draw(g, offset_x + style.padding.getLeft() + innerWidth - icon.getWidth(), offset_y + style.padding.getTop() + (innerHeight - icon.getHeight()) / 2, stateTime);
                                    style.font.draw(g, text, font_color, offset_x + style.padding.getLeft(), offset_y + style.padding.getTop(), innerWidth - icon.getWidth() - style.gapping.getGap(), innerHeight, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED); break;
                // TEXT_B centers the icon at the top and gives the text the full inner width below
                // it, shorter by icon and gap. TEXT_T mirrors this, with the icon at the bottom
                // and the text above.
                case TEXT_B: icon.draw(g, offset_x + style.padding.getLeft() + (innerWidth - icon.getWidth()) / 2, offset_y + style.padding.getTop(), stateTime);
                             style.font.draw(g, text, font_color, offset_x + style.padding.getLeft(), offset_y + style.padding.getTop() + icon.getHeight() + style.gapping.getGap(), innerWidth, innerHeight - icon.getHeight() - style.gapping.getGap(), FlowType.CENTRED, FlowType.CENTRED); break;
                case TEXT_T: icon.draw(g, offset_x + style.padding.getLeft() + (innerWidth - icon.getWidth()) / 2, offset_y + style.padding.getTop() + innerHeight - icon.getHeight(), stateTime);
                             style.font.draw(g, text, font_color, offset_x + style.padding.getLeft(), offset_y + style.padding.getTop(), innerWidth, innerHeight - icon.getHeight() - style.gapping.getGap(), FlowType.CENTRED, FlowType.CENTRED); break;
                // Unknown alignments only log, so the background is painted but no icon or text.
                default:
                    Log.error("Alignment not implemented: " + style.align);
            }
        }
        else if (icon != null) {
            // icon only
            icon.draw(g, offset_x + style.padding.getLeft() + (innerWidth - icon.getWidth()) / 2, offset_y + style.padding.getTop() + (innerHeight - icon.getHeight()) / 2, stateTime);
        }
        else if (text != null) {
            // text only
            switch(style.align) {
                // Text alone uses the full inner box and only its horizontal flow follows the
                // alignment; TEXT_B and TEXT_T are centered like the C cases.
                case TEXT_L_VIEW_L: 
                case TEXT_L_VIEW_R: 
                	style.font.draw(g, text, font_color, offset_x + style.padding.getLeft(), offset_y + style.padding.getTop(), innerWidth, innerHeight, FlowType.POPULAR, FlowType.CENTRED); 
                	break;
                case TEXT_C_VIEW_L: 
                case TEXT_C_VIEW_R: 
                case TEXT_B: 
                case TEXT_T: 
                	style.font.draw(g, text, font_color, offset_x + style.padding.getLeft(), offset_y + style.padding.getTop(), innerWidth, innerHeight, FlowType.CENTRED, FlowType.CENTRED); 
                	break;
                case TEXT_R_VIEW_L: 
                case TEXT_R_VIEW_R: 
                	style.font.draw(g, text, font_color, offset_x + style.padding.getLeft(), offset_y + style.padding.getTop(), innerWidth, innerHeight, FlowType.POPULAR_OPPOSITE, FlowType.CENTRED); 
                	break;
                default:
                    Log.error("Alignment not implemented: " + style.align);
            }
        }
    }
	
	/**
	 * Nothing is advanced per frame; paint works out timing from g.getTime() itself.
	 */
	@Override
	public void tick(Graphics g) {
		
	}

	@Override
	public void bindModel(Model model) {
		// Casts without checking, so a Model that is not a ButtonModel fails with
		// ClassCastException.
		setModel((ButtonModel) model);
	}
}
