package com.elvovex.lib.gear.panel;

import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gear.ui.actor.SpriteSet;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Canvas panel: a form column on a canvas that paints the sprite set's first image behind it (a
 * null sprite set fails when painted, as in the selection views).
 */
public class FormPanel extends CanvasPanelBase {

	/**
	 * The form's rows; the canvas passes its updates on to it.
	 */
	final WeightedLinearLayout list;

	private final CanvasPanel canvas;

	public FormPanel() {
		this(Environment.DEFAULT);
	}

	public FormPanel(SpriteSet sprites) {
		this(Environment.DEFAULT, sprites);
	}

	public FormPanel(ViewCache context) {
		this(context, null);
	}

	public FormPanel(ViewCache context, SpriteSet sprites) {
		super(context);
		list = UiFactory.newVerticalStrip();
		canvas = new CanvasPanel(this, Orientation.VERTICAL, 1, sprites);
		canvas.addWeighted(list);
	}

	@Override
	public Component getView() {
		return canvas;
	}

}
