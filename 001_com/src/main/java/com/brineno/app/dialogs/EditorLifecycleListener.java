package com.brineno.app.dialogs;

/** A listener interface for editor start/stop events.
 */
public interface EditorLifecycleListener {

    void start();
    
    void stop();

}
