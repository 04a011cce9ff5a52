package com.elvovex.lib.gear.app;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.boot.render.task.VoidCallback;

/**
 * Callback for the Game Center login while loading. A failure is logged
 * and loading continues.
 */
class GameCenterLoginCallback extends VoidCallback {
    
    final VoidCallback delegate;
    final LoadingState owner;
    
    GameCenterLoginCallback(LoadingState owner, VoidCallback delegate) {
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
     * Failure is reported as success so loading goes on without a Game Center login.
     */
    @Override
    public void fail(Exception e) {
        // ignore: just succeed...
        Log.error(e, "Game Center login has failed or was cancelled (we continue nevertheless to allow offline-play).");
        delegate.succeed();
    }

}
