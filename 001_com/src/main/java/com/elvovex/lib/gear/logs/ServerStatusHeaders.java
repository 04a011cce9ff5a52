package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.document.DocumentSource;
import com.elvovex.lib.text2.RichText;

/**
 * Document source that delegates to ServerStatusView.createHeaders; the owner is kept but not read
 * here.
 */
class ServerStatusHeaders implements DocumentSource {

    final ServerStatusWidget owner;
    
    ServerStatusHeaders(ServerStatusWidget owner) {
        this.owner = owner;
    }
    
    @Override
    public RichText getDocument() {
        return ServerStatusView.createHeaders();
    }
    
}
