package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.core.draw.paint.Color;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.core.layout.peer.PeerContext;
import com.elvovex.lib.core.layout.peer.PeerContexts;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.IconTextView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.core.layout.skin.property.Alignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.core.layout.skin.property.MinimumSize;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.toolkit.Toolkit;
import com.elvovex.lib.core.layout.widget.control.basic.Button;
import com.elvovex.lib.core.layout.widget.control.basic.Caption;
import com.elvovex.lib.core.layout.widget.panel.Panel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gear.product.editor.ProductIcon;

public class DefaultLabelPeer extends LabelPeer {

	private Panel view;
	private Caption model;
	private Button contentView;
	String text;
	
	public DefaultLabelPeer(ProductIcon holder) {
		this(PeerContexts.DEFAULT, holder);
	}
	
	/**
	 * The horizontal panel holds the caption, a grid, then the button pinned top right, in that
	 * order.
	 */
	public DefaultLabelPeer(PeerContext parent, ProductIcon holder) {
		super(parent);
		view = UiFactory.newHorizontalStripSized(4);
		model = new Caption(getContext().getStyle());
		view.addCaption(model);
		view.add(UiFactory.newCanvasWidth(5));

		// set color theme
		Color color;
		
		color = new Color(0xFF808080);
		Color gray = color;
		
		color = new Color(0xFF909090);
		Color lighterGray = color;
		
		color = new Color(0xFFA0A0A0);
		Color lightestGray = color;
		
		color = new Color(0xFF202020);
		Color darkGray = color;
		
		// Colors run from gray to lightest gray and dark gray across the button's visual states.
		contentView = new Button(new IconTextView(new TextIconViewStyle(Insets.of(0, 0, 0, 0), MinimumSize.of(54, 54), 
				Spacing.of(), ViewFactory.get().getHeaderFont(), ViewFactory.get().getTextFont(), ViewFactory.get().getTextFont(),
				Alignment.TEXT_C_VIEW_L, 0, Offset.of(), gray, 0,
				Offset.of(), gray, 0, Offset.of(), lighterGray, 0,
				Offset.of(), lighterGray, 0, Offset.of(), lightestGray, 0,
				Offset.of(), lightestGray, 0, Offset.of(), darkGray)));
		// the default peer provider passes no icon holder
		if (holder != null) {
			contentView.setIcon(holder.getIcon());
			contentView.setHoverIcon(holder.getIcon());
		}
		contentView.setAction(new LinkAction(this));

		view.add(UiFactory.newCellTopRight(contentView));
		
	}
	
	@Override
	public Toolkit getView() {
		return view;
	}

	@Override
	public void setTitle(String title) {
		if (title != null) {
			model.setText(title);
		} else {
			model.setText(null);
		}
	}

	@Override
	public void setSubtitle(String text) {
		if (text != null) {
			contentView.setEnableState(Enablement.ENABLED);
			this.text = text;
		} else {
			contentView.setEnableState(Enablement.DISABLED);
			this.text = null;
		}
	}
	
}
