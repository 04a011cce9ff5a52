/*
 * Factory producing a fresh TemplateEditorView bound to the supplied ViewCache on each create. The
 * AppLoader owner it stores is not used when creating views.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.event.ui.TemplateEditorFactoryBase;
import com.elvovex.lib.gear.event.ui.TemplateEditorView;

class ListViewFactory extends TemplateEditorFactoryBase {
        
    final AppLoader owner;
        
    ListViewFactory(AppLoader owner) {
        this.owner = owner;
    }
        
    @Override
    public ViewHandle create(ViewCache viewCache) {
        return new TemplateEditorView(viewCache);
    }
        
}
