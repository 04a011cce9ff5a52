/*
 * Slider that narrows its peer to Slider2Peer and takes that peer from the toolkit's parser;
 * value, range and listener storage all come from BaseSlider.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.core.spi.view.Slider2Peer;
import com.elvovex.lib.core.spi.view.SliderPeer;
import com.elvovex.lib.gui.container.Callback;
import com.elvovex.lib.ui.toolkit.IndexedModel;
import com.elvovex.lib.ui.toolkit.Toolkit;

public class Slider2 extends BaseSlider {

	/**
	 * Creates the slider.
	 * @param peer the peer
	 * @param orientation the slider orientation
	 */
	public Slider2(Slider2Peer peer, Orientation orientation) {
		super(peer, orientation);
	}
	
	public Slider2Peer getSlider() {
		return (Slider2Peer) super.getPeer();
	}
	
	@Override
    public void setLayer(Toolkit toolkit) {
        setLayer(toolkit.getParser());
    }
	
	public Slider2 withChangeListener(Callback changeListener) {
		// The cast holds because BaseSlider's setter returns this; calling super here keeps the
		// override below from recursing.
		return (Slider2) super.setChangeListener(changeListener);
	}
	
	@Override
	public BaseSlider setChangeListener(Callback changeListener) {
		// Delegates to withChangeListener so both setters store the listener the same way.
		return withChangeListener(changeListener);
	}
	
	@Override
	public SliderPeer getPeer() {
		return getSlider();
	}
	
	@Override
	public IndexedModel getLayer() {
		return getSlider();
	}
	
}
