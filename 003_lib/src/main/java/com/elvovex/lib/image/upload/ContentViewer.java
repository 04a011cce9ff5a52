/*
 * Wraps a ContentViewerBase in a DelegatingView. The constructor sets the initial content, which
 * may be null, and then registers a ContentRelay as the inner viewer's remove listener. That relay
 * turns each removal into onChange on this viewer's ChangeListener2. The no-argument constructor
 * resolves the inner viewer from DelegatingView.DEFAULT.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.film.Toon;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;

public class ContentViewer extends DelegatingView {

	ChangeListener2 listener;
	
    public ContentViewer() {
        this((ContentViewerBase) DelegatingView.DEFAULT.resolve(ContentViewerBase.FACTORY));
    }

    public ContentViewer(ContentViewerBase viewer) {
    	this(viewer, null);
    }

    public ContentViewer(ContentViewerBase viewer, Toon content) {
        super(viewer);
        setContent(content);
        viewer.setRemoveListener(new ContentRelay(this));
    }

    public ContentViewerBase getViewer() {
        return (ContentViewerBase) super.getContext();
    }

    /**
     * Replaces any earlier listener and returns this for chaining; null makes ContentRelay drop
     * notifications.
     */
    public ContentViewer setListener(ChangeListener2 listener) {
    	this.listener = listener;
    	return this;
    }

    public void setContent(Toon content) {
    	getViewer().setContent(content);
    }

    @Override
    public ViewHost getContext() {
        return getViewer();
    }

}
