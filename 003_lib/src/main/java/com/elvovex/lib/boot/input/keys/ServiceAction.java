/*
 * Key command whose execute calls the static GlyphDetectorRegistry.detect with no arguments.
 */
package com.elvovex.lib.boot.input.keys;

import com.elvovex.lib.boot.identity.GlyphDetectorRegistry;

/**
 * Shortcut that runs the glyph detection.
 */
class ServiceAction extends KeyCommand {

    ServiceAction(Key key, boolean shift, boolean control, boolean alt, String resourceId) {
        super(key, shift, control, alt, resourceId);
    }
    
    @Override
    public void execute() {
        // The call runs synchronously inside execute, unlike the export command, which schedules
        // its work.
        GlyphDetectorRegistry.detect();
    }

}
