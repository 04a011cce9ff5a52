package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.ActionControl;
import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.spi.view.Navigator;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;

/**
 * Button that opens a popup list of items and tracks the selected index, which is -1 or a valid
 * position.
 */
public class Dropdown extends AbstractComponent implements ActionControl {

	/** The listener receiving selected events (if any). */
	SelectionListener listener = null;

	/** The handler run when this button is clicked, before its popup opens (if any). */
	private Callback clickHandler = null;
	
	/** The visible text of this button. */
	private CharSequence label;

	/** Overlay for the popup. */
	private final DropdownContent content;
	
	/** The current popup status. */
	private boolean popup = false;
	
	/** The current state of this dropdown. */
	DropdownState state5 = DropdownState.NORM;

	/** The index of the selected dropdown option. */
	int selectedIndex = -1;
	   
    /** Whether the item icons are currently retained. */
    private boolean attached = false;

    /** Whether a popup taller than the screen is pinned to the top (see EditorLayout). */
    private boolean pinnedTop = false;
	
    /** Creates a new dropdown button with the default appearance. */
    public Dropdown() {
        this(ToolkitHolder.getInstance().getCursorHandler());
    }

    /** Creates a new dropdown button with the default appearance and the given initial number of items. */
    public Dropdown(int size) {
        this(ToolkitHolder.getInstance().getCursorHandler(), null, size);
    }

    /** Creates a new dropdown button. */
    public Dropdown(Navigator host) {
        this(host, (CharSequence)null);
    }

    /** Creates a new dropdown button with the given initial number of items. */
    public Dropdown(Navigator host, int size) {
        this(host, null, size);
    }

    /** Creates a new dropdown button with the given label. */
    public Dropdown(Navigator host, CharSequence label) {
		this(host, label, 32);
	}

	/** Creates a new dropdown button with the given label and initial number of items. */
	public Dropdown(Navigator host, CharSequence label, int size) {
		super(host);
		
		this.label = label;
		
        // create content... must be minimum 1
        if ( size < 1 ) size = 1;
		this.content = new DropdownContent(this, size);
	}
	
	public Navigator getBase() {
		return (Navigator)super.getLayer();
	}
	
	@Override
	public void setLayer(Toolkit toolkit) {
	    // set appearance
        this.setLayer(toolkit.getCursorHandler());
        
		// setup pop content
		this.content.setup(toolkit, this);
	}

	/** Shows the popup. */
	public void showPopup() {
		// The popup is shown only while attached, that is while this dropdown has focus.
		if ( isAttached() ) draw(this.content);
	}
	
	/** Resets the dropdown (closes the popup). */
	public void reset() {
		this.content.releaseFocus();
	}

	/** Return the selection listener registered or null if none. */
	public SelectionListener getListener() {
		return this.listener;
	}
	
	/** Registers a new listener. */
	public Dropdown setListener(SelectionListener listener) {
		this.listener = listener;
		return this;  // for chaining
	}

	/** Registers the handler run on a click, before the popup opens. */
	public Dropdown setClickHandler(Callback clickHandler) {
		this.clickHandler = clickHandler;
		return this;  // for chaining
	}
	
	public CharSequence getLabel() {
		return this.label;
	}
	
	public void setLabel(CharSequence label) {
		this.label = label;
	}
	
	/** Returns the number of items in this dropdown list. */
	public int getCount() {
		return this.content.items.size();
	}
	
    /** Returns the text for the given item (or null). */
    public CharSequence getItemText(int index) {
        if ( index >= 0 && index < this.content.items.size() ) {
            DropdownItem item = (DropdownItem)this.content.items.get(index);
            return item.text;
        } else {
            return null;
        }
    }
    
    /** Returns the left icon for the given item (or null). */
    public Surface getItemLeft(int index) {
        if ( index >= 0 && index < this.content.items.size() ) {
            DropdownItem item = (DropdownItem)this.content.items.get(index);
            return item.leftIcon;
        } else {
            return null;
        }
    }

    /** Returns the right icon for the given item (or null). */
    public Surface getItemRight(int index) {
        if ( index >= 0 && index < this.content.items.size() ) {
            DropdownItem item = (DropdownItem)this.content.items.get(index);
            return item.rightIcon;
        } else {
            return null;
        }
    }

	/** Adds a text item to this dropdown list. */
	public void add(CharSequence text) {
		add(text, (Surface)null, (Surface)null);
	}
	
	/** Adds a text + icon item to this dropdown list. The icon can be null. */
	public void add(CharSequence text, Surface icon) {
        add(text, icon, (Surface)null);
	}

