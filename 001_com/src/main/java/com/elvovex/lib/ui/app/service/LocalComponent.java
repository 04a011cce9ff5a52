package com.elvovex.lib.ui.app.service;

/**
 * Marker type with no members for the local components (Buffer2, Closer, Loader, Converter).
 */
public abstract interface LocalComponent {
}
