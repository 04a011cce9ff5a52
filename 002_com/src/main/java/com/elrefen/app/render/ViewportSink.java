package com.elrefen.app.render;

/**
 * Receives the zoom and the visible part of the map.
 */
public interface ViewportSink extends MapListener {

    /**
     * Zoom factor with the translation the zoom applies to.
     */
    void setPosition(float zoom, float translateX, float translateY);

    /**
     * Position and size of the visible area as fractions of the whole map.
     */
    void setBounds(float absoluteX, float absoluteY, float relativeWidth, float relativeHeight);

}
