package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.boot.input.keys.KeyState;
import com.elvovex.lib.core.spi.view.ImageButtonPeer;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.Toggleable;
import com.elvovex.lib.gui.container.ToggleGroup;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * A button that shows images for its normal, rollover and pushed states, with an optional
 * overlay image.
 * <p>
 * A click toggles the selection, or selects the button through its toggle group if it has one.
 * The images are retained while the button is active and released otherwise.
 * </p>
 */
public class ImageButton extends AbstractComponent implements Toggleable {
	
	private ImageButtonListener listener;
	private ImageState imageState = ImageState.NORM;
	private boolean released = true;
	private boolean latched = false;
	private ToggleGroup handler = null;
	private CharSequence text;
	/**
	 * Array layout: vertical states at indexes 0..n-1, then horizontal at n..2n-1, where n is
	 * ImageState.getValues().length. For example, horizontal PUSH is 3 + 2 = 5.
	 */
	private Surface[] images = new Surface[2 * ImageState.getValues().length]; // first vert. states, then horiz.
	private Surface[] overlayImages = new Surface[2];
	/**
	 * While active (focused), every stored image holds one retain, which is released again on
	 * unfocus.
	 */
	private boolean active = false;

	/**
	 * Creates a <code>ImageButton<code>
	 */
	public ImageButton() {
		this(ToolkitHolder.getInstance().getNetwork(), null, null, null);
	}

	/**
	 * Creates a <code>ImageButton<code>
	 * @param peer the peer
	 */
	public ImageButton(ImageButtonPeer peer) {
		this(peer, null, null, null);
	}

	/**
	 * Creates a <code>ImageButton<code>
	 * @param peer the peer
	 * @param text the button text, or null
	 */
	public ImageButton(ImageButtonPeer peer, CharSequence text) {
		this(peer, text, null, null);
	}
	
	/**
	 * Creates a <code>ImageButton<code>
	 * @param peer the peer
	 * @param text the button text, or null
	 * @param image the image for all states, or null
	 * @param overlayImage the overlay image, or null
	 */
	public ImageButton(ImageButtonPeer peer, CharSequence text, Surface image, Surface overlayImage) {
		super(peer);
		if (text != null) setText(text);
		if (image != null) setAllImages(image);
		if (overlayImage != null) setOverlayImage(overlayImage);
	}

	public ImageButtonPeer getPeer() {
		return (ImageButtonPeer) super.getLayer();
	}
	
	/**
	 * Sets the peer from the given toolkit.
	 */
	@Override
	public void setLayer(Toolkit toolkit) {
		setLayer(toolkit.getNetwork());
	}
	
	public ImageButton setListener(ImageButtonListener listener) {
		this.listener = listener;
		return this;
	}
		
	public CharSequence getText() {
		return text;
	}
	
	public void setText(CharSequence text) {
		this.text = text;
		this.requestRepaint();
	}
	
	/**
	 * Gets the image for the given state on the horiz. (=true) or vert. (=false) side.
	 * @param horizontal flag to select horizontal or vertical side
	 * @param state the image state
	 * @return the image
	 */
	public Surface getImage(boolean horizontal, ImageState state) {
		return images[(horizontal ? ImageState.getValues().length : 0) + state.ordinal()];
	}
	
	/**
	 * Sets the image for the given state on the horiz. (=true) or vert. (=false) side.
	 * @param horizontal flag to select horizontal or vertical side
	 * @param state the image state
	 * @param image the image
	 */
	public void setImage(boolean horizontal, ImageState state, Surface image) {
		// Retain counts are adjusted only while active; otherwise setFocused does the retaining
		// later.
		if (active) {
			if (images[(horizontal ? ImageState.getValues().length : 0) + state.ordinal()] != null) images[(horizontal ? ImageState.getValues().length : 0) + state.ordinal()].release();
			if (image != null) image.retain();
		}
		images[(horizontal ? ImageState.getValues().length : 0) + state.ordinal()] = image;
		this.requestRepaint();
	}
	
