package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.core.gfx.image.ArchiveFile;
import com.elvovex.lib.kit.draw.align.Anchor;
import com.elvovex.lib.kit.ui.widget.container.Popup;
import com.elvovex.lib.kit.ui.widget.control.panel.Panel;
import com.elvovex.lib.kit.util.motion.tween.Interpolator;
import com.elvovex.lib.kit.util.motion.tween.ShakeTween;

/**
 * Base of the editor's sliding panels: a popup built once, whose content is made when attached.
 */
@Deprecated
public abstract class EditorPanel {
    
	private Popup panel;
	private Panel content;
    
    protected EditorPanel(Anchor edge) {
    	// The popup slides in from the given edge with a 500 time-unit tween.
    	this.panel = new Popup(ShakeTween.create(500, Interpolator.POPPER_LIM, edge));
    }
    
    /**
     * createContent must run before show(), or the popup is shown with null content.
     */
    final Popup attach(EditorScene scene) {
    	
    	// make content
    	content = createContent(scene);
    	
        // apply style
        ArchiveFile image = scene.getEditorScene().getIcons();
        // Icons come from the editor context, so attach only works once MapEditor holds its
        // archives.
        applyStyle(image);
        
    	// make panel
        return panel;
    }

    protected abstract Panel createContent(EditorScene scene);
    
    protected abstract void applyStyle(ArchiveFile icons);
    
    public final void show() {
    	panel.show(content);
    }
    
    public final void hide() {
    	panel.hide();
    }
}
