package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.kit.layout.view.Control;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.text2.RichText;

/**
 * Control wrapper whose skin is always a ServerStatusWidgetBase.
 */
public class ServerStatusView extends Control {

    public ServerStatusView() {
        // The skin is looked up through the shared registry; a different skin class would make
        // this cast fail.
        this((ServerStatusWidgetBase)skins.create(ServerStatusWidgetBase.factory));
    }
    
    public ServerStatusView(ServerStatusWidgetBase content) {
        super(content);
    }

    public ServerStatusWidgetBase getServerStatus() {
        return (ServerStatusWidgetBase)super.getSkin();
    }

    /**
     * Builds a fresh document on every call from the info of six boot modules; capacity 16 leaves
     * room to spare.
     */
    public static RichText createHeaders() {
        // one entry per boot module
        RichText headers = RichText.create(16);
        headers.addPlain(BootController.systemInfo.getInfo());
        headers.addPlain(BootController.fontReader.getInfo());
        headers.addPlain(BootController.platform.getInfo());
        headers.addPlain(BootController.debugTools.getInfo());
        headers.addPlain(BootController.display.getInfo());
        headers.addPlain(BootController.storage.getInfo());
        return headers;
    }

    @Override
    public ViewHost getSkin() {
        // The skin is returned under its narrower type so callers avoid casting.
        return getServerStatus();
    }
    
}
