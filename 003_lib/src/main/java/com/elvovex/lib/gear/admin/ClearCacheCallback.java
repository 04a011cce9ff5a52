package com.elvovex.lib.gear.admin;

import com.elvovex.lib.gear.settings.ChatManager;

/**
 * Close handler for the clear-cache frame. On close it only closes chat and does not use owner.
 */
class ClearCacheCallback implements CloseHandler {

    ClearCacheCallback(final ClearCacheAction owner) {
        this.owner = owner;
    }

    /* (non-Javadoc)
     * @see com.elvovex.lib.gear.admin.CloseHandler#onClose()
     */
    @Override
    public void onClose() {
		ChatManager.closeChat();
    }

    final ClearCacheAction owner;

}