    /** Adds a text + icon item to this dropdown list. The icons can be null. */
    public void add(CharSequence text, Surface leftIcon, Surface rightIcon) {
        insert(this.content.items.size(), text, leftIcon, rightIcon);
    }

    /** Inserts a text + icon item into this dropdown list. The icons can be null. */
    public void insert(int pos, CharSequence text, Surface leftIcon, Surface rightIcon) {
        // retain the icons while attached
        if ( this.attached ) {
            if ( leftIcon != null ) leftIcon.retain();
            if ( rightIcon != null ) rightIcon.retain();
        }
        
        // add actual items
        DropdownItem item = new DropdownItem(this.content, text, leftIcon, rightIcon);
        // The item list and the frame children are kept in the same order, so the same position is
        // used for both.
        this.content.items.add(pos, item);
        this.content.scrollFrame.insertWeighted(pos, item);

        // request repaint
        requestRepaint();
    }

    /** Remove item at given position from dropdown list. */
    public void remove(int pos) {
        // release the icons while attached
        if ( this.attached ) {
            Surface leftIcon = ((DropdownItem)this.content.items.get(pos)).leftIcon;
            if ( leftIcon != null ) leftIcon.release();
            
            Surface rightIcon = ((DropdownItem)this.content.items.get(pos)).rightIcon;
            if ( rightIcon != null ) rightIcon.release();
        }
        
        // remove actual items
	    this.content.items.remove(pos);
	    this.content.scrollFrame.removeChildAt(pos);
	    
	    // update selected index
        if ( pos <= this.selectedIndex ) {
            if ( pos < this.selectedIndex ) pos = this.selectedIndex - 1;
            if ( pos >= this.content.items.size() ) pos = this.content.items.size() - 1;
            this.selectedIndex = pos;
        }
	    
	    // request repaint
	    requestRepaint();
	}

	/** Clears all items & icons from dropdown list. */
	public void clear() {
		if (getCount() > 0) {
            // release the icons while attached
            if ( this.attached ) {
                for (int i = 0; i < this.content.items.size(); i++) {
                    Surface leftIcon = ((DropdownItem)this.content.items.get(i)).leftIcon;
                    if ( leftIcon != null ) leftIcon.release();
                    
                    Surface rightIcon = ((DropdownItem)this.content.items.get(i)).rightIcon;
                    if ( rightIcon != null ) rightIcon.release();
                }
            }
            
            // clear actual items
            this.content.items.clear();
            this.content.scrollFrame.removeAllChildren();
            
            int newSel = -1;
            if ( newSel != this.selectedIndex ) {
                this.selectedIndex = newSel;
            }
            
			// request repaint
			requestRepaint();
		}
	}

	/** Returns the index of the item selected (or -1 if unselected). */
	public int getSelectedIndex() {
		return this.selectedIndex;
	}

	/** Selects the first item in this dropdown list. */
	public void selectFirst() {
		// An empty list gives -1, so nothing is selected.
		setSelectedIndex(getCount() >= 1 ? 0 : -1);
	}
	
	/** Selects the last item in this dropdown list. */
	public void selectLast() {
		// An empty list gives -1, so nothing is selected.
		setSelectedIndex(getCount() - 1);
	}
	
	/** Select the given item in this dropdown list. */
	public void setSelectedIndex(int index) {
        if ( index != this.selectedIndex ) {
    		// Values below -1 become -1 and values past the end become the last index; a second
    		// check skips the repaint when the clamped value equals the current one.
    		if ( index < -1 ) index = -1;
    		else if ( index >= this.content.items.size() ) index = this.content.items.size() - 1;
    
            if ( index != this.selectedIndex ) {
                this.selectedIndex = index;
    
        		// request repaint
        		requestRepaint();
            }
        }
	}

	/** Returns true if the popup should be displayed. */
	public boolean isOpen() {
		return this.popup;
	}
	
	/** Returns the state of this dropdown. */
	public DropdownState getState5() {
		return this.state5;
	}

	/** Returns true if a popup taller than the screen is pinned to the top instead of shrunk (off by default). */
	public boolean isPinnedTop() {
		return this.pinnedTop;
	}

	/** Sets whether a popup taller than the screen is pinned to the top instead of shrunk. */
	public void setPinnedTop(boolean pinnedTop) {
		this.pinnedTop = pinnedTop;
	}

	@Override
	public boolean isFocusable() {
	    return (getState() != Enablement.DISABLED);
	}
	
