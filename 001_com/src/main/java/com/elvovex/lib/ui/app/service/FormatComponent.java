package com.elvovex.lib.ui.app.service;

/**
 * Marker type with no members for the format components (Decoder, Transcoder).
 */
public abstract interface FormatComponent {
}
