/*
 * Editor panel that draws a two-row icon view whose images follow two flags, enabled and
 * highlighted. The constructor builds a top and a bottom surface group from three AlignedIcon
 * slots and the style's fifth image. It hands them to a Handle-backed TextIconView and wraps that
 * in a PreviewPanel, which serves as the view. No boolean fields hold the state. setEnabled reads
 * the highlight back from primaryState's current image, and setSelected reads enabled back from
 * the content's start offset. Both therefore go through applyState to keep images and offset in
 * step.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.Group;
import com.elvovex.lib.display.decor.AlignedIcon;
import com.elvovex.lib.ui.buttons.ItemList;
import com.elvovex.lib.display.decor.PaddedIcon;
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
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.OffsetLayout;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.game.director.GearHandle;
import com.elvovex.lib.gear.ui.actor.ImageSet;

public class ColorPanel extends EditorPanelBase {
		
	final Handle model;
	
	private final OffsetLayout content;

	/**
	 * primaryState feeds only the top group and secondaryState only the bottom group.
	 */
	private final AlignedIcon primaryState;
	private final AlignedIcon secondaryState;
	/**
	 * highlightState sits in both groups, so one setDelegate call in setContent changes both rows.
	 */
	private final AlignedIcon highlightState;
		
	/**
	 * Source of every state image; setEnabled treats its second and fourth images as the
	 * highlighted ones.
	 */
	private final ImageSet style;
	
	public ColorPanel() {
		this(Environment.DEFAULT);
	}
	
	public ColorPanel(ImageSet style) {
		this(Environment.DEFAULT, style);
	}

	public ColorPanel(ViewCache base) {
		this(base, null);
	}

	public ColorPanel(ViewCache base, ImageSet style) {
		super(base);		
				
		this.style = style;
		this.primaryState = new AlignedIcon();
		this.secondaryState = new AlignedIcon();
		this.highlightState = new AlignedIcon();
		
		Group topGroup = GuiFactory.createGroup(new Surface[]{primaryState, highlightState, GuiFactory.createAlignedCenterMiddle(style.getFifth())});
		Group topHighlight = GuiFactory.createHighlighted(topGroup);
		// The top frame is drawn one unit lower; the rows using it are placed at Offset.of(0, 1)
		// to match.
		PaddedIcon topMargin = GuiFactory.createMargin(topHighlight, 0, 0, 1, -1);
		Group bottomGroup = GuiFactory.createGroup(new Surface[]{secondaryState, highlightState, GuiFactory.createAlignedCenterMiddle(style.getFifth())});

		// The style takes seven value, offset and surface triples: topGroup twice, topHighlight
		// twice, topMargin twice, then bottomGroup once.
		model = new Handle(new TextIconView(new TextIconViewStyle(
				Insets.none(),
				Point2.defaultPoint(),
				Spacing.defaultValue(),
				
				ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), ViewFactory.getInstance().getNormalFont(),

				TextAlignment.TEXT_C_VIEW_L, 
				
				-3092272, Offset.of(0, 0), topGroup,
				-3092272, Offset.of(0, 0), topGroup,

				-3092272, Offset.of(0, 0), topHighlight,
				-3092272, Offset.of(0, 0), topHighlight,
				-3092272, Offset.of(0, 1), topMargin,
				-3092272, Offset.of(0, 1), topMargin,

				-11513776, Offset.of(0, 0), bottomGroup		
		)));
		
		this.content = new PreviewPanel(this, model);		
	}
	
	@Override
	public Component getView() {
		return content;
	}

	@Override
	public void setCallback(EditorCallback callback) {
		this.model.setListener(new ListenerAdapter(this, callback));
	}

	@Override
	public void setContent(GearHandle source, Surface item) {
		// store visual highlighting image
		this.highlightState.setDelegate(item);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// check if currently selected
		boolean highlighted = 
				(primaryState.getDelegate() == style.getSecond()) || 
				(primaryState.getDelegate() == style.getFourth());
		applyState(enabled, highlighted);
	}

	@Override
	public void setSelected(boolean selected) {
		// the enabled state is kept as the content offset
		boolean enabled = content.getStartOffset() != 0;		
		applyState(enabled, selected);
	}

	/**
	 * Example: setEnabled(true) while primaryState shows the second image gives highlighted true,
	 * so both slots take the fourth image and the offset becomes -7. A later setSelected(false)
	 * sees -7 as enabled and switches primaryState to the third image.
	 */
	private void applyState(boolean enabled, boolean highlighted) {
		if (enabled) {
			primaryState.setDelegate(highlighted ? style.getFourth() : style.getThird());
			secondaryState.setDelegate(style.getFourth());
			content.setStartOffset(-7);				
		} else {
			primaryState.setDelegate(highlighted ? style.getSecond() : style.getFirst());
			secondaryState.setDelegate(style.getSecond());
			content.setStartOffset(0);				
		}		
	}
	
}