	/**
	 * Sets the same image for all given states on the horiz. (=true) or vert. (=false) side.
	 * @param horizontal flag to select horizontal or vertical side
	 * @param image the image
	 */
	public void setImageForSide(boolean horizontal, Surface image) {
		for (int i = 0; i < ImageState.getValues().length; i++) {
			setImage(horizontal, ImageState.getValues()[i], image);
		}
	}
	
	/**
	 * Sets the same image for all horiz. and vert. states.
	 * @param image the image
	 */
	public void setAllImages(Surface image) {
		for (int i = 0; i < ImageState.getValues().length; i++) {
			ImageState state = ImageState.getValues()[i];
			setImage(true, state, image);
			setImage(false, state, image);
		}
	}
	
	/**
	 * Gets the overlay image for the given horiz. (=true) or vert. (=false) side.
	 * The same overlay is used for all states.
	 * @param horizontal flag to select horizontal or vertical side
	 * @return the overlay image
	 */
	public Surface getOverlayImage(boolean horizontal) {
		return overlayImages[horizontal ? 1 : 0];
	}
	
	/**
	 * Sets the same overlay image for all horiz. and vert. states.
	 * @param overlayImage the overlay image
	 */
	public void setOverlayImage(Surface overlayImage) {
		// While active, each overlay slot holds one retain, which setFocused releases on unfocus.
		if (active) {
			if (overlayImages[0] != null) overlayImages[0].release();
			if (overlayImages[1] != null) overlayImages[1].release();
			if (overlayImage != null) {
				overlayImage.retain();
				overlayImage.retain();
			}
		}
		overlayImages[0] = overlayImage;
		overlayImages[1] = overlayImage;
		this.requestRepaint();
	}
	
	/**
	 * Gets the current button state.
	 * @return the button state
	 */
	public ImageState getImageState() {
		return imageState;
	}
	
	public boolean hasHandler() {
		return handler != null;
	}
	
	public boolean isLatched() {
		return latched;
	}
	
	/**
	 * Selects or deselects the button, through its toggle group if it has one.
	 * @param alatched true to select
	 */
	public void setLatched(boolean alatched) {
		// With a group, the change goes through handler.select, which is expected to call
		// setSelected; selecting null deselects.
		if (handler != null) {
			if (alatched != latched) {
				handler.select(alatched ? this : null);
			}
		} else {
			this.latched = alatched;
		}
	}
	
	@Override
	public void setGroup(ToggleGroup handler) {
		this.handler = handler;
	}
	
	@Override
	public void setSelected(boolean selected) {
		this.latched = selected;
	}
	
	@Override
	public void setFocused(boolean focused) {
		super.setFocused(focused);
		// retain images?
		this.active = focused;
		for (int i = 0; i < images.length; i++) {
			if (images[i] != null) {
				// Retain and release must pair up, so calling setFocused twice with the same value
				// unbalances the counts.
				if (focused) {
					images[i].retain();
				} else {
					images[i].release();
				}
			}
		}
		if (overlayImages[0] != null) {
			if (focused) {
				overlayImages[0].retain();
			} else {
				overlayImages[0].release();
			}
		}
		if (overlayImages[1] != null) {
			if (focused) {
				overlayImages[1].retain();
			} else {
				overlayImages[1].release();
			}
		}
	}
	
	@Override
	public boolean isFocusable() {
		return getState() != Enablement.DISABLED;
	}
		
