/*
 * A 64-by-64 cell holding one HighlightCheckbox whose images show the current item. setItem stores
 * the item and then redraws. A click runs ItemClickHandler, which reads the item at that moment
 * and passes it to the listener.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.manual.Session;
import com.brineno.app.diplomacy.BuildingType;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.SizedLayout;

public class ItemSelector2 extends SizedLayout {

    private HighlightCheckbox button;

    /**
     * Package-private so ItemClickHandler can read it. It stays null until setItem is called.
     */
    BuildingType item;
    private Session session;


    public ItemSelector2(Session session, final ItemListener2 listener) {
        // The child starts as null and is replaced by the button a few steps later.
        super((Component) null, 64, 64);
        this.session = session;

        // build the item button
        button = new HighlightCheckbox();
        // The handler holds this selector rather than a copy of the item, so a click reports the
        // item as it is at click time.
        button.setListener(new ItemClickHandler(this, listener));

        setChild(this.button);
    }

    private void refresh() {
        if (item != null) {
            // Uses the timer surface from the item's invent effect for every image state.
            button.setAllImages(session.getSettings().inventEffect(item).getTimer());
        } else {
            // With no item, all images are cleared.
            button.setAllImages((Surface)null);
        }
    }

    /**
     * Passing null clears the button's images.
     */
    public void setItem(BuildingType item) {
        this.item = item;
        this.refresh();
    }

}
