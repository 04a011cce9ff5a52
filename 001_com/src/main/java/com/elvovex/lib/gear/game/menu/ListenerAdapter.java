/*
 * Maps the bar listener onto UndoCallbacks: play, stop and close are forwarded, while pause and
 * skip do nothing, since UndoBar's two slots build only buttons 0 and 1.
 */
package com.elvovex.lib.gear.game.menu;

class ListenerAdapter implements ButtonListener2 {

    final UndoCallbacks callbacks;
    final UndoBar bar;

    ListenerAdapter(UndoBar bar, UndoCallbacks callbacks) {
        this.bar = bar;
        this.callbacks = callbacks;
    }

    @Override
    public void onPlay() {
        this.callbacks.onPlay();
    }

    @Override
    public void onStop() {
        this.callbacks.onStop();
    }

    @Override
    public void onPause() {
        // no-op
    }

    @Override
    public void onSkip() {
        // no-op
    }

    @Override
    public void onClose() {
        this.callbacks.onClose();
    }
}
