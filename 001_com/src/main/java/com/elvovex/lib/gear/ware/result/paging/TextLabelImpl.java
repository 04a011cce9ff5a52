package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.ui.draw.font.Font;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.ui.draw.geom.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.layout.component.Component;
import com.elvovex.lib.ui.layout.component.control.basic.Label;
import com.elvovex.lib.ui.layout.component.control.basic.Separator;
import com.elvovex.lib.ui.layout.component.panel.Container;
import com.elvovex.lib.ui.layout.component.panel.ContentHolder;
import com.elvovex.lib.pipeline.DirectionProvider;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ButtonStyle;
import com.elvovex.lib.ui.layout.skin.widget.basic.LabelSkin;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.text.Styler;
import com.elvovex.lib.text.StringUtil2;

/**
 * Label with a centred title, a separator spaced 5 above and below, and the body filling the rest.
 */
public class TextLabelImpl extends TextLabelBase {

	private Container container;
	private Label titleLabel;
	private ContentHolder body;

	public TextLabelImpl() {
		this(Environment.DEFAULT);
	}
	
	public TextLabelImpl(ViewCache context) {
		super(context);
		// The title colour is the same value that setText brightens for the styled text.
		titleLabel = new Label(new LabelSkin(new ButtonStyle(Insets.none(),
				Font.of(DirectionProvider.get().getTitleFont(), TextStyle.getDefault().getSize()),
				-11715,
				KerningMode.CENTRED, KerningMode.POPULAR)));
		body = new ContentHolder(getStyle().getContentStyle());
		container = UiFactory.newVerticalStripSized(6);
		container.add(UiFactory.newCellMiddleCenter(titleLabel));
		container.add(UiFactory.createSpacer(5));
		container.add(new Separator(getStyle().getSeparatorStyle(), Orientation.HORIZONTAL));
		container.add(UiFactory.createSpacer(5));
		container.addFilled(body);
	}

	@Override
	public Component getComponent() {
		return container;
	}

	@Override
	public void setText(String title, Component content) {
		// The text is formatted and styled with the title colour scaled by 1.5, so it draws
		// brighter than the plain label colour.
		titleLabel.setText(Styler.apply(StringUtil2.format(title), ArgbColors.scaleAll(-11715, 1.5f)));
		body.setContent(content);
	}

}
