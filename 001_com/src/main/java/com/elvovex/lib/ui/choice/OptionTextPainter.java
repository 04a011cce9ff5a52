/*
 * Measures and paints one option button of an OptionPanel. setView attaches the OptionElement
 * first. getWidth and getHeight then derive a preferred size from the entry's image and text and
 * the panel's padding, gap and font, floored by the first state view and the panel minimum. paint
 * draws the state background, then places the image and text according to the panel alignment.
 * paint also remembers the last state and enable state, so the time handed to animated drawables
 * counts from the latest change; an option without an entry is sized and drawn with the panel's
 * empty view.
 */
package com.elvovex.lib.ui.choice;

import com.elvovex.lib.boot.core.bitmap.Drawable;
import com.elvovex.lib.boot.core.bitmap.render.Graphics;
import com.elvovex.lib.boot.error.BootException2;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.ui.widget.base.element.OptionElement;
import com.elvovex.lib.ui.widget.base.element.OptionEntry;
import com.elvovex.lib.ui.widget.base.element.OptionState;
import com.elvovex.lib.ui.widget.base.state.EnableState;
import com.elvovex.lib.ui.widget.layout.painter.OptionPainter;

/**
 * This is the painter responsible for the look of the individual option button. 
 */
public class OptionTextPainter implements OptionPainter<OptionElement> {

    /**
     * Set by setView; every measuring and painting method dereferences it, so setView must come
     * before any of them.
     */
    private OptionElement item;
    /**
     * Source of the views, colours, offsets, font, padding, gap, alignment and minimum size that
     * this painter reads.
     */
    final OptionPanel panel;

    // state info
    private OptionState previousState; 
    /**
     * Last enable state seen by paint; it starts null, so the first paint always counts as a
     * change.
     */
    private EnableState previousDisabled;
    /**
     * Renderer time of the most recent state or enable change; paint subtracts it so that
     * animations restart from zero after each change.
     */
    private long stateTime;


