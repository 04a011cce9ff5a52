package com.elvovex.lib.ui.control;

import com.elvovex.lib.demo.ElementVisitor;
import com.elvovex.lib.demo.element.HitTestable;
import com.elvovex.lib.core.gui.style.element.model.controls.HyperlinkModel;
import com.elvovex.lib.core.gui.widget.component.Widget;
import com.elvovex.lib.core.text.link.LinkDocument;
import com.elvovex.lib.boot.screenshot.TimeSource;

/**
 * A button showing a text (paragraph) and links highlighted within.
 * 
 */
public class HyperlinkButton extends Widget {

	// we use this no-op callback listener if no other was set
	private static final LinkListener NO_LISTENER = new NullLinkListener();
	
	// listener support
	private LinkListener listener;

	// logical button state
	private ButtonState2 state = ButtonState2.NORMAL;

	// active link if any
	private String activeText = null;

	// filtering link prefixes
	public final com.elvovex.lib.core.text.link.LinkFilter filter = new PrefixFilter(this);
	/**
	 * Prefixes read by the filter on every format call; a link is accepted only if it starts with
	 * one of them, so with no prefixes every link is rejected.
	 */
	com.elvovex.lib.core.data.list.ObjectList prefixes = new com.elvovex.lib.core.data.list.ObjectList(8);
	
	/// internals
	
	private LinkDocument document;
	/**
	 * Source version seen at the last format; update() reformats when the source reports a
	 * different one.
	 */
	private long documentVersion;
	/**
	 * Mirrors setActive so setDocument knows whether the document is currently acquired and
	 * formatted.
	 */
	private boolean enabled = false;

	/**
	 * Creates the hyperlink button without text and no listener. 
	 * The text can be set later and the listener can be added later.
	 */
	public HyperlinkButton() {
		this(com.elvovex.lib.core.gui.style.Toolkit2.getInstance().getHyperlinkModel(), (LinkDocument)null, NO_LISTENER);
	}				

	/**
	 * Creates the hyperlink button with the given text and no listener. 
	 * The listener can be added later.
	 */
	public HyperlinkButton(String text) {
		this(com.elvovex.lib.core.gui.style.Toolkit2.getInstance().getHyperlinkModel(), text, NO_LISTENER);
	}				

	/**
	 * Creates the hyperlink button with the given link reach text document and no listener. 
	 * The listener can be added later.
	 */
	public HyperlinkButton(LinkDocument document) {
		this(com.elvovex.lib.core.gui.style.Toolkit2.getInstance().getHyperlinkModel(), document, NO_LISTENER);
	}	
	
	/**
	 * Creates the hyperlink button without text and no listener. 
	 * The text can be set later and the listener can be added later.
	 */
	public HyperlinkButton(HyperlinkModel page) {
		this(page, (LinkDocument)null, NO_LISTENER);
	}
	
	/**
	 * Creates the hyperlink button with the given link reach text document and no listener. 
	 * The listener can be added later.
	 */
	public HyperlinkButton(HyperlinkModel page, LinkDocument document) {
		this(page, document, NO_LISTENER);
	}	
	
	/**
	 * Creates the hyperlink button with the given text and listener.
	 */
	public HyperlinkButton(HyperlinkModel page, String text, LinkListener listener) {
		this(page, LinkDocument.parse(text), listener);		
	}
	
	/**
	 * Creates the hyperlink button with the given text and listener.
	 */
	public HyperlinkButton(HyperlinkModel page, LinkDocument document, LinkListener listener) {
		super(page);
		this.listener = listener;
		if (document != null) this.setDocument(document);
	}
	
	public HyperlinkModel getContent() {
		return (HyperlinkModel)super.getModel();		
	}

	@Override
	public void applyStyle(ElementVisitor visitor) {
		this.setModel(visitor.getLinkModel());
	}
	
	public ButtonState2 getState() {
		return state;
	}
	
	/**
	 * Returns the link text currently under the pointer or null if none.
	 */
	public String getActiveText() {
		return activeText;
	}
	
	public void setListener(LinkListener listener) {
		this.listener = listener;
	}

	public void addPrefix(String prefix) {
		this.prefixes.add(prefix);		
	}
	
