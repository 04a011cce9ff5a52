package com.elvovex.lib.ui.app.service;

/**
 * Marker type with no members for the shared components (Sink, Source).
 */
public abstract interface SharedComponent {
}
