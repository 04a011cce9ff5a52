package com.elvovex.lib.ui.app.service;

/**
 * Marker type with no members for the coding components (Codec).
 */
public abstract interface CodingComponent {
}
