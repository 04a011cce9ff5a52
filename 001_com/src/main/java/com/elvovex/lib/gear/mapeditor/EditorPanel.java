package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.a.d.f.shape.Direction;
import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.FlipView;

/**
 * Base of the editor's sliding panels: a flip view built once, whose content is made when attached.
 */
@Deprecated
public abstract class EditorPanel {
    
	private FlipView panel;
	private Component content;
    
    protected EditorPanel(Heading edge) {
    	// The panel slides in from the given edge with a 500 ms tween.
    	this.panel = UiFactory.newFlipView(Direction.create(500, Interpolation.POPPER, edge));
    }
    
    /**
     * createContent must run before show(), or the panel is shown with null content.
     */
    final FlipView attach(EditorScene scene) {
    	
    	// make content
    	content = createContent(scene);
    	
        // apply style
        ScaleSettings image = scene.getEditorScene().getIcons();
        // Icons come from the editor context, so attach only works once MapEditor holds its
        // archives.
        createContent(image);
        
    	// make panel
        return panel;
    }

    protected abstract Component createContent(EditorScene scene);
    
    protected abstract void createContent(ScaleSettings icons);
    
    /**
     * The content is put on the hidden back side first, then flipped to the front.
     */
    public final void show() {
    	if (panel.getChildWidget() != content) {
    		panel.setContent(content, true);
    		panel.setHideBack(true);
    	}
    	panel.startFlipToFront();
    }
    
    public final void hide() {
    	panel.startFlipToBack();
    }
}