	/**
	 * Returns the link reach text document.
	 */			
	public LinkDocument getDocument() {
		return document;
	}
	
	/**
	 * Sets the document to the given document.
	 */	
	public void setDocument(LinkDocument document) {
		// Same instance is a no-op, so re-setting the current document never releases and
		// reacquires it.
		if (document != this.document) {
			// Acquire and release are paired only while active; an inactive button holds no
			// document, and setActive acquires it later.
			if (this.enabled) {
				if (this.document != null) this.document.release();
				if (document != null) {
					document.acquire();
					document.format(this.getContent().getNormalStyle(), this.filter);
				}
			}
			this.document = document;
			// Recorded even when inactive so the first update after activation does not reformat
			// needlessly.
			if (document != null) this.documentVersion = document.getSource().getVersion();
			repaint();
		}
	}
	
	/**
	 * Loads the text document given as text.
	 */			
	public void loadDocument(String text) {
		this.setDocument(LinkDocument.parse(text));
	}	
	
	@Override
	public boolean isFocusable() {
		return (this.getMode() != com.elvovex.lib.core.gui.widget.state.ButtonMode.DISABLED);
	}
	
	/**
	 * Activates or deactivates the hyperlink button; the document is only held while active.
	 */
	@Override
	public void setActive(boolean enabled) {
		// Deactivating resets the model before releasing, and activating formats right after
		// acquiring so a newly active button shows styled links.
		super.setActive(enabled);
		this.enabled = enabled;
		if (!enabled) this.getContent().reset();
		if (this.document != null) {
			if (enabled) {
				this.document.acquire();
				this.document.format(this.getContent().getNormalStyle(), this.filter);
			} else {
				this.document.release();
			}
		}
	}
	

	@Override
	public boolean handleMouse(boolean down, boolean secondary, int x, int y) {
		if (this.getMode() != com.elvovex.lib.core.gui.widget.state.ButtonMode.DISABLED) {
			if (this.contains(x, y)) {
				if (this.state != ButtonState2.PRESSED) {
					String text = this.getContent().getLinkAt(x, y);
					// Compared by reference, so an equal string from a new lookup still counts as
					// a change and clears the old link first.
					if (text != this.activeText) {
						if (this.activeText != null) {
							if (this.document != null) this.document.format(this.activeText, com.elvovex.lib.core.text.link.LinkState.ORIGINAL, this.getContent().getNormalStyle(), this.filter);
							if (this.listener != null) this.listener.onClear();
						}
						this.activeText = text;
					}	
					// Either button counts as a press; the secondary button presses just like the
					// primary one.
					if (down || secondary) {
						this.state = ButtonState2.PRESSED;
						if (this.activeText != null) {
							if (this.document != null) this.document.format(this.activeText, com.elvovex.lib.core.text.link.LinkState.SELECTED, this.getContent().getSelectedStyle(), this.filter);
							if (this.listener != null) this.listener.onHighlight(this.activeText);
						}
					} else {
						this.state = ButtonState2.ROLLOVER;
						if (this.activeText != null) {
							if (this.document != null) this.document.format(this.activeText, com.elvovex.lib.core.text.link.LinkState.ROLLOVER, this.getContent().getRolloverStyle(), this.filter);
							if (this.listener != null) this.listener.onHighlight(this.activeText);
						}
					}
				} else {
					// Release over the button while pressed activates the link; the link under the
					// pointer is not re-read, so it is the one pressed on.
					if (!down && !secondary) {
						// operate the button (activate link if any)
						this.state = ButtonState2.NORMAL;
						if (this.activeText != null) {
							if (this.document != null) this.document.format(this.activeText, com.elvovex.lib.core.text.link.LinkState.ORIGINAL, this.getContent().getNormalStyle(), this.filter);
							if (this.listener != null) this.listener.onActivate(this.activeText);
							// reset
							this.activeText = null;
						}
					}
				}
				return true;
			} else {
				// only normal on release
				if (this.state == ButtonState2.PRESSED) {
					this.state = ButtonState2.NORMAL;
					if (this.activeText != null) {
						if (this.document != null) this.document.format(this.activeText, com.elvovex.lib.core.text.link.LinkState.ORIGINAL, this.getContent().getNormalStyle(), this.filter);
						if (this.listener != null) this.listener.onClear();
						// reset
						this.activeText = null;
					}
					return true;
				} else if (this.state == ButtonState2.ROLLOVER) {
					// keep state
					return true;
				} else {
					return false;
				}
			}
		} else {
			this.state = ButtonState2.NORMAL;
			return false;
		}
	}
	
