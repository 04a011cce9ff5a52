package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.color.chroma.ColorUtils;
import com.elvovex.lib.font.FlowType;
import com.elvovex.lib.base.gfx.font.Fonts;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.base.gfx.paint.ColorFill;
import com.elvovex.lib.base.text.Localizer;
import com.elvovex.lib.base.text.TextColors;
import com.elvovex.lib.base.text.Texts;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.base.ui.screen.Contexts;
import com.elvovex.lib.base.ui.screen.ScreenContext;
import com.elvovex.lib.ui.skin.StyleFactory;
import com.elvovex.lib.base.ui.skin.spacing.Padding;
import com.elvovex.lib.ui.widget.ButtonStyle;
import com.elvovex.lib.base.ui.skin.style.label.LabelStyle;
import com.elvovex.lib.base.ui.widget.Widget;
import com.elvovex.lib.base.ui.widget.container.Container;
import com.elvovex.lib.base.ui.widget.container.ImageWidget;
import com.elvovex.lib.base.ui.widget.control.basic.Label;
import com.elvovex.lib.gear.ware.data.Flag;

public class VictoryPanel extends VictoryView {

	private Container content;
	private Label title;
  /**
   * One shared style; update recolours it, which changes the title on each call.
   */
  private LabelStyle heading = new LabelStyle(new ButtonStyle(Padding.get(), Fonts.derive(StyleFactory.get().getFont(), TextStyle.get().getLargeSize()), -65536, FlowType.CENTRED, FlowType.POPULAR));
	private ColorFill banner;
	private Label text;
	
	public VictoryPanel() {
		this(Contexts.DEFAULT);
	}
	
	public VictoryPanel(ScreenContext parent) {
		super(parent);
		
		// create content
		title = new Label(heading);
		banner = new ColorFill();
		text = new Label(getSkin().getLabelStyle());
		
		content = Components.createVertical(6);
		content.add(Components.createGrid2(50));
		content.add(title);
		content.add(Components.createGrid2(10));
    // The banner is a plain colour fill padded by 1 pixel, and takes the outcome colour.
    content.add(Components.createPadded2(new ImageWidget(getSkin().getImageStyle(), banner), 1));
    content.add(Components.createFlow(Components.createButton2(text), 75, 75, 25, 0));
	}

	@Override
	public Widget getContent() {
		return content;
	}

	@Override
	public void update(Flag victory) {
		// Title, banner and text all share one colour per outcome; the title is drawn 1.5 times
		// brighter than the banner.
		if (victory.getEnabled()) {
      int color = -11715;
      heading.setColor(color);
			title.setText(TextColors.colored((CharSequence) Texts.toUpperCase((CharSequence) Localizer.translate("Victory[i18n]: Victory")), ColorUtils.scaleRgb(color, 1.5f)));
		  banner.setColor(color);
		  text.setText(Localizer.translate("VictoryCongratsETC[i18n]: You have prevailed and won the game. Congratulations on your victory!"));
		} else {
      int color = -44032;
      heading.setColor(color);
      title.setText(TextColors.colored((CharSequence) Texts.toUpperCase((CharSequence) Localizer.translate("Defeat[i18n]: Defeat")), ColorUtils.scaleRgb(color, 1.5f)));
			banner.setColor(color);
			text.setText(Localizer.translate("DefeatMumblingETC[i18n]: The game has ended and you have lost. Better luck next time!"));
		}
	}
	
}
