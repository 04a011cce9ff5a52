/*
 * Concrete game row: a horizontal strip holding a 54 by 54 icon handle, a spacer, a weighted
 * column with title and framed description, and a trailing spacer. A press on the icon goes
 * through GameItemViewClickAdapter to whatever GameClickListener setListener stored. The
 * background colour is applied by recolouring four SolidFill objects that the icon style already
 * holds.
 */
package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.color.HsvColor;
import com.elvovex.lib.display.decor.SolidFill;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.boot.bitmap.Surface;

/**
 * The display item for the game list view (AbstractGameListView).
 */
public class GameItemView extends AbstractGameItemView {
	
	public GameItemView() {
		this(Environment.DEFAULT);
	}
	
	/**
	 * The four SolidFill field initialisers run before this body, so they are non-null when the
	 * style receives them.
	 */
	public GameItemView(ViewCache base) {
		super(base);
		
		// The style takes the four SolidFill fields by reference, so setBackgroundColor can
		// recolour the icon later by mutating them instead of rebuilding the style.
		iconView = new Handle(
				new TextIconView(new TextIconViewStyle(
						Insets.of(0, 0, 0, 0),
						Point2.of(54, 54),
						Spacing.defaultValue(),
						ViewFactory.getInstance().getMusic(),
						ViewFactory.getInstance().getNormalFont(),
						ViewFactory.getInstance().getNormalFont(),
						TextAlignment.TEXT_C_VIEW_L,
						0,
						Offset.zero(),
						shadowColor,
						0,
						Offset.zero(),
						shadowColor,
						0,
						Offset.zero(),
						textColor,
						0,
						Offset.zero(),
						textColor,
						0,
						Offset.zero(),
						highlightColor,
						0,
						Offset.zero(),
						highlightColor,
						0,
						Offset.zero(),
						subtextColor
					)
				)
			);
		// The adapter reads the listener field at press time, so setListener may be called after
		// construction.
		iconView.setListener(new GameItemViewClickAdapter(this));
		
		titleText = new TextValue(getContext().getTicker());
		descriptionText = new TextValue(getContext().getTicker());
		// Sized for the four children added below: icon, 4-wide gap, weighted text column and
		// 2-wide gap.
		container = UiFactory.newHorizontalStripSized(4);
		container.addChild(iconView);
		container.addChild(UiFactory.newCanvasWidth(4));
		// The column takes the remaining width, and its spec string has one character for each of
		// its five children: a 3-high gap, the title, a blank canvas, the framed description and a
		// 3-high gap.
		container.addWeighted(
				UiFactory.newSpannedColumn(
						"..-..",
						UiFactory.newCanvasSized(0, 3),
						titleText,
						UiFactory.newCanvas(),
						UiFactory.newFrameMedium(descriptionText),
						UiFactory.newCanvasSized(0, 3)
					)
				);
		container.addChild(UiFactory.newCanvasSized(2, 0));
	}

	@Override
	public Component getView() {
		return container;
	}
	
	@Override
	public void setListener(GameClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setIcon(Surface icon) {
		iconView.setAllImages(icon);
		iconView.setImage(HandleState.PUSH, icon);
	}
	
	@Override
	public void setBackgroundColor(int background) {
		// Derives four shades from one colour by stepping the HSV value. Shadow gets the colour
		// itself, text is +0.1, highlight is +0.2 and subtext is 0.3 below the original, so a
		// value of 0.5 gives 0.5, 0.6, 0.7 and 0.2.
		HsvColor hsv = new HsvColor();
		hsv.fromArgb(background);
		shadowColor.setColor(background);
		hsv.setValue(hsv.getValue() + 0.1f);
		textColor.setColor(hsv.toArgb());
		hsv.setValue(hsv.getValue() + 0.1f);
		highlightColor.setColor(hsv.toArgb());
		hsv.setValue(hsv.getValue() - 0.5f);
		subtextColor.setColor(hsv.toArgb());
	}
	
	@Override
	public void setTitle(CharSequence title) {
		titleText.setText(title);
	}
	
	@Override
	public void setDescription(CharSequence description) {
		descriptionText.setText(description);
	}
	
	/**
	 * Package-private so GameItemViewClickAdapter can read it; it is null until setListener runs,
	 * and a press is ignored while it is null.
	 */
	GameClickListener listener;
	
	private SolidFill shadowColor = new SolidFill(0xFF000000);
	private SolidFill textColor = new SolidFill(0xFFFFFFFF);
	private SolidFill highlightColor = new SolidFill(0xFFFFFFFF);
	private SolidFill subtextColor = new SolidFill(0xFF808080);
	
	private Handle iconView;
	private TextValue titleText;
	private TextValue descriptionText;
	private WeightedLinearLayout container;
	
}
