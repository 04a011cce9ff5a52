package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.core.spi.view.Listener;
import com.elvovex.lib.gui.container.AbstractComponent;
import com.elvovex.lib.gui.container.TextWidget;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;

/**
 * A label that shows a text which is given on construction.
 */
public class Label extends AbstractComponent implements TextWidget {

	private CharSequence text;
		
	/**
	 * Creates a label without text.
	 */
	public Label() {
		// The default constructor uses the codec peer of the global toolkit.
		this(ToolkitHolder.getInstance().getCodec());
	}
	
	/**
	 * Creates a label with an optional initial {@link CharSequence}.
	 * @param text the initial text
	 */
	public Label(CharSequence text) {
		this(ToolkitHolder.getInstance().getCodec(), text);
	}
	
	/**
	 * Creates a label without text for the given {@link Listener}.
	 * @param peer the peer
	 */
	public Label(Listener peer) {
		this(peer, null);
	}
	
	/**
	 * Creates a label for the given {@link Listener}, with an optional initial {@link CharSequence}.
	 * @param peer the peer
	 * @param text the initial text
	 */
	public Label(Listener peer, CharSequence text) {
		super(peer);
		// setup text
		if (text != null) this.text = text;
	}
	
	/**
	 * Returns the {@link Listener} peer.
	 * @return the peer.
	 */
	public Listener getPeer() {
		return (Listener) super.getLayer();
	}
	
	/**
	 * Sets the peer from the given toolkit.
	 */
	@Override
    public void setLayer(Toolkit toolkit) {
    	// Changing the toolkit replaces only the peer; the text stays as it is.
    	setLayer(toolkit.getCodec());
    }
	
	/**
	 * Gets the label text.
	 * @return the text
	 */
	@Override
	public CharSequence getText() {
    	return text;
    }
	
	@Override
    public IndexedModel getLayer() {
		return getPeer();
	}

}
