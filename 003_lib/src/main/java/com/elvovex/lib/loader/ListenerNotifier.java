/*
 * Scheduled work posted by Loader.dispatch with a copy of the kept results. When run, it releases
 * one reference on each result, ending the hold taken until dispatch.
 */
package com.elvovex.lib.loader;

import com.elvovex.lib.boot.lifecycle.RefCounted;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.collection.ObjectList;

class ListenerNotifier extends ScheduledWork {
    
    final Loader loader;
    final ObjectList listeners;
    
    ListenerNotifier(Loader loader, ObjectList listeners) {
        this.loader = loader;
        this.listeners = listeners;
    }
    
    @Override
    public void run() {
        // dispatch
        for (int i=0; i<listeners.size(); i++) {
            // release ref()
            ((RefCounted) listeners.get(i)).release();
        }
        
    }

}