	@Override
	public void setFocused(boolean focused) {
	    super.setFocused(focused);
	    
        // book-keeping: retain or release the icons accordingly
        if ( focused != this.attached ) {
            this.attached = focused;
            
            for (int i = 0; i < this.content.items.size(); i++) {
                Surface leftIcon = ((DropdownItem)this.content.items.get(i)).leftIcon;
                if ( leftIcon != null ) {
                    if (focused) leftIcon.retain();
                    else         leftIcon.release();
                }
                
                Surface rightIcon = ((DropdownItem)this.content.items.get(i)).rightIcon;
                if ( rightIcon != null ) {
                    if (focused) rightIcon.retain();
                    else         rightIcon.release();
                }
            }
            
            // unfocused implies reset
            if (!focused) reset();
        }
	}
	
	@Override
	public boolean handleMouse(boolean drag, boolean exit, int x, int y, Gesture gesture) {
        if ( this.getState() != Enablement.DISABLED ) {
    		if ( contains(x, y) ) {
    			if ( this.content.items.size() >= 1 ) {
        			// A release without drag moves PUSH to OPEN and shows the popup; drag or exit
        			// inside the area sets PUSH.
        			if (this.state5 != DropdownState.PUSH) {
        				if ( (!drag) && (!exit) ) {
        					this.state5 = DropdownState.ROLL;
        				} else {
        					this.state5 = DropdownState.PUSH;
        				}
        			} else {
        				if ( (!drag) && (!exit) ) {
        					// finished press...
        					this.state5 = DropdownState.OPEN;

                            // click handler
                            if ( this.clickHandler != null ) this.clickHandler.run();

                            // hide keyboard
        				    getBase().close();

        					// show popup
        					showPopup();
        				}
        			}
    			} else {
    			    // we don't have any items!
                    this.state5 = DropdownState.NORM;
    			}
    		} else {
    			// Moving outside the area cancels a press but keeps ROLL or OPEN.
    			if (this.state5 == DropdownState.PUSH) {
    				this.state5 = DropdownState.NORM;
    			}
    		}
            
            return true;
        } else {
            // disabled state
            this.state5 = DropdownState.NORM;
            return false;
        }
    }

    @Override
    public boolean handleScroll(int button, boolean move, float zoom, int x, int y, Gesture gesture) {
        if ( this.getState() != Enablement.DISABLED ) {
            if ( contains(x, y) ) {
    			if ( this.content.items.size() >= 1 ) {
        			if (this.state5 != DropdownState.PUSH) {
        				// Motion with a pressed pointer sets PUSH; releasing it while in PUSH
        				// opens the popup.
        				if ( gesture.getCount() > 0 ) {
        					this.state5 = DropdownState.PUSH;
        				} else {
        					this.state5 = DropdownState.NORM;
        				}
        			} else {
        				if ( gesture.getCount() == 0 ) {
        					// finished press...
        					this.state5 = DropdownState.OPEN;

                            // click handler
                            if ( this.clickHandler != null ) this.clickHandler.run();

                            // hide keyboard
                            getBase().close();

                            // show popup
        					showPopup();
        				}
        			}
    			} else {
    			    // we don't have any items!
                    this.state5 = DropdownState.NORM;
    			}
            } else {
                if ( this.state5 == DropdownState.PUSH ) {
                    this.state5 = DropdownState.NORM;
                }
            }
            
            return true;
        } else {
            this.state5 = DropdownState.NORM;
            return false;
        }
    }

	@Override
	public void layout() {
        // A relayout clears ROLL and PUSH but keeps the popup state OPEN.
        if (this.state5 != DropdownState.OPEN) {
            this.state5 = DropdownState.NORM;
        }
	}
	
	@Override
	public boolean keyPressed(KeyState state, Key key, boolean pressed) {
		if ( isFocused() && getState().isEnabled() && Key.isEnterOrSpace(key) ) {
		    
        	if ( this.content.items.size() >= 1 ) {
        		// A key down arms the button and a key up opens the popup, so holding the key does
        		// not open it again.
        		if (pressed) {
        		    this.state5 = DropdownState.PUSH;
        		} else {
        		    // finished press...
        		    this.state5 = DropdownState.OPEN;

                    // click handler
                    if ( this.clickHandler != null ) this.clickHandler.run();

                    // hide keyboard
                    getBase().close();

                    // show popup
        		    showPopup();
        		}
        	} else {
        		this.state5 = DropdownState.NORM;
        	}
    		
			return true;
		} else {
			return false;
		}
	}

    @Override
    public IndexedModel getLayer() {
        return getBase();
    }

}
