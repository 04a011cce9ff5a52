/*
 * Builds a framed status box for a waiting screen: a scaled header, a status line in a flip view
 * that flashes on each change, and an optional body, all at fixed bounds inside one absolute
 * group. GameSetupLayout calls onAnimate each frame, and GameSetupPosition and GameSetupOffset add
 * spacers that shift the box by screen width. PanelBase.attach must run createContent before any
 * setter is used, because the labels and the timer are created there. showTimer shows the panel
 * and starts the TimerOverlay, and hideContent hides it and clears the timer.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.a.d.f.shape.Solid;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.display.decor.HorizontalThreePart;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.FlipView;
import com.elvovex.lib.ui.layout.AbsoluteGroup;
import com.elvovex.lib.ui.layout.SizedPanel;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.boot.tile.ScaleSettings;

// simple panel that is usually used to wait for a game to start
@Deprecated
public abstract class GameSetupPanel extends PanelBase {

	final private AbsoluteGroup contentPanel = new AbsoluteGroup(16);
	private TextValue headerLabel;
	private TextValue statusLabel;
	private FlipView animatedBox;
	private IconSpec iconSpec;
	private TimerOverlay timer;
	
	protected GameSetupPanel() {
	}
	
	protected final Component createContent() {
		ScaleSettings file = getHost().getFlowState().getHudInfo();
		GameSetupLayout root = new GameSetupLayout(this, new MarginLayout(new MarginConfig(Insets.of(0, 0, 12, 0), Point2.of(448, 170),   new HorizontalThreePart(file, 0, 145, 205, file.getWidth(), 0, file.getHeight(), true))));

		// The scale is 13 divided by the normal font's get() value, so a value of 26 halves the
		// font.
		this.headerLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), CachedText.create(ScaledTextRenderer.ofScale(ViewFactory.getInstance().getNormalFont(), 13.0F / ViewFactory.getInstance().getNormalFont().get()), TextStyle.get().getTitle()), 0xFF000000, KerningMode.CENTRED, KerningMode.POPULAR)));
		this.contentPanel.insertChildWithBounds(contentPanel.getChildCount(), headerLabel, 129, -2, 266, 20);

		TextRenderer statusFont = CachedText.create(ViewFactory.getInstance().getNormalFont(), TextStyle.get().getBody());
		this.statusLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), statusFont, 0xFFD0D0D0, KerningMode.POPULAR, KerningMode.POPULAR)));
		this.animatedBox = UiFactory.newFlipView(Solid.create(500, Interpolation.LINEAR, 0xA0FFFFFF).repeat(3));
		animatedBox.setChild(statusLabel);
		contentPanel.insertChildWithBounds(contentPanel.getChildCount(), animatedBox, 132, 23, 285, 70);

		this.iconSpec = new IconSpec(); 
		this.timer = new TimerOverlay(this);

		root.setChild(contentPanel);
		
		// The left spacer width comes from GameSetupPosition: on a 1024-wide screen with a
		// 448-wide box it is (1024 - 448 - 350) / 3 = 75. The bottom spacer is 92 high below 800
		// width, else 0.
		return UiFactory.newSpannedColumn("..", UiFactory.newSpannedRow("..", new Component[]{new SizedPanel(new GameSetupPosition(this, root)), UiFactory.newSplitBottom(root, -50)}), new SizedPanel(new GameSetupOffset(this)));
	}

	/**
	 * When timed is false the overlay never closes itself. The overlay joins the host background
	 * only when the icon spec is non-null; otherwise it is started but draws nothing.
	 */
	protected final void showTimer(IconSpec iconSpec, boolean timed, long timeoutMillis) {
		// call super
		super.showContent();		

		// start the timer
		this.timer.start(iconSpec, timed, timeoutMillis);
		if (iconSpec != null) {
			this.getHost().getBackground().add(timer);
		}
	}
	
	public final void hideContent() {
		// call super
		super.hideContent();		

		// stop the timer
		this.timer.stop();
	}

	protected final IconSpec getIconSpec() {
		return this.iconSpec;
	}

	protected final void setHeader(CharSequence string) {
		headerLabel.setText(string);
	}

	/**
	 * Each call restarts the flip, so every new status flashes again.
	 */
	protected final void setStatus(CharSequence string) {
		statusLabel.setText(string);
		this.animatedBox.startFlipToFront();
	}

	/**
	 * Each call appends one more child at the same bounds.
	 */
	protected final void setBody(Component element) {
		contentPanel.insertChildWithBounds(contentPanel.getChildCount(), element, 150, 85, 290, 20);
	}
	
}
