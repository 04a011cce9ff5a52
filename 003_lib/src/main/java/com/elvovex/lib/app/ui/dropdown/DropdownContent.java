/*
 * Builds and owns the overlay a Dropdown shows as its popup: the items list, the ListFrame that
 * holds the same DropdownItem objects as children, the DropdownPanel that scrolls that frame, and
 * the DropdownPopup that wraps the panel. Dropdown's insert, remove and clear change items and
 * scrollFrame together, so index i names the same item in both. The constructor only builds the
 * parts, and setup must later bind them to a toolkit. Each update marks the item at
 * Dropdown.selectedIndex disabled and every other item enabled. close releases focus and puts the
 * owning Dropdown back into NORM.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.buttons.ContainerPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.EventSource;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.layout2.Frame;
import com.elvovex.lib.core.spi.view.Home;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

public final class DropdownContent extends ContainerPanel {

	/** Reference to the owner class of the Dropdown. */
    final Dropdown dropdown;
    final DropdownPopup popup;
    
    /**
     * Holds the same items as the items list in the same order, so that position in the list
     * equals child index here.
     */
    final ListFrame scrollFrame;

    final ObjectList items;
    
	/** Creates the content overlay area for the given dropdown button. */
	DropdownContent(Dropdown dropdown, int size) {
		super(dropdown.getBase().getHome());
		this.dropdown = dropdown;
		
		// create the list
	    this.items = new ObjectList(size);

		// frame to hold items
		this.scrollFrame = new ListFrame(dropdown.getBase().getIndex());
		
      	// create the actual scroll panel (it will scroll the children)
        DropdownPanel scrollPanel = new DropdownPanel(dropdown.getBase().getForward(), this.scrollFrame);

		// setup popup
        this.popup = new DropdownPopup(this, dropdown);
        // The scroll panel is the popup's only child; the popup sizes itself from its panel.
        this.popup.setChild(scrollPanel);
	}

	public Home getText() {
		return (Home)super.getSurface();
	}
	
    /**
     * Throws on purpose; setup(toolkit, dropdown) is the entry point, and it calls the parent's
     * setHost instead.
     */
    @Override
    public void setLayer(Toolkit toolkit) {
        // should not be called
        throw new RuntimeBootException("Should not be called.");
    }
	
	/**
	 * Binds this overlay first, then the popup, then every item frame child, so each item is set
	 * up after its containers.
	 */
	public void setup(Toolkit toolkit, Dropdown dropdown) {
	    super.setHost(toolkit, dropdown.getBase().getHome());
	    
        // setup the popup
        this.popup.setup(toolkit, dropdown);
	    
        // setup the children
        for (int i = 0; i < this.scrollFrame.getChildCount(); i++) {
            DropdownItem item = (DropdownItem)this.scrollFrame.getChild(i);
            item.setup(toolkit, this);
        }
	}
	
	@Override
	public void releaseFocus() {
		super.releaseFocus();
	}
	
	@Override
	public Component getInnerLayer() {
		return this.popup;
	}
	
	@Override
	public boolean keyPressed(KeyState state, Key key, boolean pressed) {
		// Ancestors get the key first; only an unhandled cancel key closes the popup.
		if (super.keyPressed(state, key, pressed)) return true;
		
		// cancelled: pack up
		if (Key.isCancelKey(key, state)) {
			close();
			return true;
		}

		return false;
    }

	@Override
    public void update(Clock clock) {
        // the selected item is shown disabled
        for (int i = 0; i < this.items.size(); i++) {
            // With selectedIndex -1 no index matches, so every item is enabled.
            if ( i == this.dropdown.selectedIndex ) {
                ((DropdownItem)this.items.get(i)).propagateState(Enablement.DISABLED);
            } else {
                ((DropdownItem)this.items.get(i)).propagateState(Enablement.ENABLED);
            }
        }
        super.update(clock);
    }
	
	public void close() {
        releaseFocus();
       
		// Dropdown.layout keeps OPEN as it is, so without this reset the button would stay OPEN
		// after the popup closes.
		this.dropdown.state5 = DropdownState.NORM;

		this.dropdown.requestRepaint();
	}

	@Override
	public Frame getSurface() {
	    return this.getText();
	}

    @Override
    public EventSource getHost() {
        return this.getText();
    }

	
}
