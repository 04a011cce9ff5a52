/*
 * Builds a scrollable form of toggles and dropdowns for one TweenSettings and keeps a small
 * preview in step with it. setTween stores a copy of the settings in the package-private effect
 * field and loads its values into the controls, turning each value into a dropdown index either by
 * ordinal or by adding a fixed offset. Listeners in this package, such as DurationListener and
 * PauseListener, hold the editor. They read a control's selected index, write the matching value
 * back into effect and call fireChanged, which rebuilds the preview and notifies the container
 * listener. The reversed flag chooses which build of the effect the preview shows and whether the
 * two-sided toggles can be used.
 */
package com.elvovex.lib.a.d.f.action;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.shape.Rectangle2;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.EffectWrapper;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.app.clipboard.ColorChooserBase;
import com.elvovex.lib.app.clipboard.TileGridPanel;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.text.charset.Superscript;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Enablement;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.a.d.f.shape.Interpolation;

/**
 * The EffectEditor is a tween editor specially set up to edit image effects. 
 */
public class EffectEditor extends TweenContainer {

	/**
	 * Root vertical strip returned by getView; it holds the preview row, a slider and the weighted
	 * scroll view of effect rows.
	 */
	private final WeightedLinearLayout layout;
	  
	/**
	 * Wrapper around the preview bitmap; updatePreview replaces its effect after each setTween and
	 * each fireChanged.
	 */
	private final EffectWrapper preview;
	
	// timing effect
	final Dropdown durationBox;
	/**
	 * Both timing lists hold 5001 entries, 0ms to 5000ms, so a selected index is a millisecond
	 * count; DurationListener passes the index straight to setDuration.
	 */
	final Dropdown pauseBox;

	// alpha fade effect
	final Toggle alphaFadeCheck;
	/**
	 * Every interpolation dropdown lists Interpolation.all() in order, so its selected index is
	 * the chosen interpolator's ordinal.
	 */
	final Dropdown alphaFadeBox;
	/**
	 * Index 0 to 255 is the fade value; setTween selects getFadeValue() directly.
	 */
	final Dropdown transparencyBox;
	
	// color fade effect 
	final Toggle colorFadeCheck;
	final Dropdown colorFadeBox;
	/**
	 * Filled by setTween from getColor(); IndexSliderListener receives its value changes.
	 */
	private final TileGridPanel colorChooser;

	// expansion effect
	final Toggle expansionCheck;
	final Dropdown expansionBox;
	/**
	 * Entries are labelled 0% to 800%; setTween selects getTranslateX() capped at the last entry,
	 * so the stored value is treated as a percent index.
	 */
	final Dropdown scaleBox;

	// fly-in/out effect
	final Toggle flyInOutCheck;
	final Dropdown flyInOutBox;
	/**
	 * Entries follow Heading.all(), and setTween selects getExpandSize().ordinal(), so the entry
	 * order has to match the ordinal order.
	 */
	final Dropdown directionBox;
	
	// rotation effect
	final Toggle rotationCheck;
	final Dropdown rotationBox;
	/**
	 * 721 entries from -360° to 360°; index = angle + maxAngle, so a sweep of -90 selects index
	 * 270.
	 */
	final Dropdown angleBox;
	/**
	 * Usable only when reversed is null; in the other modes setTween disables it and forces it
	 * off.
	 */
	final Toggle rotationTwoSidedCheck;

	// flipping effect
	final Toggle flippingCheck;
	final Dropdown flippingBox;
	/**
	 * Same -360° to 360° layout as angleBox, indexed by getFlipAngle() + maxAngle.
	 */
	final Dropdown flippingAngleBox;
	final Toggle flippingTwoSidedCheck;
	
	// movement effect
	final Toggle movementCheck;
	final Dropdown movementBox;
	/**
	 * 201 entries from -100px to 100px; index = offset + maxOffset, so x = -20 selects index 80.
	 */
	final Dropdown xOffsetBox;
	final Dropdown yOffsetBox;
	/**
	 * Enabled and disabled by setTween on the same rule as the other two-sided toggles.
	 */
	final Toggle movementTwoSidedCheck;
	
