/*
 * Wraps the scrolling item panel as the single child shown in the dropdown's popup. Its width and
 * height come from the minimum sizes of its back panel, and every resize calls back on that panel.
 * A press and release that no child claims lands on the popup itself and closes the owning
 * DropdownContent. Requests for layout and repaint from children go to that content, while a
 * visibility request only repaints the popup. setLayer throws, so setup must be used to bind a
 * toolkit.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.gui.container.SingleChildContainer;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.CompositeModel;
import com.elvovex.lib.ui.toolkit.RichModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.spi.view.Backable;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.input.Gesture;

public final class DropdownPopup extends SingleChildContainer {

	/** Reference to the content. */
	final DropdownContent content;
	
	/** Flag if area is pressed. */
	private boolean pressed = false;
	
	/**
	 * Uses the dropdown base's back model as its panel; the child is added later by
	 * DropdownContent.
	 */
	DropdownPopup(DropdownContent content, Dropdown dropdown) {
		super(dropdown.getBase().getBack());
		this.content = content;
	}
	
	public Backable getPanel() {
		return (Backable)super.getContainer();
	}
	
	/**
	 * Throws on purpose; setup passes the dropdown's back model to the parent instead.
	 */
	@Override
	public void setLayer(Toolkit toolkit) {
	    // should not be called
	    throw new RuntimeBootException("Should not be called.");
	}

	public void setup(Toolkit toolkit, Dropdown dropdown) {
		super.setLayer(toolkit, dropdown.getBase().getBack());
	}
	
	@Override
	public void setChild(Component component) {
		super.setChild(component);
	}

	@Override
	public int getPreferredWidth() {
		return getPanel().getMinWidth();
	}

	@Override
    public int getWidthAt(int offset) {
        return getPanel().getMinWidth(offset);
    }
	
	@Override
	public int getPreferredHeight() {
		return getPanel().getMinHeight();
	}
	
	@Override
	public int getHeightAt(int width) {
	    return getPanel().getMinHeight(width);
	}

	@Override
	public final Component componentAt(int x, int y) {
		// Falls back to the popup itself when no child is hit, so taps outside the items still
		// reach this handler and close the popup.
		Component c = super.componentAt(x, y);
		return (c == null) ? this : c;
	}

	@Override
	public boolean handleMouse(boolean drag, boolean exit, int x, int y, Gesture gesture) {
        if ( this.getState() != Enablement.DISABLED ) {
            // The pressed flag makes closing a two-step event: a drag or exit event arms it, and
            // the next plain event closes the content.
            if (!this.pressed) {
                if ( (drag) || (exit) ) {
                    this.pressed = true;
                }
            } else {
                if ( (!drag) && (!exit) ) {
                    this.pressed = false;
                    this.content.close();
                }
            }
            
            return true;
        } else {
            return false;
        }
    }

	@Override
	public boolean handleScroll(int button, boolean move, float zoom, int x, int y, Gesture gesture) {
        if ( this.getState() != Enablement.DISABLED ) {
    		if (!this.pressed) {
    			// A positive gesture count arms the press; a zero count after that closes the
    			// content.
    			if ( gesture.getCount() > 0 ) {
    				this.pressed = true;
    			}
    		} else {
    			if ( gesture.getCount() == 0 ) {
    				this.pressed = false;
                    this.content.close();
    			}
    		}
            
            return true;
        } else {
            return false;
        }
    }

	@Override
    public void childRequestLayout(Component illustrator) {
        // Forwarded so the overlay, not the popup, handles relayout and repaint of the items.
        this.content.childRequestLayout(illustrator);
    }
    
    @Override
    public void childRequestRepaint(Component illustrator) {
        this.content.childRequestRepaint(illustrator);
    }
    
    @Override
    public void childRequestVisibility(Component illustrator) {
        this.requestRepaint();
    }
    
    @Override
    public void setSize(int leftRight, int topBottom) {
        super.setSize(leftRight, topBottom);
        
        // Called after each resize so the panel can adjust to the new size.
        this.getPanel().back();
    }
    
    @Override
    public RichModel getContainer() {
        return getPanel();
    }
    
    @Override
    public CompositeModel getLayer() {
        return getPanel();
    }
	
}
