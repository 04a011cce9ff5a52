/*
 * Label peer that lays out a horizontal strip holding a text value for the title, a spacer and a
 * clickable icon view in a top-right cell. setTitle puts formatted text into the text value, while
 * setSubtitle stores the text in the text field and enables or disables the icon; a LinkAction on
 * the icon reads that field when it is started.
 */
package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.product.editor.ProductIcon;
import com.elvovex.lib.text.StringUtil;

public class DefaultLabelPeer extends LabelPeer {

	private WeightedLinearLayout view;
	private TextValue model;
	private Handle contentView;
	String text;
	
	public DefaultLabelPeer(ProductIcon holder) {
		this(Environment.DEFAULT, holder);
	}
	
	public DefaultLabelPeer(ViewCache parent, ProductIcon holder) {
		super(parent);
		// Children are added in order: the title text, a spacer of width 5, then the icon cell at
		// the end of the constructor.
		view = UiFactory.newHorizontalStripSized(4);
		model = new TextValue(getContext().getTicker());
		view.addChild(model);
		view.addChild(UiFactory.newCanvasWidth(5));

		// set color theme
		Surface color;
		
		// Four frames are built one after another and kept in their own locals; in the style below
		// gray, lighterGray and lightestGray each fill two color slots and darkGray fills the last
		// one.
		color = GuiFactory.createFrameOf(0xFF808080);
		Surface gray = color;
		
		color = GuiFactory.createFrameOf(0xFF909090);
		Surface lighterGray = color;
		
		color = GuiFactory.createFrameOf(0xFFA0A0A0);
		Surface lightestGray = color;
		
		color = GuiFactory.createFrameOf(0xFF202020);
		Surface darkGray = color;
		
		contentView = new Handle(new TextIconView(new TextIconViewStyle(Insets.of(0, 0, 0, 0), Point2.of(54, 54), 
				Spacing.defaultValue(), ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(),
				TextAlignment.TEXT_C_VIEW_L, 0, Offset.zero(), gray, 0,
				Offset.zero(), gray, 0, Offset.zero(), lighterGray, 0,
				Offset.zero(), lighterGray, 0, Offset.zero(), lightestGray, 0,
				Offset.zero(), lightestGray, 0, Offset.zero(), darkGray)));
		// the default peer provider passes no icon holder
		if (holder != null) {
			// The same icon serves as every state image and as the cursor image.
			contentView.setAllImages(holder.getIcon());
			contentView.setCursorImage(holder.getIcon());
		}
		contentView.setListener(new LinkAction(this));

		view.addChild(UiFactory.newCellTopRight(contentView));
		
	}
	
	@Override
	public Component getView() {
		return view;
	}

	@Override
	public void setTitle(String title) {
		if (title != null) {
			// Non-null titles go through StringUtil.format before display; null is passed on to
			// the text value unchanged.
			model.setText(StringUtil.format(title));
		} else {
			model.setText(null);
		}
	}

	@Override
	public void setSubtitle(String text) {
		if (text != null) {
			// The subtitle is kept in text for LinkAction, and the icon is enabled only while a
			// subtitle is present; null disables it and clears the stored text.
			contentView.propagateState(Enablement.ENABLED);
			this.text = text;
		} else {
			contentView.propagateState(Enablement.DISABLED);
			this.text = null;
		}
	}
	
}
