package com.elvovex.lib.gear.document.label;

import com.elvovex.lib.core.draw.paint.Color;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.layout.peer.PeerContext;
import com.elvovex.lib.core.layout.peer.PeerContexts;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.ui.widget.TextLabel;
import com.elvovex.lib.ui.widget.TextLabelStyle;
import com.elvovex.lib.core.layout.skin.property.Alignment;
import com.elvovex.lib.core.layout.skin.property.Gapping;
import com.elvovex.lib.core.layout.skin.property.MinimumSize;
import com.elvovex.lib.core.layout.skin.property.Padding;
import com.elvovex.lib.core.layout.skin.property.View;
import com.elvovex.lib.core.layout.widget.Widget;
import com.elvovex.lib.core.layout.widget.control.basic.Button;
import com.elvovex.lib.core.layout.widget.control.basic.Caption;
import com.elvovex.lib.core.layout.widget.panel.Panel;
import com.elvovex.lib.core.layout.widget.state.EnableState;

public class DefaultLabelPeer extends LabelPeer {

	private Panel view;
	private Caption model;
	private Button contentView;
	String text;
	
	public DefaultLabelPeer(IconHolder holder) {
		this(PeerContexts.DEFAULT, holder);
	}
	
	/**
	 * The horizontal panel holds the caption, a grid, then the button pinned top right, in that
	 * order.
	 */
	public DefaultLabelPeer(PeerContext parent, IconHolder holder) {
		super(parent);
		view = Components.createHorizontal(4);
		model = new Caption(getContext().getStyle());
		view.addCaption(model);
		view.add(Components.createGrid(5));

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
		contentView = new Button(new TextLabel(new TextLabelStyle(Padding.of(0, 0, 0, 0), MinimumSize.of(54, 54), 
				Gapping.of(), StyleFactory.get().getHeaderFont(), StyleFactory.get().getTextFont(), StyleFactory.get().getTextFont(),
				Alignment.TEXT_C_VIEW_L, 0, View.of(), gray, 0,
				View.of(), gray, 0, View.of(), lighterGray, 0,
				View.of(), lighterGray, 0, View.of(), lightestGray, 0,
				View.of(), lightestGray, 0, View.of(), darkGray)));
		// the default peer provider passes no icon holder
		if (holder != null) {
			contentView.setIcon(holder.getIcon());
			contentView.setHoverIcon(holder.getIcon());
		}
		contentView.setAction(new LinkAction(this));

		view.add(Components.createTopRight(contentView));
		
	}
	
	@Override
	public Widget getView() {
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
			contentView.setEnableState(EnableState.ENABLED);
			this.text = text;
		} else {
			contentView.setEnableState(EnableState.DISABLED);
			this.text = null;
		}
	}
	
}
