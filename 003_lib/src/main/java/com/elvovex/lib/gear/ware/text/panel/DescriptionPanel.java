/*
 * Shows a description as an icon next to a line of shadowed text in a horizontal PanelContainer.
 * The container calls refresh at the start of each update. refresh picks the icon from the icon
 * set by the description's enabled and complete flags and takes the text from the description, or
 * clears both when there is no description.
 */
package com.elvovex.lib.gear.ware.text.panel;

import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.ShadowText;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.ware.text.Description;

public class DescriptionPanel extends PanelBase
{	
	private final WeightedLinearLayout panel;
	private final DrawablePanel iconLabel;
	private final TextValue textLabel;

	private final IconSet icons;
	
	private Description description;
	
	public DescriptionPanel(ViewCache viewCache, IconSet icons) {
		super(viewCache);

		// field
		this.icons = icons;
		
		// ***** horizontal box *****
		
		// panel
		panel = new PanelContainer(this, 4);

		// icon
		iconLabel = UiFactory.newPanel();
		panel.addChild(UiFactory.newCellTopLeft(iconLabel));
		
		// A spacer of width 3 separates icon and text.
		panel.addChild(UiFactory.newCanvasWidth(3));
		
		// text
		ShadowText shadowText = ShadowText.create(CachedText.create(ScaledTextRenderer.ofScale(ViewFactory.getInstance().getNormalFont(), 12f),
				TextEffects.create()),
				0xD0000000, 1f, 1f);
		textLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), shadowText, 0xFFE0E0E0, KerningMode.POPULAR, KerningMode.POPULAR)));
		// Only the text label is added weighted; the icon cell and spacer are added as plain
		// children.
		panel.addWeighted(textLabel);
	}
	
	@Override
	public Component getView() {
		return panel;
	}
	
	/**
	 * Called by the container before it updates.
	 */
	final void refresh() {
		// update the icon image and text
		if (description != null) {
			// The icon set must not be null whenever a description is present, since getIcon is
			// called on it here.
			iconLabel.setContent(icons.getIcon(description.isEnabled(), description.isComplete()));
			textLabel.setText(description.getText());
		} else {
			iconLabel.setContent((Surface) null);
			textLabel.setText((CharSequence) null);
		}
	}

}
