/*
 * Button on a TextBox layer that tracks the text under the pointer across NORM, ROLL and PUSH
 * states. Each event records that text as pressedText and, when an image is set, restyles it
 * through setText with a LinkState. Entering, hovering and pressing call the listener's debug, and
 * leaving or switching text calls close. A release over the button hands the text to drawLabel.
 * Focus controls whether the image is retained, and update repaints when the image's style
 * revision changes.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.input.Gesture;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.core.spi.view.TextBox;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.ui.buttons.Menu;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text2.RichText;
import com.elvovex.lib.text2.TextUrl;
import com.elvovex.lib.collection.OrderedObjectSet;

public class Button extends AbstractComponent {
	
	/**
	 * Shared by every constructor that takes no listener; NullAction's writeLine does nothing.
	 */
	private static final LogSink DEFAULT_LISTENER = new NullAction();

	private LogSink listener;
	
	private ButtonState state = ButtonState.NORM;
	/**
	 * Text under the pointer from the last handled event, or null. It is compared with each new
	 * getText result by reference (!=), not by equals.
	 */
	private String pressedText = null;
	/**
	 * Strings scanned by hasPrefix in insertion order; filled only by addPrefix.
	 */
	private OrderedObjectSet prefixes = new OrderedObjectSet(8);

	private RichText image;
	/**
	 * Style revision of image when last seen; update compares against it to catch restyling.
	 */
	private long imageVersion;
	
	/**
	 * Mirrors focus. setImage reads it so that moving the retain from the old image to the new one
	 * stays in step with setFocused's own retain and release.
	 */
	private boolean active = false;
	
	public Button() {
		this(ToolkitHolder.getInstance().getSensors(), (RichText)null, DEFAULT_LISTENER);
	}
	
	public Button(RichText i) {
		this(ToolkitHolder.getInstance().getSensors(), i, DEFAULT_LISTENER);
	}
	
	public Button(TextBox t) {
		this(t, (RichText)null, DEFAULT_LISTENER);
	}
	
	public Button(TextBox t, String label) {
		this(t, label, DEFAULT_LISTENER);
	}

	public Button(TextBox t, RichText i) {
		this(t, i, DEFAULT_LISTENER);
	}

	public Button(TextBox t, String label, LogSink l) {
		this(t, RichText.create(label), l);
	}
	
	/**
	 * Every constructor ends here. The listener may be null, because each use checks it. A null
	 * image skips setImage, so the root is not cleared.
	 */
	public Button(TextBox t, RichText i, LogSink l) {
		super(t);
		
		active = false;
		
		listener = l;
		
		if (i != null) setImage(i);
	}
	
	public TextBox getRoot() {
		return (TextBox)super.getLayer();
	}
	
	@Override
	public void setLayer(Toolkit kit) {
		setLayer(kit.getSensors());
	}

	public String getPressedText() {
		return pressedText;
	}
	
	/** Returns the active image for this button if any or null otherwise. */
	public RichText getImage() {
		return image;
	}
	
	/**
	 * Passing the current image does nothing. While active, the old image is released and the new
	 * one retained. A non-null image also clears the root and records its revision.
	 */
	public void setImage(RichText i) {
		if (i != image) {
			if (active) {
				if (image != null) image.release();
			}
			image = i;
			if (i != null) getRoot().clear();
			if (active) {
				if (image != null) image.retain();
			}
			if (i != null) imageVersion = i.getStyle().getRevision();
			requestRepaint();
		}
	}
	
	public void loadImage(String uri) {
		setImage(RichText.create(uri));
	}
	
	public Button setListener(LogSink l) {
		listener = l;
		return this;
	}
	
	public ButtonState getButtonState() {
		return state;
	}

	@Override
	public boolean isFocusable() {
		return getState() != Enablement.DISABLED;
	}

	@Override
	public void setFocused(boolean f) {
		super.setFocused(f);
		active = (f == true);
		if (!f) getRoot().reset();
		if (image != null) {
			if (f) {
				image.retain();
				getRoot().clear();
			} else {
				image.release();
			}
		}
	}
	
	@Override
	public boolean handleMouse(boolean byMain, boolean bySecondary, int x, int y, Gesture g) {
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (state != ButtonState.PUSH) {
					String text = getRoot().getText(x, y);
					// When the text under the pointer changes, the old text is styled back to
					// ORIGINAL and the listener is closed before the new text takes its place.
					if (text != pressedText) {
						if (pressedText != null) {
							if (image != null) getRoot().setText(pressedText, LinkState.ORIGINAL);
							if (listener != null) listener.close();
						}
						pressedText = text;
					}
					if (byMain || bySecondary) {
						state = ButtonState.PUSH;
						if (pressedText != null) {
							if (image != null) getRoot().setText(pressedText, LinkState.SELECTED);
							if (listener != null) listener.debug(pressedText);
						}
					} else {
						state = ButtonState.ROLL;
						if (pressedText != null) {
							if (image != null) getRoot().setText(pressedText, LinkState.ROLLOVER);
							if (listener != null) listener.debug(pressedText);
						}
					}
				} else {
					// While pushed, moves with a button still held change nothing; only a release
					// ends the press.
					if (!byMain && !bySecondary) {
						state = ButtonState.NORM;
						if (pressedText != null) {
							if (image != null) getRoot().setText(pressedText, LinkState.ORIGINAL);
							drawLabel(pressedText, x, y);
							pressedText = null;
						}
					}
				}
				return true;
			} else {
				if (state == ButtonState.PUSH) {
					state = ButtonState.NORM;
					if (pressedText != null) {
						if (image != null) getRoot().setText(pressedText, LinkState.ORIGINAL);
						if (listener != null) listener.close();
						pressedText = null;
					}
					return true;
				} else if (state == ButtonState.ROLL) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			// Disabled buttons drop to NORM and never consume input.
			state = ButtonState.NORM;
			return false;
		}
	}

	@Override
	public boolean handleScroll(int tag, boolean primary, float pressure, int x, int y, Gesture g) {
		if (getState() != Enablement.DISABLED) {
			if (contains(x, y)) {
				if (state != ButtonState.PUSH) {
					String text = getRoot().getText(x, y);
					if (text != pressedText) {
						if (pressedText != null) {
							if (image != null) getRoot().setText(pressedText, LinkState.ORIGINAL);
							if (listener != null) listener.close();
						}
						pressedText = text;
					}
					if (g.getCount() > 0) {
						state = ButtonState.PUSH;
						if (pressedText != null) {
							if (image != null) getRoot().setText(pressedText, LinkState.SELECTED);
							if (listener != null) listener.debug(pressedText);
						}
					} else {
						state = ButtonState.NORM;
						if (pressedText != null) {
							if (image != null) getRoot().setText(pressedText, LinkState.ORIGINAL);
							if (listener != null) listener.debug(pressedText);
						}
					}
				} else {
					if (g.getCount() == 0) {
						state = ButtonState.NORM;
						if (pressedText != null) {
							if (image != null) getRoot().setText(pressedText, LinkState.ORIGINAL);
							drawLabel(pressedText, x, y);
							pressedText = null;
						}
					}
				}
				return true;
			} else {
				if (state == ButtonState.PUSH) {
					state = ButtonState.NORM;
					if (pressedText != null) {
						if (image != null) getRoot().setText(pressedText, LinkState.ORIGINAL);
						if (listener != null) listener.close();
						pressedText = null;
					}
					return true;
				} else if (state == ButtonState.ROLL) {
					return true;
				} else {
					return false;
				}
			}
		} else {
			state = ButtonState.NORM;
			return false;
		}
	}
	
	@Override
	public void layout() {
		state = ButtonState.NORM;
		if (pressedText != null) {
			if (image != null) getRoot().setText(pressedText, LinkState.ORIGINAL);
			if (listener != null) listener.close();
			pressedText = null;
		}		
	}
	
	@Override
	public void update(Clock clock) {
		// Runs before super.update, so a restyled image clears the root and asks for a repaint in
		// the same tick.
		if (image != null && image.getStyle().getRevision() != imageVersion) {
			imageVersion = image.getStyle().getRevision();
			getRoot().clear();
			requestRepaint();
		}
	
		super.update(clock);
	}
	
	@Override
	public IndexedModel getLayer() {
		return getRoot();		
	}
	
	// prefix management

	public boolean hasPrefix(String s) {
		for (int i = 0; i < prefixes.size(); i++) {
			if (s.startsWith((String)prefixes.get(i))) return true;
		}
		return false;
	}
	
	public void addPrefix(String prefix) {
		prefixes.add(prefix);
	}

	// the internal actions with this button
	
	private void drawLabel(final String action, int x, int y) {
		if (TextUrl.isTextUrl(action)) {
			Menu menu = new Menu();
			menu.setContent(UiFactory.newCappedWidth(UiFactory.newSplitFour(new TextValue(StringUtil.markupToPlainText(TextUrl.fromTextUrl(action))), 10, 10, 12, 12), 240));
			// x and y are relative to the button, so its absolute origin is added to place the
			// menu at the pointer.
			draw(menu, getAbsoluteX() + x, getAbsoluteY() + y);
		} else {
			if (listener != null) listener.write(action);
		}
	}

}
