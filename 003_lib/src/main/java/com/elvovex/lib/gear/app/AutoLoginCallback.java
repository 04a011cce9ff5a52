package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Callback for the automatic login while loading. A failure is logged
 * and loading continues.
 */
class AutoLoginCallback extends VoidCallback {
    
    final VoidCallback delegate;
    final LoadingState owner;
    
    AutoLoginCallback(LoadingState owner, VoidCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }
    
    @Override
    public void update(float progress) {
        // forward...
        delegate.update(progress);
    }
    
    @Override
    public void succeed() {
        // forward...
        delegate.succeed();
    }
    
    /**
     * Turns failure into success, so the loader does not stop when auto-login fails or is
     * cancelled.
     */
    @Override
    public void fail(Exception e) {
        // ignore: just succeed...
        Log.error(e, "Auto-login has failed or was cancelled (we continue nevertheless).");
        delegate.succeed();
    }
    
}
