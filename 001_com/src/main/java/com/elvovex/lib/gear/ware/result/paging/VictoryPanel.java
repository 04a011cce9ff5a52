/*
 * Shows the end-of-game outcome: a large centred title, a clipped banner fill and a framed message
 * below it. The constructor builds the layout once. Update picks the victory or defeat texts from
 * the flag and changes the title style and the banner, so it can be called again to switch the
 * outcome. VictoryViewTypeImpl creates it through the VictoryView key.
 */
package com.elvovex.lib.gear.ware.result.paging;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.gear.ware.data.Flag;

public class VictoryPanel extends VictoryView {

	private WeightedLinearLayout content;
	private TextValue title;
  /**
   * Style shared with title; update changes its gravity in place instead of building a new
   * TextValue.
   */
  private ItemStyleDef heading = ViewFactory.getInstance().createItemStyleDef().withTextRenderer(ViewFactory.getInstance().getLargeFont()).withGravity(-65536).withHorizontalAlign(KerningMode.CENTRED).withVerticalAlign(KerningMode.POPULAR);
	private SolidFill banner;
	private TextValue text;
	
	public VictoryPanel() {
		this(Environment.DEFAULT);
	}
	
	public VictoryPanel(ViewCache parent) {
		super(parent);
		
		// create content
		title = new TextValue(heading);
		banner = new SolidFill();
		text = new TextValue(getContext().getTicker());
		
		content = UiFactory.newVerticalStripSized(6);
		// Fixed vertical gaps of 50 above the title and 10 below it.
		content.addChild(UiFactory.newCanvasHeight(50));
		content.addChild(title);
		content.addChild(UiFactory.newCanvasHeight(10));
    content.addChild(UiFactory.newClipped(UiFactory.newIconLabel(banner), 1));
    // The message frame is inset through newSplitFour with 75, 75, 25 and 0.
    content.addChild(UiFactory.newSplitFour(UiFactory.newFrameMedium(text), 75, 75, 25, 0));
	}

	@Override
	public Component getView() {
		return content;
	}

	/**
	 * Only getEnabled selects the branch. Both branches do the same steps with their own base
	 * value, upper-case the translated title and set the message without a change of case.
	 */
	@Override
	public void update(Flag victory) {
		// Title and banner share one colour per outcome; the title is drawn 1.5 times brighter
		// than the banner.
		if (victory.getEnabled()) {
      int color = -11715;
      heading.setGravity(ArgbColors.scaleAll(color, 1.5f));
			title.setText(StringUtil2.toUpper(Messages.translate("Victory[i18n]: Victory")));
		  banner.setColor(color);
		  text.setText(Messages.translate("VictoryCongratsETC[i18n]: You have prevailed and won the game. Congratulations on your victory!"));
		} else {
      int color = -44032;
      heading.setGravity(ArgbColors.scaleAll(color, 1.5f));
      title.setText(StringUtil2.toUpper(Messages.translate("Defeat[i18n]: Defeat")));
			banner.setColor(color);
			text.setText(Messages.translate("DefeatMumblingETC[i18n]: The game has ended and you have lost. Better luck next time!"));
		}
	}
	
}
