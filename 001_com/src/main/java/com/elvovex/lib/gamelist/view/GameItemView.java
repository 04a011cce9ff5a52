package com.elvovex.lib.gamelist.view;

import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.color.HsvColor;
import com.elvovex.lib.base.graphics.paint.SolidColor;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.base.ui.component.Component;
import com.elvovex.lib.base.ui.component.container.LinearPanel;
import com.elvovex.lib.base.ui.component.control.widget.IconButton;
import com.elvovex.lib.base.ui.component.control.widget.Label;
import com.elvovex.lib.base.ui.component.control.widget.TextArea;
import com.elvovex.lib.base.ui.design.Theme;
import com.elvovex.lib.base.ui.design.Themes;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.ui.skin.param.Alignment;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.base.ui.skin.param.MinimumSize;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.advice.IconTextView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.boot.bitmap.Surface;

/**
 * The display item for the game list view (AbstractGameListView).
 */
public class GameItemView extends AbstractGameItemView {
	
	public GameItemView() {
		this(Themes.DEFAULT);
	}
	
	public GameItemView(Theme base) {
		super(base);
		
		// The style takes the four SolidColor fields by reference, so setBackgroundColor can
		// recolour the icon later by mutating them instead of rebuilding the style.
		iconView = new IconButton(
				new IconTextView(new TextIconViewStyle(
						Insets.of(0, 0, 0, 0),
						MinimumSize.of(54, 54),
						Spacing.none(),
						ViewFactory.get().getBackground(),
						ViewFactory.get().getFont(),
						ViewFactory.get().getFont(),
						Alignment.TEXT_C_VIEW_L,
						0,
						Offset.none(),
						shadowColor,
						0,
						Offset.none(),
						shadowColor,
						0,
						Offset.none(),
						textColor,
						0,
						Offset.none(),
						textColor,
						0,
						Offset.none(),
						highlightColor,
						0,
						Offset.none(),
						highlightColor,
						0,
						Offset.none(),
						subtextColor
					)
				)
			);
		// Icon clicks go through the adapter, which forwards to the listener only once one has
		// been set.
		iconView.setClickAdapter(new GameItemViewClickAdapter(this));
		
		titleText = new Label(getTheme().getLabelStyle());
		descriptionText = new TextArea(getTheme().getTextStyle());
		container = UiFactory.newHorizontalStripSized(4);
		container.add(iconView);
		container.add(UiFactory.newCanvasWidth(4));
		container.addStretched(
				UiFactory.newSpannedColumn(
						"..-..",
						UiFactory.newCanvasSized(0, 3),
						titleText,
						UiFactory.newCanvas(),
						UiFactory.newFrameMedium(descriptionText),
						UiFactory.newCanvasSized(0, 3)
					)
				);
		// Trailing spacer keeps a small right margin after the stretched text column.
		container.add(UiFactory.newCanvasSized(2, 0));
	}

	@Override
	public Component getComponent() {
		return container;
	}
	
	@Override
	public void setListener(GameClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void setIcon(Surface icon) {
		iconView.setIcon(icon);
		// The same drawable is used for the pressed state, so pressing gives no icon change.
		iconView.setPressedIcon(icon);
	}
	
	@Override
	public void setBackgroundColor(int background) {
		// The shades are derived from the background by stepping the HSV value: text is +0.1,
		// highlight +0.2, subtext -0.3 relative to the input.
		HsvColor hsv = ArgbColors.adjustContrast(background);
		shadowColor.setColor(background);
		// For example, a value of 0.5 gives text 0.6, highlight 0.7 and subtext 0.2.
		hsv.setValue(hsv.getValue() + 0.1f);
		textColor.setColor(hsv.toArgb());
		hsv.setValue(hsv.getValue() + 0.1f);
		highlightColor.setColor(hsv.toArgb());
		// This step is relative to the highlight value, which is why it subtracts 0.5.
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
	 * Package-visible so the click adapter can read it; null until setListener is called.
	 */
	GameClickListener listener;
	
	private SolidColor shadowColor = new SolidColor(0xFF000000);
	private SolidColor textColor = new SolidColor(0xFFFFFFFF);
	private SolidColor highlightColor = new SolidColor(0xFFFFFFFF);
	private SolidColor subtextColor = new SolidColor(0xFF808080);
	
	private IconButton iconView;
	private Label titleText;
	private Label descriptionText;
	private LinearPanel container;
	
}
