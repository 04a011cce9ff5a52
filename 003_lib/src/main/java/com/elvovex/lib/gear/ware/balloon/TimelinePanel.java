/*
 * Timeline toolbar: add-layer and add-balloon buttons, a time label, previous, next, ping-pong and
 * start/stop buttons, each with a translated tooltip, stacked above a TimelineView ruler. The
 * start button's image doubles as the play state: its ToggleModeAction swaps icon1 and icon0, and
 * the step buttons are given the start button so they can disable themselves while it shows icon0.
 * Every child reads owner.editor, so setEditor has to be called before they are updated, clicked
 * or rendered.
 */
package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.gear.ware.draw.DrawController;

public class TimelinePanel extends AnimationModule {

	// members >

	private final WeightedLinearLayout toolbar;

	// load >

	DrawController editor;

	// methods >

	public TimelinePanel(ViewCache cache, IconSet setup) {
		// The setup icon set is read for every button image below, so it must be non-null.
		super(cache);

		// 1st row
		// buttons/fillers
		ListenerHolder addLayerButton = new ListenerHolder((WidgetBase) resolve(WidgetBase.FACTORY));
		addLayerButton.setImage(setup.getIcon7());
		addLayerButton.setListener(new AddLayerAction(this));

		ListenerHolder addBalloonButton = new AddBalloonButton(this, (WidgetBase) resolve(WidgetBase.FACTORY));
		addBalloonButton.setImage(setup.getIcon8());
		addBalloonButton.setListener(new AddBalloonAction(this));

		// The time label shares the context's ticker.
		TimeLabel timeDisplay = new TimeLabel(this, getContext().getTicker());

		// action and buttons
		ListenerHolder startButton = new StartStopButton(this, (WidgetBase) resolve(WidgetBase.FACTORY), setup);
		// Starts on icon1, the stopped state, because playback only runs while the image is icon0.
		startButton.setImage(setup.getIcon1());
		startButton.setListener(new ToggleModeAction(this, startButton, setup));

		// The start button is passed in so that the arrow button can compare its image each
		// update.
		ListenerHolder beginButton = new PreviousStepButton(this, (WidgetBase) resolve(WidgetBase.FACTORY), startButton, setup);  // left arrow
		beginButton.setImage(setup.getIcon2());
		beginButton.setListener(new PreviousStepAction(this));

		ListenerHolder endButton = new NextStepButton(this, (WidgetBase) resolve(WidgetBase.FACTORY), startButton, setup);  // right arrow
		endButton.setImage(setup.getIcon3());
		endButton.setListener(new NextStepAction(this));

		ListenerHolder pingPongButton = new PingPongButton(this, (WidgetBase) resolve(WidgetBase.FACTORY), startButton, setup);
		pingPongButton.setImage(setup.getIcon4());
		pingPongButton.setListener(new PingPongAction(this));

		// The ruler is laid out below the button row and reads this panel's editor.
		TimelineView timelineView = new TimelineView(this);

		// The row pattern has eight characters for eight children, and its '-' falls on the time
		// label cell; the border width 310 matches the dark area ToolBarStrip paints.
		toolbar = new ToolBarStrip(this, ".-",
				UiFactory.newScaledBorder(
					UiFactory.newSpannedRow("..-.....", 
						new GroupButton(getContext().getDecryptor(), addLayerButton, Messages.translate("AddANewLayerETC[i18n]: Add a new layer.")),
						new GroupButton(getContext().getDecryptor(), addBalloonButton, Messages.translate("AddANewBalloonETC[i18n]: Add a new balloon.")),
						UiFactory.newSplitFour(
							UiFactory.newCellMiddleCenter(
								UiFactory.newLabel(timeDisplay)),
								3, 3, 0, 0),
						new GroupButton(getContext().getDecryptor(), beginButton, StringUtil.format(Messages.translateFormat("XGoToPreviousTimeStepETC[i18n]: {0}: go to previous time step.", StringUtil.iconKey(Key.ARROW_LEFT)))),
						new GroupButton(getContext().getDecryptor(), endButton, StringUtil.format(Messages.translateFormat("XGoToNextTimeStepETC[i18n]: {0}: go to next time step.", StringUtil.iconKey(Key.ARROW_RIGHT)))),
						new GroupButton(getContext().getDecryptor(), pingPongButton, Messages.translate("PingPongTimeStepETC[i18n]: Ping-pong time step.")),
						new GroupButton(getContext().getDecryptor(), startButton, Messages.translate("StartAndStopAnimationETC[i18n]: Start and stop the animation.")),
						UiFactory.newCanvasWidth(1)),
						310),
					timelineView);
	}

	@Override
	public Component getView() {
		// Built once in the constructor.
		return toolbar;
	}

	@Override
	public void setEditor(DrawController editor) {
		// Stored without a null check.
		this.editor = editor;
	}
	
}