	@Override
	public boolean handleMouse(boolean pressed, boolean moved, int x, int y, Gesture gesture) {
		if (getState() != Enablement.DISABLED) {
			if (this.contains(x, y)) {
				if (imageState != ImageState.PUSH) {
					if (pressed || moved) {
				    	// on click/roll over -> push
						KeyState keyState = Services.getNetwork().getState();
				    	this.imageState = ImageState.PUSH;
				    	released = pressed && !keyState.isShiftDown() && !keyState.isCtrlDown(); // => only single click!
				    	if (listener != null) {
				    		listener.onPush(true, released);
				    	}
					} else {
				        // was already rolled over
				        this.imageState = ImageState.ROLL;
				    }
				} else {
					if (!pressed && !moved) {
				    	// => click!
						this.imageState = ImageState.ROLL;
				    	// In a group, clicking an already selected button does not deselect it;
				    	// without a group a click toggles.
				    	if (handler != null) {
			    			if (!latched) {
			    				handler.select(this);
			    			}
				    	} else {
				    		latched = !latched;
				    	}
				    	// Unlike PushButton, the peer and the listener are notified on every
				    	// click, even when latched.
				    	getPeer().notifyClicked();
				    	if (listener != null) {
				    		listener.onPush(false, released);
				    	}
				    	// reset... 
				    	released = true;
				    }
				}
					
			} else {
				if (imageState != ImageState.NORM) {
					// the pointer moved out of the button: back to the normal state
					imageState = ImageState.NORM;
					released = true;
					if (listener != null) {
						listener.onRollOut();
					}
				}
			}
			return true; // always return reacting
	
		} else {
			// reset button state and always ignoring
			this.imageState = ImageState.NORM;
			this.released = true;
			return false;
		}
	}
	
	@Override
	public boolean handleScroll(int gestureType, boolean begin, float value, int x, int y, Gesture gesture) {
		if (getState() != Enablement.DISABLED) {
			if (this.contains(x, y)) {
				if (imageState != ImageState.PUSH) {
					if (gesture.getCount() > 0) {
				    	// on touch -> push
				    	this.imageState = ImageState.PUSH;
				    	released = true; // cannot handle, released!
				    	if (listener != null) {
				    		listener.onPush(true, released);
				    	}
					} else {
				        this.imageState = ImageState.NORM;
				    }
				} else {
					if (gesture.getCount() == 0) {
				    	// => click!
						this.imageState = ImageState.NORM;
				    	if (handler != null) {
			    			if (!latched) {
			    				handler.select(this);
			    			}
				    	} else {
				    		latched = !latched;
				    	}
				    	getPeer().notifyClicked();
				    	if (listener != null) {
				    		listener.onPush(false, released);
				    	}
				    	// reset... 
				    	released = true;
				    }
				}
					
			} else {
				if (imageState != ImageState.NORM) {
					// the pointer moved out of the button: back to the normal state
					imageState = ImageState.NORM;
					released = true;
					if (listener != null) {
						listener.onRollOut();
					}
				}
			}
			return true; // always return reacting
	
		} else {
			// reset button state and always ignoring
			this.imageState = ImageState.NORM;
			this.released = true;
			return false;
		}
	}
	
	@Override
	public void layout() {
		// reset our internal push state
		imageState = ImageState.NORM;
		released = true;
		// send rollOut event
		if (listener != null) {
			listener.onRollOut();
		}
	}
	
	@Override
	public boolean keyPressed(KeyState keyState, Key key, boolean pressed) {
		if (this.isFocused() && getState().isEnabled()) {
			if (Key.isEnterOrSpace(key)) {
				if (pressed) {
			    	// on key down -> push
					this.imageState = ImageState.PUSH;
			    	released = true; // cannot handle, released
			    	if (listener != null) {
			    		listener.onPush(true, released);
			    	}
				} else {
					// => click!
			    	// on release -> normal (selected/deselected) -- by default do selection if we have a handler
			    	this.imageState = ImageState.NORM;
			    	if (handler != null) {
		    			if (!latched) {
		    				handler.select(this);
		    			}
			    	} else {
			    		latched = !latched;
			    	}
			    	getPeer().notifyClicked();
			    	if (listener != null) {
			    		listener.onPush(false, released);
			    	}
			    	// reset... 
			    	released = true;
				}
				
				// return true => consume
				return true;
				
			} else {
				// not key we process
				return false;
			}
			
		} else {
			// no focus or disabled
			return false;
		}
	}

	@Override
	public IndexedModel getLayer() {
		return getPeer();
	}

}
