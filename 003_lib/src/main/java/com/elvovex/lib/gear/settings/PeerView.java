package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.chat.TopicId;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Renders the peer view.
 */
public abstract class PeerView extends ViewHost {

    /** Access key for the factory to produce instances of this class. */
    public static final ViewKey FACTORY = new PeerViewFactory();

    /**
     * Initializes the view.
     */
    protected PeerView(ViewCache cache) {
        // The cache is handed up unchanged; subclasses get their shared resources through it.
        super(cache);
    }

    /**
     * Is called to reflect updates in the data.
     */
    public abstract void update(PeerLevel level, TopicId topic, boolean active);

    /**
     * Asks the view to refresh itself.
     */
    public abstract void refresh();

}
