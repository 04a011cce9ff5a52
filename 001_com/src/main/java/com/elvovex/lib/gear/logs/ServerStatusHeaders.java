package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.document.DocumentSource;
import com.elvovex.lib.text.TextDocument;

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
    public TextDocument getDocument() {
        return ServerStatusView.createHeaders();
    }
    
}
