/*
 * An action whose perform ResizablePanel calls after the dialog has closed.
 */
package com.brineno.app.ui.dialog2;

import com.elvovex.lib.gear.panel.FrameAction;

/**
 * A panel callback.
 */
public interface Callback extends FrameAction {

    /**
     * Redeclared here with no arguments and no result.
     */
    @Override
    public void perform();

}
