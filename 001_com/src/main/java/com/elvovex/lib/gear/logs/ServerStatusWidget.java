/*
 * Default status widget whose view is a progress-tracked document, started once in the constructor
 * and filled by ServerStatusHeaders with the boot module header text. getView returns that same
 * component.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.app.clipboard.DocumentEditor;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;

public class ServerStatusWidget extends ServerStatusWidgetBase {

    private Component content;
    
    public ServerStatusWidget() {
        this(Environment.DEFAULT);
    }
    
    public ServerStatusWidget(ViewCache parent) {
        super(parent);
        
        // header...
        content = DocumentEditor.loadWithProgress(new ServerStatusHeaders(this));
    }

    @Override
    public Component getView() {
        return content;
    }

}
