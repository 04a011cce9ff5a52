/*
 * Builds a color picker view from a palette grid, a hex entry field, an alpha toggle button and a
 * swatch that shows the selected color. The SolidFill colorModel holds the current ARGB value.
 * setColor, the palette listener and the hex field listener all write into it and keep the palette
 * and the hex text in step. The transparent flag decides whether alpha is kept or forced to 0xff,
 * and whether the alpha toggle is shown. User picks are reported to the ColorSelectionListener by
 * the helper listeners, and setColor never reports them.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.ui.layout.DrawablePanel;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.ui.styles.Visibility;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * The ColorChooser allow for color selection from a palette or entry of hex codes.
 * It features a palette panel with colors and a hexadecimal color field.
 * 
 * @see #hexField
 * @see #palette
 */
public class ColorChooser extends ColorChooserBase {
	
	/**
	 * Field for entry of hexadecimal color code.
	 */
	final SingleLineEdit hexField;
	
	/**
	 * Palette to pick colors from.
	 */
	final PalettePanel palette = new PalettePanel();

	/**
	 * Set through setColorListener and read by the palette and hex field listeners, which skip
	 * notification while it is null.
	 */
	ColorSelectionListener changeListener;
	
	/**
	 * While false, every color passing through setColor or the hex field has its alpha forced to
	 * 0xff.
	 */
	boolean transparent;
	
	private final WeightedLinearLayout root;
	private Component alphaToggle;
	/**
	 * The swatch whose color is the chooser's current value, so getColor reads the value back from
	 * it.
	 */
	final SolidFill colorModel;

	public ColorChooser() {
		this(Environment.DEFAULT);
	}

	public ColorChooser(ViewCache cache) {
		super(cache);
		
		// Palette picks go through ColorChooserSelectionListener, which keeps the current alpha
		// and then notifies changeListener.
		palette.setValueListener(new ColorChooserSelectionListener(this));
		transparent = false;
		
		hexField = new SingleLineEdit(super.getContext().getEncoder(), 8);
		hexField.setPlaceholder(Messages.translate("HEX-ARGB"));
		hexField.setListener(new HexInputField(this));
		
		Handle alphaHandle = new Handle(super.getContext().getHandleView(), "AA \u21ba");
		alphaHandle.setListener(new AlphaToggleAction(this));
		alphaToggle = new GroupButton(super.getContext().getDecryptor(), alphaHandle, Messages.translate("SwapBetweenOpaqueAndInvisibleETC[i18n]: Swap transparency between opaque & invisible."));
		// Hidden at first because transparent starts false, and setTransparent(true) shows it.
		alphaToggle.setVisibility(Visibility.INVISIBLE_GONE);
		
		colorModel = GuiFactory.createFrame();
		DrawablePanel ar = UiFactory.newIconLabel(GuiFactory.createGroup(GuiFactory.createDefault(), colorModel));

		// A vertical strip with the palette on top and, below it, a row with the hex field, the
		// alpha toggle, a spacer, the Selected caption and the swatch.
		root = UiFactory.newVerticalStripSized(2);
		root.addChild(palette);
		root.addChild(UiFactory.newSplitBottom(UiFactory.newSpannedRow("..-..",
			UiFactory.newScaledBorder(hexField, 124), 
			UiFactory.newScaledBorder(alphaToggle, 80), 
			UiFactory.newCanvas(),
			UiFactory.newSplitFour(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(Messages.translate("Selected[i18n]: Selected") + ": "))), 0, 0, 0, 1),
			UiFactory.newSplitFour(UiFactory.newCellMiddleLeft(UiFactory.newGrid(ar, hexField.getPreferredHeight() - 8, hexField.getPreferredHeight() - 8)), 0, 2, 0, 1)),
		-3));
	}
	
	@Override
	public Component getView() {
		return root;
	}
	
	@Override
	public void setColorListener(ColorSelectionListener listener) {
		this.changeListener = listener;
	}
	
	public int getColor() {
		return colorModel.getColor();
	}
	
	@Override
	public void setColor(int color) {
		// With transparency off, 0x40123456 becomes 0xff123456 before it reaches the palette, the
		// swatch and the hex text.
		if (!transparent) {
			color = 0xff000000 | color & 0xffffff;
		}
		// Updates all three views directly and does not call changeListener.
		palette.setValue(color);	
		colorModel.setColor(color);
		hexField.replaceText(ArgbColors.toHex(color, false, transparent));
	}

	@Override
	public void setTransparent(boolean on) {
		// Setting the same value again does nothing. Turning transparency off reapplies the
		// current color so that the stored value is opaque.
		if (on != transparent) {
			transparent = on;
			if (!on) {
				setColor(0xff000000 | getColor() & 0xffffff);
			}
			alphaToggle.setVisibility(on ?  Visibility.VISIBLE :  Visibility.INVISIBLE_GONE);
		}
	}

	@Override
	public void setGrid(int[][] grid) {
		palette.setGrid(grid);
	}
	
}