	@Override
	public boolean handleTouch(int pointerId, boolean hover, float pressure, int x, int y, com.elvovex.lib.platform.input.event.PointerEvent event) {
		if (this.getMode() != com.elvovex.lib.core.gui.widget.state.ButtonMode.DISABLED) {
			if (this.contains(x, y)) {
				if (this.state != ButtonState2.PRESSED) {
					String text = this.getContent().getLinkAt(x, y);
					if (text != this.activeText) {
						if (this.activeText != null) {
							if (this.document != null) this.document.format(this.activeText, com.elvovex.lib.core.text.link.LinkState.ORIGINAL, this.getContent().getNormalStyle(), this.filter);
							if (this.listener != null) this.listener.onClear();
						}
						this.activeText = text;
					}	
					// Touch has no hover, so an unpressed touch leaves the state NORMAL instead of
					// ROLLOVER but still reports a highlight.
					if (event.getPressedCount() > 0) {
						this.state = ButtonState2.PRESSED;
						if (this.activeText != null) {
							if (this.document != null) this.document.format(this.activeText, com.elvovex.lib.core.text.link.LinkState.SELECTED, this.getContent().getSelectedStyle(), this.filter);
							if (this.listener != null) this.listener.onHighlight(this.activeText);
						}
					} else {
						this.state = ButtonState2.NORMAL;
						if (this.activeText != null) {
							if (this.document != null) this.document.format(this.activeText, com.elvovex.lib.core.text.link.LinkState.ORIGINAL, this.getContent().getNormalStyle(), this.filter);
							if (this.listener != null) this.listener.onHighlight(this.activeText);
						}
					}
				} else {
					if (event.getPressedCount() == 0) {
						// operate the button (activate link if any)
						this.state = ButtonState2.NORMAL;
						if (this.activeText != null) {
							if (this.document != null) this.document.format(this.activeText, com.elvovex.lib.core.text.link.LinkState.ORIGINAL, this.getContent().getNormalStyle(), this.filter);
							if (this.listener != null) this.listener.onActivate(this.activeText);
							// reset
							this.activeText = null;
						}
					}
				}
				return true;
			} else {
				// only normal on release
				if (this.state == ButtonState2.PRESSED) {
					this.state = ButtonState2.NORMAL;
					if (this.activeText != null) {
						if (this.document != null) this.document.format(this.activeText, com.elvovex.lib.core.text.link.LinkState.ORIGINAL, this.getContent().getNormalStyle(), this.filter);
						if (this.listener != null) this.listener.onClear();
						// reset
						this.activeText = null;
					}
					return true;
				} else if (this.state == ButtonState2.ROLLOVER) {
					// keep state
					return true;
				} else {
					return false;
				}
			}
		} else {
			this.state = ButtonState2.NORMAL;
			return false;
		}
	}
	
	/**
	 * Called when the pointer leaves; restores the active link's style and tells the listener
	 * before forgetting it.
	 */
	@Override	
	public void exit() {
		this.state = ButtonState2.NORMAL;
		if (this.activeText != null) {
			if (this.document != null) this.document.format(this.activeText, com.elvovex.lib.core.text.link.LinkState.ORIGINAL, this.getContent().getNormalStyle(), this.filter);
			if (this.listener != null) this.listener.onClear();
			// reset
			this.activeText = null;
		}
	}
	
	@Override
	public void update(TimeSource time) {		
		if (this.document != null) {
			// checking for any update of the document
			if (this.document.getSource().getVersion() != this.documentVersion) {
				this.documentVersion = this.document.getSource().getVersion();
				this.document.format(this.getContent().getNormalStyle(), this.filter);
				repaint();
			}
		}
		// Runs after the reformat so the base update sees the current layout.
		super.update(time);
	}
	
	@Override
	public HitTestable getModel() {
		return this.getContent();
	}

}
