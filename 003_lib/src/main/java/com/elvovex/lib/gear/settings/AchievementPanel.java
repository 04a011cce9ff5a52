/*
 * Builds the achievement popup view: a fixed-size root holds a body that draws the frame and
 * title, with a reward label and a text line for the award. The body reads and writes currentAward
 * and awardExpiry on each update, so that state is shared between the two classes.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.gear.ware.achievement.Achievement;
import com.elvovex.lib.display.decor.HorizontalThreePart;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * The achievement panel shows achievements gained
 * during game play.
 */
public class AchievementPanel extends AbstractAchievementPanel {

	public AchievementPanel(ViewCache c, LoginIcon icon) {
		super(c);
		
		// set up view
		ScaleSettings icons = icon.getIcon();
		this.graph = new HorizontalThreePart(icons, 0, 83, 87, icons.getWidth5(), 0, icons.getHeight5(), false);
		this.font = ViewFactory.getInstance().getNormalFont();
		this.title = Messages.translate("AchievementUnlocked[i18n]: Achievement Unlocked");
		this.label = UiFactory.newPanel();
		this.titleText = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), CachedText.create(ViewFactory.getInstance().getNormalFont(), TextEffects.create().semiTransparent()), -1728053249, KerningMode.CENTRED, KerningMode.POPULAR)));
		// Content row: the reward label cell, the award title text and a narrow canvas; the body
		// fills label and titleText when an award appears.
		WeightedLinearLayout content = UiFactory.newSpannedRow(".-.",
			UiFactory.newSplitFour(UiFactory.newGrid(label, 50, 50), 11, 0, 11, 0),
			UiFactory.newSplitRight(titleText, 35),
			UiFactory.newCanvasWidth(5)
		);
		// The root wraps the content in AchievementPanelBody, which updates award state and draws
		// behind the content.
		root = UiFactory.newGrid(new AchievementPanelBody(this, UiFactory.newCellTopFillX(content), 2, 8, 2, 2), 290, 68);
	}
	
	@Override
	public Component getView() {
		return root;
	}

	private final SizedLayout root;

	final HorizontalThreePart graph;
	final TextRenderer font;
	final String title;
	
	final DrawablePanel label;
	final TextValue titleText;

	/**
	 * Null while no award is shown; in the shown code only the body's update sets or clears it.
	 */
	Achievement currentAward = null;
	/**
	 * Clock millis: while an award shows, when to hide it; after hiding, when the next may appear.
	 * MIN_VALUE means no wait.
	 */
	long awardExpiry = Long.MIN_VALUE;

}
