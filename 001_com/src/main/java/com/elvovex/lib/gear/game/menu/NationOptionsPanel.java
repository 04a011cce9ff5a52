/*
 * Builds a fixed-layout HUD strip for a nation. It holds a header button, name and value labels, a
 * center button, a menu button, a clock readout, the nation image, a row of value slots and a
 * strip of notify buttons, all placed by pixel coordinates in one absolute container.
 * updateSummary, setEnabled, addSlot and addButton use fields that createContent assigns, so
 * createContent has to run first. updateClock and updateSlot can be called every frame: they
 * change text only when a value differs, and they blink the label color for 1.39 seconds after a
 * flagged change. User actions reach the NationOptionsListener through the small action classes.
 */
package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.input.keys.Key;
import com.elvovex.lib.gear.account.Account;
import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.gear.panel.ResumeView;
import com.elvovex.lib.gear.ware.tutorial.Step;
import com.elvovex.lib.gear.ware.tutorial.Id;
import com.elvovex.lib.gear.ware.tutorial.Tutorials;
import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.font.TextStyle;
import com.elvovex.lib.display.decor.Group;
import com.elvovex.lib.display.decor.PaddedIcon;
import com.elvovex.lib.display.decor.HorizontalThreePart;
import com.elvovex.lib.display.decor.TiledImage;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.layout.tab.MarginLayout;
import com.elvovex.lib.layout.tab.MarginConfig;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.ui.layout.AbsoluteGroup;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.layout.SizedPanel;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.gui.container.LongFormatter;

@Deprecated
public abstract class NationOptionsPanel extends PanelBase {

	/**
	 * Receives cancel, accept and open calls from CloseAction, BackAction and DetailAction
	 * respectively.
	 */
	final NationOptionsListener listener;

	/**
	 * Each Step is the tutorial position given to Tutorials.build around one control. Each Id is
	 * passed to Tutorials.show when the matching control is activated.
	 */
	private final Step headerPos;
	final Id closeComponent;
	
	private final Step centerPos;
	final Id centerComponent;
	
	private final Step panelPos;
	final Id backComponent;
	
	private final Step nationPos;
	private final String label;
	
	private final Surface nationImage;
	private final int highlightColor;
	/**
	 * Number of value slots. It sizes the slot arrays and shifts slot positions, and the panel
	 * width counts at least four slots.
	 */
	private final int slotCount;
	
	/**
	 * Resting label color for each slot, set by addSlot; updateSlot returns a label to it once its
	 * blink is over.
	 */
	private final int[] slotColors;
	
	private final AbsoluteGroup container;
	private HeaderPanel header;
	private TextValue nameLabel;
	private TextValue valueLabel;
	
	/**
	 * Menu button wrapper, visible to the package because VisibilityLayout hides it on screens
	 * narrower than 800.
	 */
	Component nationPanel;
	private TextValue clockLabel;
	/**
	 * Last clock value shown; updateClock compares against it to skip redundant text updates.
	 */
	private long clockValue;
	/**
	 * Clock blink end time in seconds. createContent sets it to -1, and a flagged change sets it
	 * to now + 1.39.
	 */
	private double blinkUntil;
	private boolean blinkUp;
	/**
	 * Parallel arrays indexed by slot number. createContent allocates them with slotCount entries,
	 * and addSlot fills them one slot at a time.
	 */
	private DrawablePanel[] slotButtons;
	private TextValue[] slotLabels;
	private long[] slotValues;
	private LongFormatter[] slotFormatters;
	private double[] slotBlinkUntil;
	private boolean[] slotBlinkUp;
	/**
	 * Notify buttons created by addButton, kept in creation order.
	 */
	private ObjectList buttons;
	private WeightedLinearLayout entryPanel;
	
	/**
	 * Key that KeyAwarePanel compares, after ActiveKeyMap.translate, with each fresh key press.
	 */
	final Key shortcutKey;

