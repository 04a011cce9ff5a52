/*
 * Bridges a viewer's RemoveListener to the owning ContentViewer's ChangeListener2, and does
 * nothing while no listener is set.
 */
package com.elvovex.lib.image.upload;

class ContentRelay implements RemoveListener {

    private final ContentViewer owner;
    
    ContentRelay(ContentViewer owner) {
        this.owner = owner;
    }

    @Override
    public void onRemove() {
        if (owner.listener != null) {
            owner.listener.onChange();
        }
    }

}
