/*
 * Keeps one LayerEditorHandle child per keyframe of the document's picture layers. It trims or
 * grows the children to the keyframe count, then assigns the keyframes in reverse order. With no
 * picture, or no layers, it removes every child.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Timeline;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;

class SoundRow extends VerticalBox {

	final MediaEditor editor;
	
	SoundRow(MediaEditor editor, int preferredSize) {
		super(preferredSize);
		
		this.editor = editor;
	}
	
	@Override
	public void update(Clock clock) {
		// update the selection thumbnails...
		MovieFrame movie = editor.handler.document().getPicture();
		if (movie != null && movie.hasLayers()) {
			Timeline animation = movie.getLayers();

			// might need to adjust the number of items...
			while (getChildCount() > animation.getKeyframeCount()) {
				// Removes from the end until the child count equals the keyframe count.
				removeChildAt(getChildCount()-1);
			}
			while (getChildCount() < animation.getKeyframeCount()) {
				// New handles are resolved through LayerTool.FACTORY and bound to the handler
				// current at creation time.
				addChild(new LayerEditorHandle((LayerTool)editor.resolve(LayerTool.FACTORY), editor.handler));
			}

			// render the thumbnail boxes...
			int count = animation.getKeyframeCount();
			// Child j receives keyframe count-1-j. With 3 keyframes, child 0 shows keyframe 2 and
			// child 2 shows keyframe 0.
			for (int i = count-1; i >= 0 ; i--) {
				// reverse animation!
				((LayerEditorHandle)getChild(count-i-1)).setCurrentLayer(animation.getKeyframe(i));
			}
		} else {
		    // No picture or no layers leaves the row empty.
		    removeAllChildren();
		}
		
		super.update(clock);
	}
	
}