	/**
	 * Only stores the arguments and allocates slotColors and the container; all widgets are built
	 * later in createContent.
	 */
	protected NationOptionsPanel(NationOptionsListener listener, Step headerPos, Id closeComponent, Step centerPos, Id centerComponent, Step nationPanelPos, Id backComponent, Step nationPos, String label, Surface nationImage, int highlightColor, int slotCount, Key shortcutKey) {
		this.listener = listener;
		
		this.headerPos = headerPos;
		this.closeComponent = closeComponent;
		this.centerPos = centerPos;
		this.centerComponent = centerComponent;
		this.panelPos = nationPanelPos;
		this.backComponent = backComponent;
		this.nationPos = nationPos;
		this.label = label;
		
		this.nationImage = nationImage;
		this.highlightColor = highlightColor;
		this.slotCount = slotCount;
		
		slotColors = new int[slotCount];
		
		this.shortcutKey = shortcutKey;
		
		container = new AbsoluteGroup(32);
	}

	@Override
	protected final Component createContent() {
		// Width reserved for slots, at 110 px each with a floor of four, so 2 slots give 440 and 6
		// slots give 660.
		int hostPanelWidth = 110 * (slotCount < 4 ? 4 : slotCount);
		
		ScaleSettings file = getHost().getFlowState().getHudMain();
		
		// create host panel
		VisibilityLayout window = new VisibilityLayout(this, 
			new MarginLayout(new MarginConfig(Insets.of(0, 0, 0, 0), Point2.of(77 + hostPanelWidth + 97, 103),
				GuiFactory.createGroup(
					// background
					GuiFactory.createMargin(new HorizontalThreePart(file, 0, 100, 152, 378, 0, 91, true), 0, 65, 0, 60),
					// slots
					slotCount == 0 ? GuiFactory.createEmpty()
							: GuiFactory.createMargin(new HorizontalThreePart(file, 190, 234, 278+10, 347+10, 93, 138, true), 75+((4-slotCount)*98), 86, 58, 48)
			))));
		
		// header
		header = new HeaderPanel(getHost().getFlowState().getHudMainButton());
		header.setListener(new CloseAction(this));
		
		place(Tutorials.build(headerPos, header), 8, 9);
		
		// nation panel
		nameLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), CachedText.create(ViewFactory.getInstance().getNormalFont(), TextStyle.get().getLabelColor()), -1, KerningMode.POPULAR, KerningMode.POPULAR)));
		container.insertChildWithBounds(container.getChildCount(), UiFactory.newLabel(nameLabel), 123, 16, 205, 20);
		
		// Scales the normal font by 10 / getNormalFont().get(); for example, a value of 20 gives a
		// scale of 0.5.
		TextRenderer valueFont = ScaledTextRenderer.ofScale(CachedText.create(ViewFactory.getInstance().getNormalFont(), TextStyle.get().getLabelColor()), 10.0F / ViewFactory.getInstance().getNormalFont().get());
		valueLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), valueFont, 0xffd0d0d0, KerningMode.POPULAR, KerningMode.POPULAR)));
		container.insertChildWithBounds(container.getChildCount(), UiFactory.newLabel(valueLabel), 123, 36, 205, 20);
		// 81 x 91 region of the HUD image that KeyAwarePanel draws at (-7, -10), behind the menu
		// button.
		Surface r = new TiledImage(file, 378, 0, 81, 91);

		// Resume view whose perform DetailAction turns into onOpen; ShowMenuAction draws it when
		// the menu button fires.
		ResumeView game = new ResumeView(GameClient.getGame(), getHost().createField());
		game.setListener(new DetailAction(this));
		
		// KeyAwarePanel lets shortcutKey trigger the same ShowMenuAction as a click.
		Handle panel = new KeyAwarePanel(this, getHost().getFlowState().getPlayButton(), r);
		panel.setListener(new ShowMenuAction(this, game));
		nationPanel = Tutorials.build(panelPos,
			new GroupButton(panel, Messages.translate("GameOptionsPanel[i18n]: Game options panel.")),
			Heading.SOUTH
		);

		// The menu button sits 21 px past the window's base width, so with four or fewer slots x =
		// 77 + 440 + 21 = 538.
		place(nationPanel, 77 + hostPanelWidth + 21, 10);

		// center
		Handle center = new Handle(new TextIconView(
				new TextIconViewStyle(
					Insets.none(), Point2.of(47, 47), Spacing.defaultValue(),
					ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_C_VIEW_L, 0xff000000, Offset.of(0, 0), new TiledImage(file, 0, 91, 47, 47),
					0xff000000, Offset.of(0, 0), new TiledImage(file, 0, 91, 47, 47),
					0xff000000, Offset.of(0, 0), new TiledImage(file, 47, 91, 47, 47),
					0xff000000, Offset.of(0, 0), new TiledImage(file, 47, 91, 47, 47),
					0xff000000, Offset.of(0, 2), new TiledImage(file, 94, 91, 47, 47),
					0xff000000, Offset.of(0, 2), new TiledImage(file, 94, 91, 47, 47),
					0xff000000, Offset.of(0, 0), GuiFactory.createEmpty())));
		// Activating the center button calls Tutorials.show with centerComponent and then
		// onAccept.
		center.setListener(new BackAction(this));
		container.insertChildWithBounds(container.getChildCount(), Tutorials.build(centerPos,
			new GroupButton(center, Messages.translate("CenterScreenNationSelectionETC[i18n]: Center the screen around your nation or selected unit or tile.")),
			Heading.EAST), 76, 11, 47, 47);

		// clock
		clockValue = Integer.MIN_VALUE;
		// clockValue starts at Integer.MIN_VALUE, so the first updateClock with any other value
		// sets the text. blinkUntil at -1 marks that no blink has been triggered.
		blinkUntil = -1;
		blinkUp = false;
		TextRenderer clockStyle = CachedText.create(ScaledTextRenderer.ofScale(ViewFactory.getInstance().getNormalFont(), 20.0F / ViewFactory.getInstance().getNormalFont().get()), TextStyle.get().getValueColor());
		clockLabel = new TextValue(new ItemStyleDef(new ItemStyle(Insets.none(), clockStyle, -1, KerningMode.POPULAR_OPPOSITE, KerningMode.POPULAR)));
		// The clock sits left of the menu button: with four or fewer slots it is at x = 77 + 440 -
		// 182 = 335, with size 190 x 35.
		container.insertChildWithBounds(container.getChildCount(), new GroupButton(clockLabel, label), 77+hostPanelWidth-182, 25, 180+10, 25+10);

		// nation info
		DrawablePanel nation = new DrawablePanel(nationImage);

		// The nation image lands 2 px right of the clock's left edge at the same y = 25, so x =
		// 337 with four or fewer slots.
		place(Tutorials.build(nationPos,
			new GroupButton(nation, label),
			Heading.WEST), 77+hostPanelWidth-180, 23+2);
		
		
		// slots
		slotButtons = new DrawablePanel[slotCount];
		slotLabels = new TextValue[slotCount];
		slotValues = new long[slotCount];
		slotFormatters = new LongFormatter[slotCount];
		slotBlinkUntil = new double[slotCount];
		slotBlinkUp = new boolean[slotCount];
		
		for (int i=0; i<slotCount; i++) {
			// Slot buttons are only built here; they join the container when addSlot places them.
			Surface slotImage = new TiledImage(file, 376, 92, 42, 42);
			slotButtons[i] = new DrawablePanel(
				GuiFactory.createGroup(
					slotImage,
					new PaddedIcon(GuiFactory.createEmpty(), 5)));
		}
		
		// entries
		buttons = new ObjectList(32);
		// entryPanel starts with one weighted canvas, which addButton keeps as the last child.
		entryPanel = UiFactory.newHorizontalStripSized(32);
		entryPanel.addWeighted(UiFactory.newCanvas());
		
		// Entry strip bounds depend on slot count. Up to two slots it is 500 x 86 at (97, 65) with
		// a 30 px bottom split. Three slots give 400 x 56 at (208, 95). Otherwise it is 500 x 56
		// at (108, 95).
		if (slotCount <= 2) {
			container.insertChildWithBounds(container.getChildCount(), 
				UiFactory.newSplitBottom(entryPanel, 30), 97, 65, 500, 86);
		} else if (slotCount == 3) {
			container.insertChildWithBounds(container.getChildCount(), entryPanel, 208, 95, 400, 56);
		} else {
			container.insertChildWithBounds(container.getChildCount(), entryPanel, 108, 95, 500, 56);
		}

		// Later addSlot, addButton and addComponent calls append to this same container after it
		// becomes the window's child.
		window.setChild(container);
		
		// The offset view and the window's -82 left margin both use -82. OffsetLayout adds the same 82 back,
		// so these values must change together.
		return UiFactory.newSpannedRow("..", new Component[] {
			new SizedPanel(new OffsetLayout(this, window)),
			UiFactory.newSplitLeft(window, -82)
		});
	}

	/**
	 * Places the component at x, y in the container at its preferred size.
	 */
	private void place(Component component, int x, int y) {
		container.insertChildWithBounds(container.getChildCount(), component, x, y, component.getPreferredWidth(), component.getPreferredHeight());
	}

	@Override
	public final void showContent() {
		super.showContent();
	}

	@Override
	public final void hideContent() {
		super.hideContent();
	}
	
	/**
	 * Needs createContent first. The number goes through StringUtil.format, the value label shows
	 * the account's localized alias, and the picture and color go to the header.
	 */
	public final void updateSummary(Account account, String number, Surface picture, int color) {
		header.setProgress(picture, color);
		nameLabel.setText(StringUtil.format(number));
		valueLabel.setText(account.getLocalizedAlias());
	}
	
	/**
	 * Uses LongFormatter.DEFAULT for the slot's value text.
	 */
	public final void addSlot(int slotIndex, Step component, String label, Surface icon, int color) {
		addSlot(slotIndex, component, label, icon, color, LongFormatter.DEFAULT);
	}

	/**
	 * This must run after createContent. The cast to PaddedIcon relies on the Group order built there,
	 * where index 1 is the icon margin.
	 */
	public final void addSlot(int slotIndex, Step component, String label, Surface icon, int color, LongFormatter formatter) {
		((PaddedIcon) ((Group) slotButtons[slotIndex].getContent()).getChild(1)).setDelegate(icon);
		// Resets this slot the way createContent resets the clock, so the next updateSlot with a
		// different value writes the text.
		slotValues[slotIndex] = Integer.MIN_VALUE;
		slotFormatters[slotIndex] = formatter;
		slotBlinkUntil[slotIndex] = -1;
		slotBlinkUp[slotIndex] = false;
		
		slotLabels[slotIndex] = new TextValue(new ItemStyleDef(new ItemStyle(
			Insets.of(0, -20, 0, 0), CachedText.create(ViewFactory.getInstance().getNormalFont(), TextStyle.get().getValueColor()), -1, KerningMode.POPULAR, KerningMode.POPULAR)));
		// Label x is the slot x plus 42, the slot image width. With 4 slots and index 1 it is 187
		// + 42 = 229, at y = 65 with size 63 x 25.
		container.insertChildWithBounds(container.getChildCount(), new GroupButton(slotLabels[slotIndex], label),
			77+((4-slotCount)*98)+(110*slotIndex)+42, 65, 63, 25);
		
		// Slot x = 77 + (4 - slotCount) * 98 + 110 * slotIndex, so each missing slot shifts the
		// row right by 98. With 3 slots, index 0 is at 175.
		place(Tutorials.build(component,
				new GroupButton(slotButtons[slotIndex], label), Heading.SOUTH),
				77+((4-slotCount)*98)+(110*slotIndex), 55);
		
		// Resting color that updateSlot restores after a blink.
		slotColors[slotIndex] = color;
	}
	
	/**
	 * Does nothing before createContent. The text changes only when clock differs from the last
	 * value, and changed decides whether that difference also starts a blink.
	 */
	public final void updateClock(long clock, boolean changed) {
		if (clockLabel != null) {
			// Divides getTime by 1000 so the blink times are in seconds.
			double now = BootController.systemInfo.getTime() / 1000.0;

			if (clockValue != clock) {
				if (changed) {
					// trigger highlight
					blinkUntil = now + 1.39;
					// Records whether the value rose or fell, which picks the blink color.
					blinkUp = (clock > clockValue);
				}
				clockValue = clock;
				clockLabel.setText(LongFormatter.DEFAULT.format(clock));
			}
	
			// While blinking, the color flips every 0.2 s. Even ticks use 0xff00aeef after a rise
			// or 0xffff6000 after a fall, and odd ticks use 0xffffffff. For example, now = 10.45
			// gives tick 52 (even) and now = 10.3 gives tick 51 (odd). Once the blink is over, and
			// before the first one because blinkUntil starts at -1, the label gets highlightColor.
			if (blinkUntil > now) {
				long ringBlinker = (long) (now/0.2);
				((ItemStyleDef) clockLabel.getModel()).setGravity((ringBlinker % 2 == 0) ? (blinkUp ? 0xff00aeef : 0xffff6000) : 0xffffffff);
			} else if (blinkUntil != 0) {
				((ItemStyleDef) clockLabel.getModel()).setGravity(highlightColor);
			}
		}
	}

	/**
	 * Same change and blink logic as updateClock, applied to one slot. slot must be below
	 * slotCount, and addSlot must have run for it, because its label and formatter come from
	 * there.
	 */
	public final void updateSlot(long value, boolean changed, int slot) {
		if (slotLabels != null) {
			double now = BootController.systemInfo.getTime() / 1000.0;

			if (slotValues[slot] != value) {
				if (changed) {
					// trigger highlight
					slotBlinkUntil[slot] = now + 1.39;
					slotBlinkUp[slot] = value > slotValues[slot];
				}
				slotValues[slot] = value;
				slotLabels[slot].setText(slotFormatters[slot].format(value));
			}

			// Once the blink is over, the label returns to the color passed to addSlot.
			if (slotBlinkUntil[slot] > now) {
				long ringBlinker = (long) (now/0.2);
				((ItemStyleDef) slotLabels[slot].getModel()).setGravity((ringBlinker % 2 == 0) ? (slotBlinkUp[slot] ? 0xff00aeef : 0xffff6000) : 0xffffffff);
			} else if (slotBlinkUntil[slot] != 0) {
				((ItemStyleDef) slotLabels[slot].getModel()).setGravity(slotColors[slot]);
			}
		}
	}
	
	/**
	 * Needs createContent first; it forwards the flag to the header as an Enablement event.
	 */
	public final void setEnabled(boolean enabled) {
		if (enabled) {
			header.receiveEvent(Enablement.ENABLED);
		} else {
			header.receiveEvent(Enablement.DISABLED);
		}
	}
	
	/**
	 * x picks a 40 x 37 column from the notify icon strip, so x = 2 starts at 80 px. y goes to
	 * CounterPanel unchanged.
	 */
	public final OptionItem addButton(SelectionListener callback, int x, int y, CharSequence tooltip) {
		CounterPanel button = new CounterPanel(getHost().getFlowState().getHudMainNotify(), y,
			new TiledImage(getHost().getFlowState().getHudMainNotifyIcon(), x*40, 0, 40, 37));
		button.setListener(new ButtonListener(this, callback, button));
		buttons.add(button);
		// Inserting at childCount - 1 places each new button before the weighted canvas.
		entryPanel.insertChild(entryPanel.getChildCount()-1, new GroupButton(button, tooltip));
		return button;
	}
	
	/**
	 * Appends any component to the absolute container at the given bounds, after the built-in
	 * children.
	 */
	public final void addComponent(Component component, int x, int y, int width, int height) {
		container.insertChildWithBounds(container.getChildCount(), component, x, y, width, height);
	}

}
