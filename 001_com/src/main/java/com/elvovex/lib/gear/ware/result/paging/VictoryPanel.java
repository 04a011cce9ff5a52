package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.base.gfx.font.Fonts;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.base.gfx.paint.ColorFill;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.base.text.TextColors;
import com.elvovex.lib.base.text.Texts;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ButtonStyle;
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
  private LabelStyle heading = new LabelStyle(new ButtonStyle(Insets.get(), Fonts.derive(ViewFactory.get().getFont(), TextStyle.get().getLargeSize()), -65536, KerningMode.CENTRED, KerningMode.POPULAR));
	private ColorFill banner;
	private Label text;
	
	public VictoryPanel() {
		this(Environment.DEFAULT);
	}
	
	public VictoryPanel(ViewCache parent) {
		super(parent);
		
		// create content
		title = new Label(heading);
		banner = new ColorFill();
		text = new Label(getSkin().getLabelStyle());
		
		content = UiFactory.newVerticalStripSized(6);
		content.add(UiFactory.newCanvasHeight(50));
		content.add(title);
		content.add(UiFactory.newCanvasHeight(10));
    // The banner is a plain colour fill padded by 1 pixel, and takes the outcome colour.
    content.add(UiFactory.newClipped(new ImageWidget(getSkin().getImageStyle(), banner), 1));
    content.add(UiFactory.newSplit(UiFactory.newFrameMedium(text), 75, 75, 25, 0));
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
			title.setText(TextColors.colored((CharSequence) Texts.toUpperCase((CharSequence) Messages.translate("Victory[i18n]: Victory")), ArgbColors.scaleAll(color, 1.5f)));
		  banner.setColor(color);
		  text.setText(Messages.translate("VictoryCongratsETC[i18n]: You have prevailed and won the game. Congratulations on your victory!"));
		} else {
      int color = -44032;
      heading.setColor(color);
      title.setText(TextColors.colored((CharSequence) Texts.toUpperCase((CharSequence) Messages.translate("Defeat[i18n]: Defeat")), ArgbColors.scaleAll(color, 1.5f)));
			banner.setColor(color);
			text.setText(Messages.translate("DefeatMumblingETC[i18n]: The game has ended and you have lost. Better luck next time!"));
		}
	}
	
}
