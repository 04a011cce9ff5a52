/*
 * Delegating view over a ServerStatusWidgetBase resolved from the default view registry, which
 * also supplies the header text for the status log. createHeaders gathers the info text of six
 * BootController modules in a fixed order: system info, content loader, resource catalog, debug
 * tools, listener facade, display facade. getContext returns the wrapped widget, so callers reach
 * the content view rather than this wrapper.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.text2.RichText;

public class ServerStatusView extends DelegatingView {

    public ServerStatusView() {
        this((ServerStatusWidgetBase)DelegatingView.DEFAULT.resolve(ServerStatusWidgetBase.factory));
    }
    
    public ServerStatusView(ServerStatusWidgetBase content) {
        super(content);
    }

    /**
     * Casts the delegate back to its widget type; both constructors pass one in.
     */
    public ServerStatusWidgetBase getServerStatus() {
        return (ServerStatusWidgetBase)super.getContext();
    }

    public static RichText createHeaders() {
        // one entry per boot module, escaped for the markup so its text (the storage paths'
        // {LOCAL}, {ASSET}... tags) shows as the log prints it
        RichText headers = RichText.create(16);
        headers.addPlain(StringUtil.escapeMarkup(BootController.systemInfo.getInfo()));
        headers.addPlain(StringUtil.escapeMarkup(BootController.contentLoader.getInfo()));
        headers.addPlain(StringUtil.escapeMarkup(BootController.resourceCatalog.getInfo()));
        headers.addPlain(StringUtil.escapeMarkup(BootController.debugTools.getInfo()));
        headers.addPlain(StringUtil.escapeMarkup(BootController.listenerFacade.getInfo()));
        headers.addPlain(StringUtil.escapeMarkup(BootController.displayFacade.getInfo()));
        return headers;
    }

    @Override
    public ViewHost getContext() {
        return getServerStatus();
    }
    
}
