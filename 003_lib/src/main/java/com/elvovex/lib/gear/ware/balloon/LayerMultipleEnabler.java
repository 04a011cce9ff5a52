/*
 * Button holder that, on every update, disables itself while the picture has at most one layer
 * keyframe and enables itself otherwise, then runs the base update.
 */
package com.elvovex.lib.gear.ware.balloon;

class LayerMultipleEnabler extends ListenerHolder {
	
	final LayerPanel editor;
	
	LayerMultipleEnabler(LayerPanel editor, WidgetBase widgetBase) {
		super(widgetBase);
		this.editor = editor;
	}

	@Override
	public void update(com.elvovex.lib.boot.graphics.bitmap.render.Clock c) {
		// Make layer buttons only enabled when there is more than 1 layer
		this.receiveEvent(editor.layers.document().getPicture().getLayers().getKeyframeCount() <= 1 ? com.elvovex.lib.ui.styles.Enablement.DISABLED : com.elvovex.lib.ui.styles.Enablement.ENABLED);
        super.update(c);
    }
	
}
