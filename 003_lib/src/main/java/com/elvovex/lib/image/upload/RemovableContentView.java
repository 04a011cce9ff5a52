/*
 * Content viewer built around a single handle that shows a Toon inside nested icon wrappers. The
 * handle's context menu offers copying through ContentSupplier and a Remove Content item that
 * clears the content. When the handle starts, ContentRemovedAction calls the registered
 * RemoveListener. The returned view is a 46 by 46 ContentToolbar.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.app.clipboard.ClipboardMenus;
import com.elvovex.lib.app.clipboard.icon.TextIcons;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.display.decor.FixedSizeIcon;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.ui.layout.SizedLayout;

/**
 * Content viewer with support for removing image content.
 */
public class RemovableContentView extends ContentViewerBase {

    /**
     * Assigned by setRemoveListener and called by ContentRemovedAction each time the handle
     * starts.
     */
    RemoveListener removeListener;
    
    private final SizedLayout view;
    /**
     * Shared with ContentToolbar, which passes Enablement changes to it directly.
     */
    final Handle container;

    public RemovableContentView(ViewCache viewer, TextIcons icons) {
    	super(viewer);

    	// default: 46 x 46, image: 30 x 30
    	container = new Handle(
    			icons.create(Insets.of(8, 9, 8, 11)),
    			GuiFactory.createOffset(GuiFactory.createAlignedCenterMiddle(null), 30, 30));
    	container.setListener(new ContentRemovedAction(this));
    	// The toolbar receives the handle decorated with clipboard actions; the remove item is
    	// enabled only while getContent is non-null, and it runs ClearContentAction.
    	view = new ContentToolbar(this, ClipboardMenus.withActions(container, new ContentSupplier(this), new RemoveContentItem(this, Messages.translate("RemoveContent[i18n]: Remove Content")).withAction(new ClearContentAction(this))), 46, 46);
    }

    @Override
    public Component getView() {
        return view;
    }
    
    @Override
    public void setRemoveListener(RemoveListener listener) {
    	this.removeListener = listener;
    }
    
    /**
     * Reads the Toon back through the normal-state image, a FixedSizeIcon whose delegate is the
     * AlignedIcon holding the content; the casts assume the image set in the constructor has this
     * shape.
     */
    public Toon getContent() {
    	// awkward implementation using nested layout
	    return (Toon) ((AlignedIcon) ((FixedSizeIcon) container.getImage(HandleState.NORM)).getDelegate()).getDelegate();
    }

    /**
     * Writes through the same wrapper chain, so the shown image changes without rebuilding the
     * handle; null empties it.
     */
    @Override
    public void setContent(Toon content) {
    	// awkward implementation using nested layout
    	((AlignedIcon) ((FixedSizeIcon) container.getImage(HandleState.NORM)).getDelegate()).setDelegate(content);
    }

}
