package com.elvovex.lib.gear.ware.balloon;

class LayerMultiSelectEnabler extends ListenerHolder {
	
	final FramePanel editor;
	
	LayerMultiSelectEnabler(FramePanel editor, WidgetBase widgetBase) {
		super(widgetBase);
		this.editor = editor;
	}

	@Override
	public void update(com.elvovex.lib.boot.graphics.bitmap.render.Clock c) {
		// Make layer buttons only enabled when at least two contiguous elements are selected
		if ((editor.editor.getElementCount() >= 2) && (editor.editor.isContiguousX())) {
			this.receiveEvent(com.elvovex.lib.ui.styles.Enablement.ENABLED);
		} else {
			this.receiveEvent(com.elvovex.lib.ui.styles.Enablement.DISABLED);
		}
		
        super.update(c);
    }
	
}
