/*
 * Builds a titled panel as a vertical strip: a centred large-font title, a 5-pixel gap, a
 * horizontal Slider3, another gap, and a weighted cell for the body. setText formats the title and
 * swaps the body content, and getView returns the strip itself.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.AlignedPanel;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.text.StringUtil;

public class TextLabelImpl extends TextLabelBase {

	private WeightedLinearLayout container;
	private TextValue titleLabel;
	/**
	 * A single cell whose child is replaced by each setText call.
	 */
	private AlignedPanel body;

	public TextLabelImpl() {
		this(Environment.DEFAULT);
	}
	
	public TextLabelImpl(ViewCache context) {
		super(context);
		// The title is drawn in the label colour scaled by 1.5, so it draws brighter than the
		// plain label colour.
		titleLabel = new TextValue(ViewFactory.getInstance().createItemStyleDef()
				.withTextRenderer(ViewFactory.getInstance().getLargeFont())
				.withGravity(ArgbColors.scaleAll(-11715, 1.5f))
				.withHorizontalAlign(KerningMode.CENTRED).withVerticalAlign(KerningMode.POPULAR));
		body = UiFactory.newLayoutCell();
		// Children are added in display order, so the body comes last and takes the weighted
		// share.
		container = UiFactory.newVerticalStripSized(6);
		container.addChild(UiFactory.newCellMiddleCenter(titleLabel));
		container.addChild(UiFactory.newCanvasHeight(5));
		// Slider3 is bound to the camera of this host's view cache.
		container.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		container.addChild(UiFactory.newCanvasHeight(5));
		container.addWeighted(body);
	}

	@Override
	public Component getView() {
		return container;
	}

	@Override
	public void setText(String title, Component content) {
		// The text is formatted; the label style draws it in the brightened title colour.
		titleLabel.setText(StringUtil.format(title));
		// Replaces the earlier body, so after repeated calls only the latest content shows.
		body.setChild(content);
	}

}