    public OptionTextPainter(OptionPanel panel) {
        this.panel = panel;
    }

    
    public void setView(OptionElement item) {
        this.item = item;
    }

    
    @Override
    public void update() {
        // Nothing is cached here; updating is delegated to the panel's layout.
        this.panel.layout.update();
    }

    
    @Override
    public int getWidth() {
        // without an entry the empty view is used
        OptionEntry underView = this.item.getEntry();
        // Width: start from the width of the first view in the minimal or normal set, raise it to
        // the content width, then raise it to the panel minimum.
        if (underView != null) {
            // the first view gives the lower bound
            int minW = (this.item.isMinimal() ? panel.minimalViews[0] : panel.views[0]).getWidth();
            
            Drawable dw = underView.getImage();
            CharSequence text = underView.getText();
            if ((dw != null) && (text != null)) {
                // combined from both
                switch (this.panel.alignment) {
                // Side-by-side alignments need left padding + image + gap + text + right padding,
                // for example 4 + 16 + 3 + 40 + 4 = 67; with a first view 80 wide the result stays
                // 80.
                case TEXT_L_VIEW_L:
                case TEXT_C_VIEW_L:
                case TEXT_R_VIEW_L:
                case TEXT_L_VIEW_R:
                case TEXT_C_VIEW_R:
                case TEXT_R_VIEW_R:
                    // image and text side by side
                    int structed = this.panel.padding.getLeft() + 
                    	dw.getWidth() + this.panel.gapping.getSize() + 
                        this.panel.font.getWidth(text) + this.panel.padding.getRight();
                    if (structed > minW) {
                        minW = structed;
                    }
                    break;
                // When both image and text are present, measuring throws BootException2 for these
                // stacked alignments and for any unlisted value.
                case TEXT_B:
                case TEXT_T:
                	throw new BootException2("Alignment not implemented: " + this.panel.alignment);
                default: 
                    throw new BootException2("Alignment not implemented: " + this.panel.alignment);
                }
            } else if (dw != null) {
        	// use picture as lower size
        	int structed = this.panel.padding.getLeft() + dw.getWidth() + this.panel.padding.getRight();
        	if (structed > minW) {
        	    minW = structed;
        	}
            } else if (text != null) {
        	// use text
        	int structed = this.panel.padding.getLeft() + this.panel.font.getWidth(text) + this.panel.padding.getRight();
        	if (structed > minW) {
        	    minW = structed;
        	}
            }
            // The panel minimum is applied last, so it overrides both the view width and the
            // content width.
            if (this.panel.minimumSize.getWidth() > minW) {
                minW = this.panel.minimumSize.getWidth();
            }
            return minW;
        }           
        // An option without an entry takes exactly the empty view's width; neither padding nor the
        // minimum size is applied.
        return this.panel.emptyView.getWidth();
    }

    
    @Override
    public int getWidthFor(int h) {
        // The width does not depend on the height offered.
        return getWidth();
    }

    
    @Override
    public int getHeight() {
        // without an entry the empty view is used
        OptionEntry underView = this.item.getEntry();
        // Same steps as getWidth, but vertical: the taller of image and text plus top and bottom
        // padding, for example an image 16 high, text 12 high and padding 5 and 5 give 26.
        if (underView != null) {
            // the first view gives the lower bound
            int minH = (this.item.isMinimal() ? this.panel.minimalViews[0] : this.panel.views[0]).getHeight();

            Drawable dw = underView.getImage();
            CharSequence text = underView.getText();
            if ((dw != null) && (text != null)) {
                // combined from both
                switch (this.panel.alignment) {
                case TEXT_L_VIEW_L:
                case TEXT_C_VIEW_L:
                case TEXT_R_VIEW_L:
                case TEXT_L_VIEW_R:
                case TEXT_C_VIEW_R:
                case TEXT_R_VIEW_R:
                    // the taller of image and text
                    int pw = dw.getHeight();
                    int tw = this.panel.font.getHeight(text);
                    int structed = this.panel.padding.getTop() + 
                        (pw > tw ? pw : tw) +
                        this.panel.padding.getBottom();
                    if (structed > minH) {
                        minH = structed;
                    }
                    break;
                // Stacked and unlisted alignments throw here as well when both image and text are
                // present.
                case TEXT_B:
                case TEXT_T:
            	throw new BootException2("Alignment not implemented: " + this.panel.alignment);
                default: 
                    throw new BootException2("Alignment not implemented: " + this.panel.alignment);
                }
            } else if (dw != null) {
        	// use picture as lower size
        	int structed = this.panel.padding.getTop() + dw.getHeight() + this.panel.padding.getBottom();
        	if (structed > minH) {
        	    minH = structed;
        	}
            } else if (text != null) {
        	// use text
        	int structed = this.panel.padding.getTop() + this.panel.font.getHeight(text) + this.panel.padding.getBottom();
        	if (structed > minH) {
        	    minH = structed;
        	}
            }
            if (this.panel.minimumSize.getHeight() > minH) {
        	minH = this.panel.minimumSize.getHeight();
            }
            return minH;
        }           
        // An option without an entry takes the empty view's height.
        return this.panel.emptyView.getHeight();
    }

    
    @Override
    public int getHeightFor(int w) {
        // The height does not depend on the width offered.
        return getHeight();
    }

    
    /**
     * Coordinates are local to the option: x must lie in [0, width) and y in [0, height), so a
     * point on the right or bottom edge is outside.
     */
    @Override
    public boolean contains(int x, int y) {
        // is within the box?
        if ((x >= 0) && (y >= 0) && (x < this.item.getWidth()) && (y < this.item.getHeight())) {
            return true;
        } else {
            return false;
        }
    }

    
    @Override
    public void paint(Graphics g) {
        // Either kind of change resets stateTime, so the background and the entry image animate
        // from time zero after a hover, press or enable change.
        if (this.item.getState() != this.previousState) {
            // state changed
            this.previousState = this.item.getState();
            this.stateTime = g.getTime();
        }
        if (this.item.getEnableState() != this.previousDisabled) {
            // enabled state changed
            this.previousDisabled = this.item.getEnableState();
            this.stateTime = g.getTime();
        }
        // Time elapsed since that change, passed to every drawable below.
        long time = g.getTime() - this.stateTime;
        
        // size of the option
        int w = this.item.getWidth();
        int h = this.item.getHeight();
        
        // without an entry the empty view is drawn
        OptionEntry underView = this.item.getEntry();
        if (underView != null) {
            // The state's ordinal indexes views, colours and offsets, so the order of the
            // OptionState constants must match the order of those arrays; at this point
            // previousState already equals the current state.
            int i = this.previousState.ordinal();
            Drawable[] views = (this.item.isMinimal() ? this.panel.minimalViews : this.panel.views);
            int col;
            int offX;
            int offY;
            // A disabled option uses index 4 for background, colour and offset whatever its state,
            // so all three arrays need at least five entries.
            if (this.previousDisabled != EnableState.DISABLED) {
                views[i].drawScaled(g, 0, 0, w, h, time);
                col = this.panel.colors[i];
                offX = this.panel.offsets[i].getX();
                offY = this.panel.offsets[i].getY();
            } else {
                views[4].drawScaled(g, 0, 0, w, h, time);
                col = this.panel.colors[4];
                offX = this.panel.offsets[4].getX();
                offY = this.panel.offsets[4].getY();
            }
            
            // disabled options use the disabled image
            Drawable dw;
            // The entry's disabled image is used only while the option is disabled; if it is null,
            // the text alone is placed.
            if (this.previousDisabled != EnableState.DISABLED) {
                dw = underView.getImage();
            } else {
                dw = underView.getDisabledImage();
            }
            CharSequence text = underView.getText();
            
            if ((dw != null) && (text != null)) {
                // we need to place both, the image and the text
                switch (this.panel.alignment) {
                // The image sits at the left padding and is centred vertically: with h 30 and an
                // image 16 high, it sits 7 below the top padding. The text starts after the image
                // and the gap and gets w minus the image width minus the gap.
                case TEXT_L_VIEW_L:
                    // image on the left - text flows popular
                    dw.draw(g, offX + this.panel.padding.getLeft(), offY + this.panel.padding.getTop() + (h - dw.getHeight())/2, time);
                    this.panel.font.draw(g, text, col, offX + this.panel.padding.getLeft() + 
                    	dw.getWidth() + this.panel.gapping.getSize(), offY + this.panel.padding.getTop(), 
                        w - dw.getWidth() - this.panel.gapping.getSize(), h, 
                        FlowType.POPULAR, FlowType.CENTRED);
                    break;
                case TEXT_C_VIEW_L:
                    // image on the left - text to the middle
                    dw.draw(g, offX + this.panel.padding.getLeft(), offY + this.panel.padding.getTop() + (h - dw.getHeight())/2, time);
                    this.panel.font.draw(g, text, col, offX + this.panel.padding.getLeft() + 
                    	dw.getWidth() + this.panel.gapping.getSize(), offY + this.panel.padding.getTop(), 
                        w - dw.getWidth() - this.panel.gapping.getSize(), h, 
                        FlowType.CENTRED, FlowType.CENTRED);
                    break;
                case TEXT_R_VIEW_L:
                    // image on the left - text flows opposite
                    dw.draw(g, offX + this.panel.padding.getLeft(), offY + this.panel.padding.getTop() + (h - dw.getHeight())/2, time);
                    this.panel.font.draw(g, text, col, offX + this.panel.padding.getLeft() + 
                    	dw.getWidth() + this.panel.gapping.getSize(), offY + this.panel.padding.getTop(), 
                        w - dw.getWidth() - this.panel.gapping.getSize(), h, 
                        FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
                    break;
                // The image is placed at left padding + w - image width; the text starts at the
                // left padding with the same reduced width.
                case TEXT_L_VIEW_R:
                    // image on the right - text flows popular
                    dw.draw(g, offX + this.panel.padding.getLeft() + w - dw.getWidth(), offY + this.panel.padding.getTop() + (h - dw.getHeight())/2, time);
                    this.panel.font.draw(g, text, col, offX + this.panel.padding.getLeft(), 
                        offY + this.panel.padding.getTop(), 
                        w - dw.getWidth() - this.panel.gapping.getSize(), h, 
                        FlowType.POPULAR, FlowType.CENTRED);
                    break;
                case TEXT_C_VIEW_R:
                    // image on the right - text to the middle
                    dw.draw(g, offX + this.panel.padding.getLeft() + w - dw.getWidth(), offY + this.panel.padding.getTop() + (h - dw.getHeight())/2, time);
                    this.panel.font.draw(g, text, col, offX + this.panel.padding.getLeft(), 
                        offY + this.panel.padding.getTop(), 
                        w - dw.getWidth() - this.panel.gapping.getSize(), h, 
                        FlowType.CENTRED, FlowType.CENTRED);
                    break;
                case TEXT_R_VIEW_R:
                    // image on the right - text flows opposite
                    dw.draw(g, offX + this.panel.padding.getLeft() + w - dw.getWidth(), offY + this.panel.padding.getTop() + (h - dw.getHeight())/2, time);
                    this.panel.font.draw(g, text, col, offX + this.panel.padding.getLeft(), 
                        offY + this.panel.padding.getTop(), 
                        w - dw.getWidth() - this.panel.gapping.getSize(), h, 
                        FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
                    break;
                // The image is centred horizontally at the top, and the text fills the band below
                // it, with its height reduced by the image and the gap.
                case TEXT_B:
                    // image above - text below
                    dw.draw(g, offX + this.panel.padding.getLeft() + (w - dw.getWidth())/2, offY + this.panel.padding.getTop(), time);
                    this.panel.font.draw(g, text, col, offX + this.panel.padding.getLeft(), 
                        offY + this.panel.padding.getTop() + dw.getHeight() + this.panel.gapping.getSize(), 
                        w, h - dw.getHeight() - this.panel.gapping.getSize(), 
                        FlowType.CENTRED, FlowType.CENTRED);
                    break;
                // The image sits at the bottom, and the text fills the band above it.
                case TEXT_T:
                    // image below - text above
                    dw.draw(g, offX + this.panel.padding.getLeft() + (w - dw.getWidth())/2, offY + this.panel.padding.getTop() + h - dw.getHeight(), time);
                    this.panel.font.draw(g, text, col, offX + this.panel.padding.getLeft(),
                        offY + this.panel.padding.getTop(), 
                        w, h - dw.getHeight() - this.panel.gapping.getSize(), 
                        FlowType.CENTRED, FlowType.CENTRED);
                    break;
                default:
                    // Unlisted alignments are logged rather than thrown, so only the background is
                    // drawn for such an option.
                    Log.error("Alignment not implemented: " + this.panel.alignment);
                }
            } else if (dw != null) {
                // only draw the pic!
                dw.draw(g, offX + this.panel.padding.getLeft() + (w - dw.getWidth())/2, offY + this.panel.padding.getTop() + (h - dw.getHeight())/2, time);
            } else if (text != null) {
                // draw the text
                switch (this.panel.alignment) {
                // With text only, left and right flows get the full width w, while the centred
                // flow gets w minus both paddings.
                case TEXT_L_VIEW_L:
                case TEXT_L_VIEW_R:
                    // left - flow popular
                    this.panel.font.draw(g, text, col, offX + this.panel.padding.getLeft(), 
                        offY + this.panel.padding.getTop(), 
                        w, h, 
                        FlowType.POPULAR, FlowType.CENTRED);
                    break;
                case TEXT_C_VIEW_L:
                case TEXT_C_VIEW_R:
                case TEXT_B:
                case TEXT_T:
                    // center - flow centred
                    this.panel.font.draw(g, text, col, offX + this.panel.padding.getLeft(), 
                        offY + this.panel.padding.getTop(), 
                        w - this.panel.padding.getLeft() - this.panel.padding.getRight(), h, 
                        FlowType.CENTRED, FlowType.CENTRED);
                    break;
                case TEXT_R_VIEW_L:
                case TEXT_R_VIEW_R:
                    // right - flow opposite
                    this.panel.font.draw(g, text, col, offX + this.panel.padding.getLeft(), 
                        offY + this.panel.padding.getTop(), 
                        w, h, 
                        FlowType.POPULAR_OPPOSITE, FlowType.CENTRED);
                    break;
                default:
                    Log.error("Alignment not implemented: " + this.panel.alignment);
                }
            }
        } else {
            // Without an entry, the empty view is stretched over the whole option.
            this.panel.emptyView.drawScaled(g, 0, 0, w, h, time);
        }
    }

    
    /**
     * Options draw nothing above their content.
     */
    @Override
    public void paintOverlay(Graphics g) {
        // nothing
    }

    
}
