package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.document.DocumentViews;
import com.elvovex.lib.kit.layout.view.Style;
import com.elvovex.lib.kit.layout.view.Styles;
import com.elvovex.lib.kit.layout.widget.Widget;

/**
 * Default status skin showing the boot module headers as a document view.
 */
public class ServerStatusWidget extends ServerStatusWidgetBase {

    private Widget content;
    
    public ServerStatusWidget() {
        this(Styles.standard);
    }
    
    public ServerStatusWidget(Style parent) {
        super(parent);
        
        // header...
        content = DocumentViews.create(new ServerStatusHeaders(this));
    }

    @Override
    public Widget getWidget() {
        return content;
    }

}
