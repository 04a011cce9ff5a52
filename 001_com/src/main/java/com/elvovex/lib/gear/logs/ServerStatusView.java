package com.elvovex.lib.gear.logs;

import com.elvovex.lib.boot.base.BootSettings;
import com.elvovex.lib.kit.layout.view.Control;
import com.elvovex.lib.kit.layout.view.ControlSkin;
import com.elvovex.lib.text.TextDocument;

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
    public static TextDocument createHeaders() {
        // one entry per boot module
        TextDocument headers = TextDocument.createWithCapacity(16);
        headers.appendQuote(BootSettings.appContext.getInfo());
        headers.appendQuote(BootSettings.fontReader.getInfo());
        headers.appendQuote(BootSettings.platform.getInfo());
        headers.appendQuote(BootSettings.browser.getInfo());
        headers.appendQuote(BootSettings.display.getInfo());
        headers.appendQuote(BootSettings.storage.getInfo());
        return headers;
    }

    @Override
    public ControlSkin getSkin() {
        // The skin is returned under its narrower type so callers avoid casting.
        return getServerStatus();
    }
    
}
