/*
 * Builds a two-slot turn panel inside flip slides: the left slot shows a value, a title, a
 * countdown and a control row, and the right slot shows the turn number, a subtitle and a second
 * countdown. createContent fills both absolute-position buffers and wires the flip buttons to
 * handlers that call the abstract setPlayerTurn. Both slot views call onAnimate on every update,
 * which refreshes the labels when the game clock changes and plays a note once when the timeout
 * falls to 15 seconds. layoutButtons adds the caller's content and the four-button row that
 * updateButtonStates toggles.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.app.clipboard.TimerPanel;
import com.elvovex.lib.app.clipboard.CountdownBase;
import com.elvovex.lib.ui.view.DelegatingView;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.a.e.layout.Rotation;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.NinePatchAxisTiled;
import com.elvovex.lib.display.decor.VerticalThreePart;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.AbsoluteGroup;
import com.elvovex.lib.ui.layout.SizedPanel;
import com.elvovex.lib.ui.layout.StackGroup;
import com.elvovex.lib.ui.layout.FlipView;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.core.util.size.HeightSizer;
import com.elvovex.lib.a.d.f.shape.Interpolation;
import com.elvovex.lib.a.d.f.shape.Direction;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.gear.clock.model.GameClock;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;

@Deprecated
public abstract class TurnScreen extends PanelBase {

	// ------------------------------------------------------------------------
	//  Members
	// ------------------------------------------------------------------------

	final Toggleable backAction;
	
	/**
	 * Both buffers only grow: createContent and layoutButtons append children at fixed positions,
	 * and repeated calls add more.
	 */
	private final AbsoluteGroup leftBuffer;
	private final AbsoluteGroup rightBuffer;

	/**
	 * This is passed negated to the left slide and unchanged to the right slide, so the two slides
	 * start with opposite settings.
	 */
	private final boolean playerOnLeft;

	private final Step config;

	/**
	 * Last clock shown in the labels; createContent sets it to null so the next onAnimate rewrites
	 * every label.
	 */
	private GameClock state;

	private TextValue titleLabel;
	private TextValue subtitleLabel;
	private TextValue valueLabel;
	private TextValue countLabel;
	private Handle decrementButton;
	private Handle incrementButton;
	private Handle resetButton;

	// ------------------------------------------------------------------------
	//  Initialization
	// ------------------------------------------------------------------------

	protected TurnScreen(Toggleable backAction, boolean playerOnLeft, Step config, float initialValue) {
		this.backAction = backAction;
		this.playerOnLeft = playerOnLeft;
		this.config = config;
		this.defaultValue = initialValue;
		int bufferGap = 16;

		// set up content panels
		this.leftBuffer = new AbsoluteGroup(bufferGap);
		this.rightBuffer = new AbsoluteGroup(bufferGap);
	}

	@Override
	protected Component createContent() {
		ScaleSettings boardFrame = getHost().getFlowState().getHudMini();
		PlayerSlotView leftSlot =
				new PlayerSlotView(this,
						new MarginLayout(
								new MarginConfig(
										Insets.of(0, 0, 0, 0), Point2.of(0, 0),
										new PaddedIcon(new NinePatchAxisTiled(boardFrame, 0, 88, 105, boardFrame.getWidth(), 0, 93, 114, boardFrame.getHeight(), true, true), 0, 0, 0, 28)
								)));

		ScaleSettings knobsFrame = getHost().getFlowState().getHudMiniShortened();
		OpponentSlotView rightSlot =
				new OpponentSlotView(this,
						new MarginLayout(
								new MarginConfig(
										Insets.of(0, 0, 0, 0), Point2.of(65, 230),
										new PaddedIcon(new VerticalThreePart(knobsFrame, 0, knobsFrame.getWidth(), 0, 45, 66, knobsFrame.getHeight(), true), 0, 0, 0, 0)
								)));

		// validate ..
		state = null;

		// value
		TextRenderer baseFont = ViewFactory.getInstance().getNormalFont();
		// The scale is 13 over the base font's get() value, so a get() of 26 renders at half
		// scale.
		TextRenderer font = CachedText.create(ScaledTextRenderer.ofScale(baseFont, 13.0F / baseFont.get()), TextStyle.getDefault().regular());
        this.valueLabel = new TextValue(new ItemStyleDef(new ItemStyle(
								Insets.none(), font, 0xFF000000, KerningMode.CENTRED, KerningMode.POPULAR)));
		this.countLabel = new TextValue(new ItemStyleDef(new ItemStyle(
						Insets.none(), font, 0xFF000000, KerningMode.CENTRED, KerningMode.POPULAR)));
		
		// title / subtitle
		TextRenderer titleFont = CachedText.create(ViewFactory.getInstance().getNormalFont(), TextStyle.getDefault().light());
		int titleColor = 0xffd0d0d0;
		this.titleLabel = new TextValue(new ItemStyleDef(new ItemStyle(
								Insets.none(), titleFont, titleColor, KerningMode.POPULAR, KerningMode.POPULAR)));
		this.subtitleLabel = new TextValue(new ItemStyleDef(new ItemStyle(
						Insets.none(), titleFont, titleColor, KerningMode.POPULAR, KerningMode.POPULAR)));

		// remaining turn time
		ElapsedTimeSource turnTimerSource = new ElapsedTimeSource(this);
		// Both timers share one source, so both count down the same style timeout.
		TimerPanel leftTimer = new TimerPanel((CountdownBase) DelegatingView.DEFAULT.resolve(CountdownBase.FACTORY), turnTimerSource, true, false);
		TimerPanel rightTimer = new TimerPanel((CountdownBase) DelegatingView.DEFAULT.resolve(CountdownBase.FACTORY), turnTimerSource, true, false);

		// both slots slide in and out
		Interpolation interpolator = FlowScreen.POPPER_LIMIT;
		// Both slides use the same 500 ms westward transition and easing, so paired flips move
		// together.
		FlipView leftSlide = UiFactory.newFlipView(
				Direction.create(500L, interpolator, Heading.WEST));
		FlipView rightSlide = UiFactory.newFlipView(
				Direction.create(500L, interpolator, Heading.WEST));

		leftSlide.setHideBack(true);
		leftSlide.setContent(leftSlot, !playerOnLeft);
		// The left button's handler flips the left slide back and the right slide front and passes
		// false to setPlayerTurn; the plus button does the reverse.
		Handle decrementLeftButton = new Handle(String.valueOf((char)0x2212));
		decrementLeftButton.setListener(new LeftButtonHandler(this, leftSlide, rightSlide));
		rightSlide.setHideBack(true);
		rightSlide.setContent(rightSlot, playerOnLeft);
		Handle incrementRightButton = new Handle(String.valueOf('+'));
		incrementRightButton.setListener(new RightButtonHandler(this, rightSlide, leftSlide));

		// The third bound comes from getPanelWidth(): 250-71-67 = 112 for the value field, and
		// 250-30 = 220 for the title and timer rows.
		leftBuffer.insertChildWithBounds(leftBuffer.getChildCount(), Tutorials.build(config, valueLabel), 71, 9, getPanelWidth()-71-67, 30);
		leftBuffer.insertChildWithBounds(leftBuffer.getChildCount(), UiFactory.newSplitLeft(titleLabel, 24), 11, 35, getPanelWidth()-30, 25);
		leftBuffer.insertChildWithBounds(leftBuffer.getChildCount(), UiFactory.newCellTopLeft(leftTimer), 12, 56, getPanelWidth()-30, 25);
		leftBuffer.insertChildWithBounds(leftBuffer.getChildCount(), decrementLeftButton, 193, 34, 37, 37);

		TextRenderer turnFont = ViewFactory.getInstance().getNormalFont();
		TextValue turnLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), turnFont, 0xFF000000, KerningMode.CENTRED, KerningMode.POPULAR)));
		turnLabel.setText(Messages.translate("Turn[i18n]: Turn"));
		rightBuffer.insertChildWithBounds(rightBuffer.getChildCount(), turnLabel, 25, 11, 41, 20);
		rightBuffer.insertChildWithBounds(rightBuffer.getChildCount(), Tutorials.build(config, countLabel, Heading.SOUTH), 25, 26, 41, 30);
		// These rows use getPanelHeight(), 240-70 = 170, because the right buffer is sized at
		// panel-height width and then rotated 270 degrees inside the right slot.
		rightBuffer.insertChildWithBounds(rightBuffer.getChildCount(), UiFactory.newSplitLeft(subtitleLabel, 24), 71, 11, getPanelHeight()-70, 25);
		rightBuffer.insertChildWithBounds(rightBuffer.getChildCount(), UiFactory.newCellTopLeft(rightTimer), 70, 32, getPanelHeight()-70, 25);

		leftSlot.setChild(UiFactory.newRelativeWidth(leftBuffer, this.getPanelWidth()));
		rightSlot.setChild(
				UiFactory.newSpannedColumn("...",
					UiFactory.newSplitFour(
							UiFactory.newCellMiddleCenter(
								UiFactory.newSplitTop(
										UiFactory.newGrid(incrementRightButton, 37, 37), 4)),
							0, 0, 32, -42),
		            UiFactory.newCanvasHeight(4),
					UiFactory.newOverlay(UiFactory.newRelativeWidth(rightBuffer, this.getPanelHeight()), Rotation.DEG_270)));

		final StackGroup buttons = UiFactory.newTableOf(new Component[] { UiFactory.newCellTopLeft(leftSlide), UiFactory.newCellTopLeft(rightSlide)});
						
		return UiFactory.newSpannedColumn(
				"..", 
				new SizedPanel(
						new WidthBudget(this, buttons)),
				buttons);
	}
	
	/**
	 * Marked final so subclasses cannot change showing or hiding; both methods only defer to
	 * PanelBase.
	 */
	@Override
	public final void showContent() {
		super.showContent();
	}

	@Override
	public final void hideContent() {
		super.hideContent();
	}

	// ------------------------------------------------------------------------
	//  Events
	// ------------------------------------------------------------------------

	private int getPanelWidth() {
		return 250;
	}

	private int getPanelHeight() {
		return 240;
	}

	/**
	 * Labels are rewritten only when the style's GameClock differs by equals from the cached one.
	 * Title and subtitle both get the style name, the value label gets the clock's description of
	 * getStyle().unload(), and the count label gets its turn number.
	 */
	@Override
	protected void onAnimate(double tpf) {
		super.onAnimate(tpf);
		GameClock newState = getStyle().getConfig();
		if (state == null || !state.equals(newState)) {
			state = newState;
			titleLabel.setText(getStyle().getName());
			valueLabel.setText(state.describe(getStyle().unload()));
			subtitleLabel.setText(getStyle().getName());
			countLabel.setText(String.valueOf(state.getTurn()));
		}

		// notify once when the remaining time drops to 15 seconds
		long millisLeft = getStyle().getTimeout();
		// lastElapsed starts at Long.MIN_VALUE, so a first reading of 30000 is just stored; a
		// later 14900 plays the note and pins lastElapsed at 15000, so 14800 stays silent. A rise
		// to 60000 re-arms the note, while a first reading of 10000 never plays it.
		if (millisLeft > lastElapsed) {
			lastElapsed = millisLeft;
		} else {
			if ((millisLeft <= 15000) && (lastElapsed > 15000)) {
				getHost().getFlowState().getNoteSound().play();
				lastElapsed = 15000;
			}
		}
	}

	/**
	 * Highest timeout seen since the note last played, or 15000 right after it plays.
	 */
	private long lastElapsed = Long.MIN_VALUE;

	/**
	 * The content goes at 9, 86 with width 250-27 = 223 and the sizer's height. The four buttons
	 * sit 5 pixels below it at x 14, 78, 131 and 184, so a content height of 100 puts them at y
	 * 191.
	 */
	public final void layoutButtons(Component content, HeightSizer sizer) {
		int marginLeft = 9;
		int marginTop = 86;
		int panelWidth = getPanelWidth() - 27;

		int size = sizer.heightFor(panelWidth);
		leftBuffer.insertChildWithBounds(leftBuffer.getChildCount(), content, marginLeft, marginTop, panelWidth, size);

		// Icons are 22-pixel tiles of hudMiniButtonIcon chosen by x offset: 66 for reset, 22 for
		// decrement, 0 for increment and 44 for back.
		final FourColumnPanel undoButton = new FourColumnPanel(getHost().getFlowState().getHudMiniButton(), new TiledImage(getHost().getFlowState().getHudMiniButtonIcon(), 66, 0, 22, 22));
		undoButton.setListener(new ResetAction(this));
		resetButton = undoButton;
		leftBuffer.insertChildWithBounds(leftBuffer.getChildCount(), undoButton, 14, marginTop + size + 5, 53, 48);

		decrementButton = new FourColumnPanel(getHost().getFlowState().getHudMiniButton(), new TiledImage(getHost().getFlowState().getHudMiniButtonIcon(), 22, 0, 22, 22));
		decrementButton.setListener(new DisableAction(this));
		leftBuffer.insertChildWithBounds(leftBuffer.getChildCount(), decrementButton, 78, marginTop + size + 5, 53, 48);

		incrementButton = new FourColumnPanel(getHost().getFlowState().getHudMiniButton(), new TiledImage(getHost().getFlowState().getHudMiniButtonIcon(), 0, 0, 22, 22));
		incrementButton.setListener(new EnableAction(this));
		leftBuffer.insertChildWithBounds(leftBuffer.getChildCount(), incrementButton, 131, marginTop + size + 5, 53, 48);

		final FourColumnPanel backButton = new FourColumnPanel(getHost().getFlowState().getHudMiniButton(), new TiledImage(getHost().getFlowState().getHudMiniButtonIcon(), 44, 0, 22, 22));
		backButton.setListener(new BackButtonHandler(this));
		leftBuffer.insertChildWithBounds(leftBuffer.getChildCount(), backButton, 184, marginTop + size + 5, 53, 48);
	}

	/**
	 * The left flip button passes false and the right one passes true, after starting the slide
	 * flips.
	 */
	public abstract void setPlayerTurn(boolean value);

	// ------------------------------------------------------------------------
	//  Layout
	// ------------------------------------------------------------------------

	private final float defaultValue;

	// ------------------------------------------------------------------------
	//  Internal Helpers
	// ------------------------------------------------------------------------

	public final void updateButtonStates(float tempSpeed, float minSpeed, float maxSpeed) {
		// Does nothing before layoutButtons has run. After that, decrement is enabled only above
		// minSpeed, increment only below maxSpeed, and reset whenever tempSpeed differs exactly
		// from defaultValue. With min 0.5, max 2, default 1 and tempSpeed 2, increment is disabled
		// and reset is enabled.
		if (decrementButton != null) {
			decrementButton.receiveEvent(tempSpeed > minSpeed ? Enablement.ENABLED : Enablement.DISABLED);
			incrementButton.receiveEvent(tempSpeed < maxSpeed ? Enablement.ENABLED : Enablement.DISABLED);
			resetButton.receiveEvent(tempSpeed != defaultValue ? Enablement.ENABLED : Enablement.DISABLED);
		}
	}
}
