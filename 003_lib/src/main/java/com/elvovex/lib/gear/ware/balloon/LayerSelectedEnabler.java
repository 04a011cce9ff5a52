package com.elvovex.lib.gear.ware.balloon;

class LayerSelectedEnabler extends ListenerHolder {
	
	final FramePanel editor;
	
	LayerSelectedEnabler(FramePanel editor, WidgetBase widgetBase) {
		super(widgetBase);
		this.editor = editor;
	}

	@Override
	public void update(com.elvovex.lib.boot.graphics.bitmap.render.Clock c) {
		// Make layer buttons only enabled when at least one element is selected
		if (editor.editor.getElementCount() > 0) {
			this.receiveEvent(com.elvovex.lib.ui.styles.Enablement.ENABLED);
		} else {
			this.receiveEvent(com.elvovex.lib.ui.styles.Enablement.DISABLED);
		}
		
        super.update(c);
    }
	
}
