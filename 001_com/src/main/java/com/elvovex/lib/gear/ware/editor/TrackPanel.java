package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.dialog.Group;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Container that paints a dark backdrop to the right of a fixed 310 px column before drawing its
 * children.
 */
class TrackPanel extends Group {

	final EditorWindow owner;
	
	TrackPanel(EditorWindow owner, Component... components) {
		super(components);
		this.owner = owner;
	}

	@Override
	public void render(Renderer graphics) {
		// cover whole area not covered by the regular animation area -> like a "left side panel"
        int w = 310;
        // The height stops one pixel short so the bottom row stays uncovered.
        graphics.fillRect(w, 0, getWidth() - w, getHeight() - 1, 0xFF303030);
		super.paint(graphics);
	}

}
