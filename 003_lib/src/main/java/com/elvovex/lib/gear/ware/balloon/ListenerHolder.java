/*
 * Delegating view over a WidgetBase that exposes its image and relays the widget's change events
 * to an optional ActionListener2. The no-argument constructor resolves the panel from the default
 * registry using WidgetBase.FACTORY. The relay is installed at construction and reads the listener
 * field at each event. Because of that, setListener can be called at any time and takes effect on
 * the next event.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.boot.bitmap.Surface;

class ListenerHolder extends DelegatingView {

    ListenerHolder() {
        this((WidgetBase)DelegatingView.DEFAULT.resolve(WidgetBase.FACTORY));
    }

    ListenerHolder(final WidgetBase panel) {
        super(panel);

        // forward widget actions to our listener
        panel.setListener(
            new ListenerRelay(this)
                         );
    }

    /**
     * The cast holds because both constructors supply a WidgetBase.
     */
    public WidgetBase getPanel() {
        return (WidgetBase)super.getContext();
    }

    public ActionListener2 getListener() {
        return this.listener;
    }

    /**
     * Returns this for chaining; null turns notifications off.
     */
    public ListenerHolder setListener(final ActionListener2 listener) {
        this.listener = listener;
        return this;
    }

    public Surface getImage() {
        return getPanel().getImage();
    }

    public void setImage(final Surface image) {
        getPanel().setImage(image);
    }

    @Override
    public ViewHost getContext() {
        return getPanel();
    }

    /**
     * Read by ListenerRelay on every change; null means no one is notified.
     */
    ActionListener2 listener;

}
