/*
 * Keeps one BalloonController child per layer of the document's comic pages. It resizes the child
 * list to the layer count, then binds each child to a layer in reverse order. With no comic pages,
 * it removes every child.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.gear.ware.balloon2.Canvas;

class ThumbnailRow extends VerticalBox {

	final MediaEditor editor;
	
	ThumbnailRow(MediaEditor editor, int preferredSize) {
		super(preferredSize);
		
		this.editor = editor;
	}
	
	@Override
	public void update(Clock clock) {
		// update the selection thumbnails...
		Canvas comic = editor.handler.document().getComicPages();
		if (comic!=null) {
		    // might need to adjust the number of items...
            while (getChildCount() > comic.getLayerCount()) {
                // Removes from the end so the children that stay keep their positions.
                removeChildAt(getChildCount()-1);
            }
            while (getChildCount() < comic.getLayerCount()) {
                // New controllers are resolved through BalloonEditorBase.FACTORY and get the
                // handler current at creation time.
                addChild(new BalloonController((BalloonEditorBase)editor.resolve(BalloonEditorBase.FACTORY), editor.handler));
            }
    
            // render the thumbnail boxes...
            int count = comic.getLayerCount();
            // Child j receives layer count-1-j. With 4 layers, child 0 shows layer 3 and child 3
            // shows layer 0.
            for (int i = count-1; i >= 0 ; i--) {
                // reverse animation!
                ((BalloonController)getChild(count-i-1)).setBalloon(comic.getLayer(i));
            }
		} else {
		    // Null comic pages leaves the row empty.
		    removeAllChildren();
		}

		super.update(clock);
	}
	
}
