package com.elvovex.lib.gear.ware.editor;

import com.elvovex.lib.base.layout.data.list.choice.ChoiceModel;
import com.elvovex.lib.base.layout.widget.basic.choice.ChoiceBox;
import com.elvovex.lib.boot.core.graphics.render.RenderContext;

/**
 * Layer choice box that re-syncs its selection to the track option on every update.
 */
class LayerChooser extends ChoiceBox {

	final EditorWindow owner;
	
	LayerChooser(EditorWindow owner, ChoiceModel layers) {
		super(layers);
		this.owner = owner;
	}

	@Override
	public void update(RenderContext graphics) {
		setSelected(owner.track.getOption());
		super.update(graphics);
	}

}
