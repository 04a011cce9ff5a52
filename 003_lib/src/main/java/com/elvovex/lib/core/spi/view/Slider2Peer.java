package com.elvovex.lib.core.spi.view;

/**
 * The view (peer) of a plain slider.
 */
public interface Slider2Peer extends SliderPeer {

}