	// blinking effect
	final Toggle blinkingCheck;
	final Dropdown blinkingBox;
	/**
	 * Second color chooser, filled by setTween from getRotateValue().
	 */
	private final TileGridPanel blinkingColorChooser;
	
	// saturation effect
	final Toggle saturationCheck;
	final Dropdown saturationBox;
	/**
	 * 256 entries labelled like transparencyBox; index equals getScaleValue().
	 */
	final Dropdown saturationValueBox;
	
	// chromatic effect
	final Toggle chromaticCheck;
	final Dropdown chromaticBox;
	/**
	 * Entries 0px to 100px; setTween selects getPulseCount() capped at the last entry.
	 */
	final Dropdown distanceBox;
	
	/** The effect. */
	TweenSettings effect;
	
	/** The reversed control. */
	private Boolean reversed;
	
	/** The maximum angle. */
	private final int maxAngle = 360;
	/**
	 * Half-range of the x and y offset lists, as maxAngle is for the two angle lists.
	 */
	private final int maxOffset = 100;
	
	/**
	 * Builds the editor against Environment.DEFAULT as its view cache.
	 */
	public EffectEditor() {
		this(Environment.DEFAULT);
	}

	/**
	 * Creates every control, wires each one to a listener that holds this editor, and adds the
	 * controls to the layout in display order. effect stays null until setTween runs, and
	 * listeners such as DurationListener dereference it, so controls must not fire before then.
	 */
	public EffectEditor(ViewCache cache) {
		super(cache);
		
		// set-up root view
		layout = UiFactory.newVerticalStripSized(4);
		
		// set-up preview image
		preview = new EffectWrapper();
		// A 40x40 bitmap with a fixed color becomes the delegate surface that the preview wrapper
		// draws.
		preview.setDelegate(GuiFactory.createBitmapWithAlpha(Rectangle2.create(0, 0, 40, 40), -16732433));
		
		// Index i is labelled i + "ms", so the selected index is the duration in milliseconds.
		durationBox = new Dropdown(getContext().getCursorHandler(), 5000 + 1);
		// The listener keeps this editor and reads durationBox and effect through it on each
		// selection.
		durationBox.setListener(new DurationListener(this));
		for (int index = 0; index <= 5000; index++) {
			durationBox.add(index + "ms");
		}	
		pauseBox = new Dropdown(getContext().getCursorHandler(), 5000 + 1);
		pauseBox.setListener(new ApplyNinthSetting(this));
		for (int index = 0; index <= 5000; index++) {
			pauseBox.add(index + "ms");
		}	
		// Top row: the preview centered in a 100x100 icon, a gap of 8, then a column holding the
		// duration and pause rows, each with a list of relative width 140.
		layout.addChild(UiFactory.newFillSpacer(UiFactory.newSpannedRow("..-",
				UiFactory.newIconLabel(GuiFactory.createOffset(GuiFactory.createGroup(new Surface[] {GuiFactory.createDefault(), GuiFactory.createAlignedCenterMiddle(preview)}), 100, 100)),
			UiFactory.newCanvasWidth(8),
			UiFactory.newSpannedColumn("-.-.-",
				UiFactory.newCanvas(),
				UiFactory.newSpannedRow("-..",
					UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Duration[i18n]: Duration") + " [dt]: "))),
					UiFactory.newRelativeWidth(durationBox, 140),
					UiFactory.newCanvasWidth(35)),
				UiFactory.newCanvas(),
				UiFactory.newSpannedRow("-..",
						UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Pause[i18n]: Pause") + ": "))),
						UiFactory.newRelativeWidth(pauseBox, 140),
						UiFactory.newCanvasWidth(35)),
				UiFactory.newCanvas()))));

		// set-up effect selection
		WeightedLinearLayout rows = UiFactory.newVerticalStripSized(16);
		// Horizontal slider placed between the top row and the effect list.
		layout.addChild(new Slider3(getContext().getCamera(), Orientation.HORIZONTAL));
		// The effect rows go into a scroll view that is added with a weight, unlike the fixed
		// children above it.
		layout.addWeighted(new ScrollView(getContext().getGestureDetector(), rows));	

		// alpha fading
		alphaFadeCheck = new Toggle(getContext().getNotifier());
		// Each effect follows the same pattern: an enabling toggle, an interpolation list, value
		// controls, then a separator row.
		alphaFadeCheck.setListener(new ApplySeventeenthSetting(this));
		// The list has one entry per Interpolation value.
		alphaFadeBox = new Dropdown(getContext().getCursorHandler(), Interpolation.all().length);
		alphaFadeBox.setListener(new LoopChoiceListener(this));
		// Because all() is listed in order, index i maps back to all()[i]; PauseListener relies on
		// this mapping.
		for (int index = 0; index < Interpolation.all().length; index++) {
			alphaFadeBox.add(Interpolation.all()[index].toString());
		}
		transparencyBox = new Dropdown(getContext().getCursorHandler(), 256);
		transparencyBox.setListener(new FlagChoiceListener(this));
		for (int index = 0; index < 256; index++) {
			// Each label shows the index in upper-cased binary after a fixed prefix, so entry 5
			// reads "101".
			transparencyBox.add(Superscript.toGreekLetter(0) + " = " + StringUtil2.toUpper(Integer.toString(index, 2)));
		}
		// Header row: toggle, a gap of 5, the effect name, the "F(dt): " label and the
		// interpolation list.
		rows.addChild(UiFactory.newSpannedRow("..-..",
			alphaFadeCheck,
			UiFactory.newCanvasWidth(5),
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("AlphaFade[i18n]: Alpha Fade")))),
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "F(dt): "))),
			UiFactory.newScaledBorder(alphaFadeBox, 160)));
		// Second row: the effect's value control in a scaled border of 160, like the list above
		// it.
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Transparency[i18n]: Transparency") + ": "))),
			UiFactory.newScaledBorder(transparencyBox, 160)));
		// Spacer clipped to 1 that separates this effect's rows from the next effect.
		rows.addChild(UiFactory.newClipped(UiFactory.newSpacer(Integer.MIN_VALUE), 1));
		
		// color fading
		colorFadeCheck = new Toggle(getContext().getNotifier());
		colorFadeCheck.setListener(new CountResetListener(this));
		colorFadeBox = new Dropdown(getContext().getCursorHandler(), Interpolation.all().length);
		colorFadeBox.setListener(new ModeChoiceListener(this));
		for (int index = 0; index < Interpolation.all().length; index++) {
			colorFadeBox.add(Interpolation.all()[index].toString());
		}
		// The chooser is obtained through resolve(ColorChooserBase.FACTORY) and placed in a tile
		// grid; the blinking chooser is built the same way.
		colorChooser = new TileGridPanel((ColorChooserBase) resolve(ColorChooserBase.FACTORY));
		colorChooser.setEnabled(true);
		// Color changes go to IndexSliderListener rather than a dropdown selection listener.
		colorChooser.setValueListener(new IndexSliderListener(this));
		rows.addChild(UiFactory.newSpannedRow("..-..",
			colorFadeCheck,
			UiFactory.newCanvasWidth(5),
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("ColorFade[i18n]: Color Fade")))),
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "F(dt): "))),
			UiFactory.newScaledBorder(colorFadeBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Color[i18n]: Color") + ": "))),
			UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(colorChooser), 160)));
		rows.addChild(UiFactory.newClipped(UiFactory.newSpacer(Integer.MIN_VALUE), 1));
		
		// expansion fading
		expansionCheck = new Toggle(getContext().getNotifier());
		expansionCheck.setListener(new FlagResetListener(this));
		expansionBox = new Dropdown(getContext().getCursorHandler(), Interpolation.all().length);
		// PauseListener writes this list's choice as the translate interpolator, which matches
		// setTween reading getTranslateInterpolator() for it.
		expansionBox.setListener(new PauseListener(this));
		for (int index = 0; index < Interpolation.all().length; index++) {
			expansionBox.add(Interpolation.all()[index].toString());
		}
		scaleBox = new Dropdown(getContext().getCursorHandler(), 256);
		scaleBox.setListener(new ApplyFirstSetting(this));
		// 801 entries, 0% to 800%, so index n is n percent.
		for (int index = 0; index <= 800; index++) {
			scaleBox.add(index + "%");
		}	
		rows.addChild(UiFactory.newSpannedRow("..-..",
			expansionCheck,
			UiFactory.newCanvasWidth(5),
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Expansion[i18n]: Expansion")))),
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "F(dt): "))),
			UiFactory.newScaledBorder(expansionBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Scale[i18n]: Scale") + ": "))),
			UiFactory.newScaledBorder(scaleBox, 160)));
		rows.addChild(UiFactory.newClipped(UiFactory.newSpacer(Integer.MIN_VALUE), 1));
				
		// fly-in/out fading
		flyInOutCheck = new Toggle(getContext().getNotifier());
		flyInOutCheck.setListener(new ApplySecondSetting(this));
		flyInOutBox = new Dropdown(getContext().getCursorHandler(), Interpolation.all().length);
		flyInOutBox.setListener(new ApplyThirdSetting(this));
		for (int index = 0; index < Interpolation.all().length; index++) {
			flyInOutBox.add(Interpolation.all()[index].toString());
		}
		directionBox = new Dropdown(getContext().getCursorHandler(), 721);
		directionBox.setListener(new ApplyFourthSetting(this));
		// One entry per Heading, labelled with its degrees and a degree sign.
		for (int index = 0; index < Heading.all().length; index++) {
			directionBox.add(Heading.all()[index].getDegrees() + "" + '\u00b0');			
		}
		rows.addChild(UiFactory.newSpannedRow("..-..",
			flyInOutCheck,
			UiFactory.newCanvasWidth(5),
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("FlyInOut[i18n]: Fly-In/Out")))),
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "F(dt): "))),
			UiFactory.newScaledBorder(flyInOutBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Direction[i18n]: Direction") + ": "))),
			UiFactory.newScaledBorder(directionBox, 160)));
		rows.addChild(UiFactory.newClipped(UiFactory.newSpacer(Integer.MIN_VALUE), 1));
				
		// rotation fading
		rotationCheck = new Toggle(getContext().getNotifier());
		rotationCheck.setListener(new ApplyFifthSetting(this));
		rotationBox = new Dropdown(getContext().getCursorHandler(), Interpolation.all().length);
		rotationBox.setListener(new ApplySixthSetting(this));
		for (int index = 0; index < Interpolation.all().length; index++) {
			rotationBox.add(Interpolation.all()[index].toString());
		}
		// 2 * 360 + 1 = 721 entries, one for each whole degree from -360 to 360.
		angleBox = new Dropdown(getContext().getCursorHandler(), 2 * maxAngle + 1);
		angleBox.setListener(new DecreaseAngleA(this));
		// Index 0 is -360°, index 360 is 0° and index 720 is 360°.
		for (int index = -maxAngle; index <= maxAngle; index++) {
			angleBox.add(index + "" + '\u00b0');			
		}
		// setTween sets its enablement on each call, based on reversed.
		rotationTwoSidedCheck = new Toggle(getContext().getNotifier());
		rotationTwoSidedCheck.setListener(new ApplySeventhSetting(this));
		rows.addChild(UiFactory.newSpannedRow("..-..",
			rotationCheck,
			UiFactory.newCanvasWidth(5),
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Rotation[i18n]: Rotation")))),
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "F(dt): "))),
			UiFactory.newScaledBorder(rotationBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Angle[i18n]: Angle") + ": "))),
			UiFactory.newScaledBorder(angleBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("TwoSided[i18n]: Two-Sided") + ": "))),
			UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(rotationTwoSidedCheck), 160)));
		rows.addChild(UiFactory.newClipped(UiFactory.newSpacer(Integer.MIN_VALUE), 1));

		// flipping fading
		flippingCheck = new Toggle(getContext().getNotifier());
		flippingCheck.setListener(new ApplyEighthSetting(this));
		flippingBox = new Dropdown(getContext().getCursorHandler(), Interpolation.all().length);
		flippingBox.setListener(new ApplyTenthSetting(this));
		for (int index = 0; index < Interpolation.all().length; index++) {
			flippingBox.add(Interpolation.all()[index].toString());
		}
		// Same range and index mapping as angleBox.
		flippingAngleBox = new Dropdown(getContext().getCursorHandler(), 2 * maxAngle + 1);
		flippingAngleBox.setListener(new DecreaseAngleB(this));
		for (int index = -maxAngle; index <= maxAngle; index++) {
			flippingAngleBox.add(index + "" + '\u00b0');			
		}
		flippingTwoSidedCheck = new Toggle(getContext().getNotifier());
		flippingTwoSidedCheck.setListener(new ApplyEleventhSetting(this));
		rows.addChild(UiFactory.newSpannedRow("..-..",
			flippingCheck,
			UiFactory.newCanvasWidth(5),
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Flipping[i18n]: Flipping")))),
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "F(dt): "))),
			UiFactory.newScaledBorder(flippingBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Angle[i18n]: Angle") + ": "))),
			UiFactory.newScaledBorder(flippingAngleBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("TwoSided[i18n]: Two-Sided") + ": "))),
			UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(flippingTwoSidedCheck), 160)));
		rows.addChild(UiFactory.newClipped(UiFactory.newSpacer(Integer.MIN_VALUE), 1));

		// movement fading
		movementCheck = new Toggle(getContext().getNotifier());
		movementCheck.setListener(new ApplyTwelfthSetting(this));
		movementBox = new Dropdown(getContext().getCursorHandler(), Interpolation.all().length);
		movementBox.setListener(new ApplyThirteenthSetting(this));
		for (int index = 0; index < Interpolation.all().length; index++) {
			movementBox.add(Interpolation.all()[index].toString());
		}
		// 2 * 100 + 1 = 201 entries, one for each pixel from -100 to 100.
		xOffsetBox = new Dropdown(getContext().getCursorHandler(), 2 * maxOffset + 1);
		xOffsetBox.setListener(new DecreaseOffsetX(this));
		for (int index = -maxOffset; index <= maxOffset; index++) {
			xOffsetBox.add(index + "px");			
		}
		// Same layout as xOffsetBox; index = y + maxOffset.
		yOffsetBox = new Dropdown(getContext().getCursorHandler(), 2 * maxOffset + 1);
		yOffsetBox.setListener(new DecreaseOffsetY(this));
		for (int index = -maxOffset; index <= maxOffset; index++) {
			yOffsetBox.add(index + "px");			
		}
		movementTwoSidedCheck = new Toggle(getContext().getNotifier());
		movementTwoSidedCheck.setListener(new ApplyFourteenthSetting(this));
		rows.addChild(UiFactory.newSpannedRow("..-..",
			movementCheck,
			UiFactory.newCanvasWidth(5),
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Movement[i18n]: Movement")))),
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "F(dt): "))),
			UiFactory.newScaledBorder(movementBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("XOffset[i18n]: X-Offset") + ": "))),
			UiFactory.newScaledBorder(xOffsetBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("YOffset[i18n]: Y-Offset") + ": "))),
			UiFactory.newScaledBorder(yOffsetBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("TwoSided[i18n]: Two-Sided") + ": "))),
			UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(movementTwoSidedCheck), 160)));
		rows.addChild(UiFactory.newClipped(UiFactory.newSpacer(Integer.MIN_VALUE), 1));
		
		// blinking fading
		blinkingCheck = new Toggle(getContext().getNotifier());
		blinkingCheck.setListener(new ApplyFifteenthSetting(this));
		blinkingBox = new Dropdown(getContext().getCursorHandler(), Interpolation.all().length);
		blinkingBox.setListener(new ApplySixteenthSetting(this));
		for (int index = 0; index < Interpolation.all().length; index++) {
			blinkingBox.add(Interpolation.all()[index].toString());
		}
		blinkingColorChooser = new TileGridPanel((ColorChooserBase) resolve(ColorChooserBase.FACTORY));
		blinkingColorChooser.setEnabled(true);
		// Blinking color changes go to SliderListener.
		blinkingColorChooser.setValueListener(new SliderListener(this));
		rows.addChild(UiFactory.newSpannedRow("..-..",
			blinkingCheck,
			UiFactory.newCanvasWidth(5),
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Blinking[i18n]: Blinking")))),
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "F(dt): "))),
			UiFactory.newScaledBorder(blinkingBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Color[i18n]: Color") + ": "))),
			UiFactory.newScaledBorder(UiFactory.newCellMiddleLeft(blinkingColorChooser), 160)));
		rows.addChild(UiFactory.newClipped(UiFactory.newSpacer(Integer.MIN_VALUE), 1));
		
		// saturation fading
		saturationCheck = new Toggle(getContext().getNotifier());
		saturationCheck.setListener(new ResetListener(this));
		saturationBox = new Dropdown(getContext().getCursorHandler(), Interpolation.all().length);
		saturationBox.setListener(new EasingChoiceListener(this));
		for (int index = 0; index < Interpolation.all().length; index++) {
			saturationBox.add(Interpolation.all()[index].toString());
		}
		saturationValueBox = new Dropdown(getContext().getCursorHandler(), 256);
		saturationValueBox.setListener(new DelayChoiceListener(this));
		for (int index = 0; index < 256; index++) {
			// Same binary labels as transparencyBox, so the index is the saturation value from 0
			// to 255.
			saturationValueBox.add(Superscript.toGreekLetter(0) + " = " + StringUtil2.toUpper(Integer.toString(index, 2)));
		}
		rows.addChild(UiFactory.newSpannedRow("..-..",
			saturationCheck,
			UiFactory.newCanvasWidth(5),
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Saturation[i18n]: Saturation")))),
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "F(dt): "))),
			UiFactory.newScaledBorder(saturationBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Saturation[i18n]: Saturation") + ": "))),
			UiFactory.newScaledBorder(saturationValueBox, 160)));
		rows.addChild(UiFactory.newClipped(UiFactory.newSpacer(Integer.MIN_VALUE), 1));
		
		// chromatic fading
		chromaticCheck = new Toggle(getContext().getNotifier());
		chromaticCheck.setListener(new ValueResetListener(this));
		chromaticBox = new Dropdown(getContext().getCursorHandler(), Interpolation.all().length);
		chromaticBox.setListener(new InterpolationChoiceListener(this));
		for (int index = 0; index < Interpolation.all().length; index++) {
			chromaticBox.add(Interpolation.all()[index].toString());
		}
		distanceBox = new Dropdown(getContext().getCursorHandler(), 256);
		distanceBox.setListener(new RepeatChoiceListener(this));
		// 101 entries, 0px to 100px, so the index is the pixel distance.
		for (int index = 0; index <= 100; index++) {
			distanceBox.add(index + "px");
		}
		rows.addChild(UiFactory.newSpannedRow("..-..",
			chromaticCheck,
			UiFactory.newCanvasWidth(5),
			UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Chromatic[i18n]: Chromatic")))),
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), "F(dt): "))),
			UiFactory.newScaledBorder(chromaticBox, 160)));
		rows.addChild(UiFactory.newSpannedRow("-.",
			UiFactory.newCellMiddleRight(UiFactory.newFrameMedium(new TextValue(getContext().getTicker(), Messages.translate("Distance[i18n]: Distance") + ": "))),
			UiFactory.newScaledBorder(distanceBox, 160)));
		rows.addChild(UiFactory.newClipped(UiFactory.newSpacer(Integer.MIN_VALUE), 1));
	}

	/**
	 * Returns the root strip built in the constructor, the same instance on every call.
	 */
	@Override
	public Component getView() {
		return layout;
	}
	
	/**
	 * Receives onChange from fireChanged; it is not null-checked there, so it must be set before
	 * any control fires.
	 */
	private ContainerListener listener;
	
	/**
	 * Only one listener is kept, and a later call replaces the earlier one.
	 */
	@Override
	public void setContainerListener(ContainerListener containerListener) {
		this.listener = containerListener;
	}
	
	/**
	 * Returns the value stored by setTween through TweenSettings.serializer.copy, including any
	 * edits the listeners made to it since.
	 */
	@Override
	public TweenSettings getTween() {
		return effect;
	}

	/**
	 * Stores the copied settings and the reversed mode. For a non-null argument it then refreshes
	 * the preview and loads every control, clamping indices where a value could run past its list.
	 */
	@Override
	public void setTween(TweenSettings effect, Boolean reversed) {
		// The controls below are filled from the parameter, which shadows this field, while the
		// preview and the listeners use the stored result.
		this.effect = (TweenSettings) TweenSettings.serializer.copy(effect);
		this.reversed = reversed;
		// The null check is on the argument; for null only the two fields change, and the controls
		// keep their previous selections.
		if (effect != null) {
			// update preview image
			updatePreview();

			// set-up show effects panel
			durationBox.setSelectedIndex(MathUtil.min((int) effect.getDuration(), durationBox.getCount() - 1));
			// Values are cast to int and only the upper end is capped: a 7000ms duration selects
			// min(7000, 5000) = index 5000, the last entry.
			pauseBox.setSelectedIndex(MathUtil.min((int) effect.getPause(), pauseBox.getCount() - 1));

			// effect panel
			alphaFadeCheck.setChecked(effect.isFadeEnabled());
			// Interpolators map to their ordinals, which are the entry indices of the
			// all()-ordered lists.
			alphaFadeBox.setSelectedIndex(effect.getFadeInterpolator().ordinal());
			// The fade value is used directly as an index into the 256 entries.
			transparencyBox.setSelectedIndex(effect.getFadeValue());
			colorFadeCheck.setChecked(effect.isColorEnabled());
			colorFadeBox.setSelectedIndex(effect.getColorInterpolator().ordinal());
			colorChooser.setValue(effect.getColor());
			expansionCheck.setChecked(effect.isTranslateEnabled());
			expansionBox.setSelectedIndex(effect.getTranslateInterpolator().ordinal());
			// getTranslateX() is used as a percent index and capped at the last entry.
			scaleBox.setSelectedIndex(MathUtil.min(effect.getTranslateX(), scaleBox.getCount() - 1)); 
			flyInOutCheck.setChecked(effect.isExpandEnabled());
			flyInOutBox.setSelectedIndex(effect.getExpandInterpolator().ordinal());
			// The ordinal of getExpandSize() picks the heading entry.
			directionBox.setSelectedIndex(effect.getExpandSize().ordinal());
			rotationCheck.setChecked(effect.isCircleEnabled());
			rotationBox.setSelectedIndex(effect.getCircleInterpolator().ordinal());
			// The sweep is shifted by maxAngle: -90 + 360 = 270, the entry labelled -90°; any
			// sweep above 360 is capped at index 720.
			angleBox.setSelectedIndex(MathUtil.min(effect.getCircleSweep() + maxAngle, angleBox.getCount() - 1));  
			// With reversed null the two-sided option can be chosen and shows isCircleHalf(); in
			// either one-direction mode it is disabled and unchecked.
			if (reversed == null) {
				rotationTwoSidedCheck.receiveEvent(Enablement.ENABLED);
				rotationTwoSidedCheck.setChecked(effect.isCircleHalf());
			} else {
				rotationTwoSidedCheck.receiveEvent(Enablement.DISABLED);				
				rotationTwoSidedCheck.setChecked(false);				
			}
			flippingCheck.setChecked(effect.isFlipEnabled());
			flippingBox.setSelectedIndex(effect.getFlipInterpolator().ordinal());
			// Shifted by maxAngle like the rotation angle; the cap uses angleBox's count, and both
			// lists hold 721 entries.
			flippingAngleBox.setSelectedIndex(MathUtil.min(effect.getFlipAngle() + maxAngle, angleBox.getCount() - 1));  
			if (reversed == null) {
				flippingTwoSidedCheck.receiveEvent(Enablement.ENABLED);
				flippingTwoSidedCheck.setChecked(effect.isFlipHalf());
			} else {
				flippingTwoSidedCheck.receiveEvent(Enablement.DISABLED);				
				flippingTwoSidedCheck.setChecked(false);				
			}
			movementCheck.setChecked(effect.isBounceEnabled());
			movementBox.setSelectedIndex(effect.getBounceInterpolator().ordinal());
			// Offsets are shifted by maxOffset: x = -20 gives index 80, labelled -20px, and y
			// works the same way.
			xOffsetBox.setSelectedIndex(MathUtil.min(effect.getBounceStart().getX() + maxOffset, xOffsetBox.getCount() - 1));  
			yOffsetBox.setSelectedIndex(MathUtil.min(effect.getBounceStart().getY() + maxOffset, yOffsetBox.getCount() - 1));  
			if (reversed == null) {
				movementTwoSidedCheck.receiveEvent(Enablement.ENABLED);
				movementTwoSidedCheck.setChecked(effect.isBounceHalf());
			} else {
				movementTwoSidedCheck.receiveEvent(Enablement.DISABLED);				
				movementTwoSidedCheck.setChecked(false);				
			}
			// The blinking toggle reflects isRotateEnabled().
			blinkingCheck.setChecked(effect.isRotateEnabled());
			blinkingBox.setSelectedIndex(effect.getRotateInterpolator().ordinal());
			// The blinking color chooser shows getRotateValue().
			blinkingColorChooser.setValue(effect.getRotateValue());
			saturationCheck.setChecked(effect.isScaleEnabled());
			saturationBox.setSelectedIndex(effect.getScaleInterpolator().ordinal());
			// The scale value is used directly as an index into the 256 saturation entries.
			saturationValueBox.setSelectedIndex(effect.getScaleValue());
			chromaticCheck.setChecked(effect.isPulseEnabled());
			chromaticBox.setSelectedIndex(effect.getPulseInterpolator().ordinal());
			// getPulseCount() picks a distance entry, capped at the last one.
			distanceBox.setSelectedIndex(MathUtil.min(effect.getPulseCount(), distanceBox.getCount() - 1));
		}
	}

	/**
	 * Called by the listeners after they change effect. The preview is rebuilt before the
	 * container listener is told of the change.
	 */
	final void fireChanged() {
		// update preview
		updatePreview();

		// Requires setContainerListener to have been called earlier.
		listener.onChange();
	}
	
	/**
	 * Picks the build from reversed: null gives buildFull, false gives build and true gives
	 * buildReversed. effect must be non-null.
	 */
	private void updatePreview() {
		if (reversed != null) {
			// Unboxes reversed, which is reached only when it is non-null.
			if (reversed == false) {
				preview.setEffect(effect.build());
			} else {
				preview.setEffect(effect.buildReversed());
			}
		} else {
			preview.setEffect(effect.buildFull());
		}
	}
	
}
