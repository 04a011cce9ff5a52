package com.elvovex.lib.text.bidi;

import com.elvovex.lib.bidi.StyledText;
/**
 * Creates visualized bidirectional text (marks shown).
 */
public final class VisibleBidiTextFactory {

    // ===== Variables. =====

    private BidiMarkVisualizer visualizer;

    // ===== Methods. =====

    // can only be created using the factory
    private VisibleBidiTextFactory() {
    }

    public static VisibleBidiTextFactory create() {
        return new VisibleBidiTextFactory();
    }

    public VisibleBidiText visualize(final StyledText text) {
        if (text == null) {
            return null;
        }
        else if (text instanceof VisibleBidiText) {
            // Already visualized text is returned unchanged, so marks are never visualized twice.
            return (VisibleBidiText)text;
        }
        else {
            if (visualizer == null) {
                // no instance exists so far
                visualizer = new BidiMarkVisualizer();
            }

            // need to provide input and return child object
            visualizer.setText(text);
            // The single visualizer is reused; a previous result now shows the new text.
            return visualizer;
        }
    }

}
