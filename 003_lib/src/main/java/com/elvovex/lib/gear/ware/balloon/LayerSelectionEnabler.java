package com.elvovex.lib.gear.ware.balloon;

class LayerSelectionEnabler extends ListenerHolder {
	
	final FramePanel editor;
	
	LayerSelectionEnabler(FramePanel editor, WidgetBase widgetBase) {
		super(widgetBase);
		this.editor = editor;
	}

	@Override
	public void update(com.elvovex.lib.boot.graphics.bitmap.render.Clock c) {
		// Make layer buttons only enabled when there is exactly "one" selection element and that element is longer than the frame length.
		if ((editor.editor.getElementCount() == 1) && (editor.editor.getFirstElement().getLength() > editor.editor.document().getPicture().getLayers().getScale())) {
			this.receiveEvent(com.elvovex.lib.ui.styles.Enablement.ENABLED);
		} else {
			this.receiveEvent(com.elvovex.lib.ui.styles.Enablement.DISABLED);
		}
		
        super.update(c);
    }
	
}
