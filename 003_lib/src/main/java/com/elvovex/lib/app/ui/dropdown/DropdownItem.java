/*
 * Represents one row of a dropdown popup: its text, optional left and right icons and its own
 * press state6. Mouse, scroll gesture and Enter/Space events all end a press the same way: the
 * item calls submit on its view, stores its position in the owner's items list as the dropdown's
 * selectedIndex, sets the dropdown to NORM, calls the listener only when that index changed, then
 * releases the overlay's focus and repaints the dropdown. Icons are retained and released by
 * Dropdown, not by the item itself.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.spi.view.Searchable;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

public final class DropdownItem extends AbstractComponent {

	/** Reference to the owner object. */
	final DropdownContent owner;

	/** The text of this item. */
	CharSequence text;
	
	/** Optional left and right icons of this item. */
	Surface leftIcon, rightIcon;

	/** The current state of this item. */
	private ItemState state6 = ItemState.NORM;

	/**
	 * Stores the icons without retaining them; Dropdown.insert retains them when the dropdown is
	 * attached.
	 */
	DropdownItem(DropdownContent owner, CharSequence text, Surface leftIcon, Surface rightIcon) {
		super(owner.dropdown.getBase().getSearch());
		this.owner = owner;
		this.text = text;
		this.leftIcon = leftIcon;
		this.rightIcon = rightIcon;

	}
	
	public Searchable getButton() {
		return (Searchable)super.getLayer();
	}

    /**
     * Only logs a warning; setup applies the layer from the dropdown's base instead.
     */
    @Override
    public void setLayer(Toolkit toolkit) {
        Log.warn("GUIDropdown.setup(appearance): should not be called!");
    }

	public void setup(Toolkit toolkit, DropdownContent owner) {
	    setLayer(owner.dropdown.getBase().getSearch());
	}
	
	public CharSequence getText() {
	    return text;
	}
	
	public Surface getLeft() {
		return leftIcon;
	}
	
	public Surface getRight() {
	    return rightIcon;
	}

	public ItemState getState6() {
		return this.state6;
	}

	@Override
	public boolean handleMouse(boolean drag, boolean exit, int x, int y, Gesture gesture) {
        if ( this.getState() != Enablement.DISABLED ) {
            if ( contains(x, y) ) {
    			// Presses take two events: a drag or exit event over the item sets PUSH (a plain
    			// event sets ROLL), and a later plain event while PUSH completes the click.
    			if (this.state6 != ItemState.PUSH) {
    				if ( (!drag) && (!exit) ) {
    					this.state6 = ItemState.ROLL;
    				} else {
    					this.state6 = ItemState.PUSH;
    				}
    			} else {
    				if ( (!drag) && (!exit) ) {
    					// finished press...
    					this.state6 = ItemState.NORM;
    					
    					getButton().submit();
    
    					// The old index is read before it is overwritten so the listener fires
    					// only on a real change: with item 2 selected, clicking item 2 again
    					// leaves oi equal to 2 and no onSelect runs.
    					int oi = this.owner.dropdown.selectedIndex;
    
    					this.owner.dropdown.state5 = DropdownState.NORM;
    					// indexOf gives the position in owner.items, which matches the scroll
    					// frame order, so the index is valid for Dropdown getters.
    					this.owner.dropdown.selectedIndex = this.owner.items.indexOf(this);
    					if ( (this.owner.dropdown.listener != null) && (oi != this.owner.dropdown.selectedIndex) ) this.owner.dropdown.listener.onSelect();
    
    					// pack up
    					owner.releaseFocus();
    					this.owner.dropdown.requestRepaint();
    				}
    			}
    		} else {
    			// Leaving the item resets it to NORM and returns false only on that first outside
    			// event; later outside events return true.
    			if (this.state6 != ItemState.NORM) {
    				this.state6 = ItemState.NORM;
    				return false;
    			}
    		}
            
            return true;
        } else {
            // disabled state
            this.state6 = ItemState.NORM;
            return false;
        }
	}

	@Override
	public boolean handleScroll(int button, boolean move, float zoom, int x, int y, Gesture gesture) {
        if ( this.getState() != Enablement.DISABLED ) {
            if ( contains(x, y) ) {
    			if (this.state6 != ItemState.PUSH) {
    				// A positive gesture count starts the press; a zero count while PUSH finishes
    				// it.
    				if ( gesture.getCount() > 0) {
    					this.state6 = ItemState.PUSH;
    				} else {
    					this.state6 = ItemState.NORM;
    				}
    			} else {
    				if ( gesture.getCount() == 0) {
    					// finished press...
    					this.state6 = ItemState.NORM;
    					this.getButton().submit();
    
    					int oi = this.owner.dropdown.selectedIndex;
    
    					this.owner.dropdown.state5 = DropdownState.NORM;
    					this.owner.dropdown.selectedIndex = this.owner.items.indexOf(this);
    					if ( (this.owner.dropdown.listener != null) && (oi != this.owner.dropdown.selectedIndex) ) this.owner.dropdown.listener.onSelect();

    					// pack up
    					this.owner.releaseFocus();
    					this.owner.dropdown.requestRepaint();
    				}
    			}
    		} else {
    			if (this.state6 != ItemState.NORM) {
    				this.state6 = ItemState.NORM;
    				return false;
    			}
    		}
            
            return true;
        } else {
            this.state6 = ItemState.NORM;
            return false;
        }
	}

	@Override
	public void layout() {
		this.state6 = ItemState.NORM;
	}
	
	@Override
	public boolean keyPressed(KeyState state, Key key, boolean pressed) {
        if ( isFocused() && getState().isEnabled() && Key.isEnterOrSpace(key) ) {
        
			// A key press only returns true; the selection happens on release.
			if ( !pressed ) {
				// finished press...
				this.state6 = ItemState.NORM;
				this.getButton().submit();

				int oi = this.owner.dropdown.selectedIndex;

				this.owner.dropdown.state5 = DropdownState.NORM;
				this.owner.dropdown.selectedIndex = this.owner.items.indexOf(this);
				if ( (this.owner.dropdown.listener != null) && (oi != this.owner.dropdown.selectedIndex) ) this.owner.dropdown.listener.onSelect();

				// pack up
				this.owner.releaseFocus();
				this.owner.dropdown.requestRepaint();
			}
			
			return true;
		} else {
			return false;
		}
	}
	
    @Override
    public IndexedModel getLayer() {
        return getButton();
    }

}
