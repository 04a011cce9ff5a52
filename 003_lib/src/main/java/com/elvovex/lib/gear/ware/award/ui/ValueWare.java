/*
 * Horizontal strip that shows an award's gain as large text, then an "x", then a button with the
 * award's picture and a formatted title and description. setAward fills or clears the picture and
 * text. setGain shows a number only while the handle has a normal-state image, so setAward must
 * run first. Values above 9999 are shortened by ShortFormatter.SHORT. setTint makes no change.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.a.d.numeric.ShortFormatter;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.display.decor.NoPaint;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Offset;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.layout3.TextAlignment;
import com.elvovex.lib.advice.ItemStyle;
import com.elvovex.lib.advice.ItemStyleDef;
import com.elvovex.lib.advice.TextIconView;
import com.elvovex.lib.advice.TextIconViewStyle;
import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.app.ui.dropdown.GroupButton;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.gear.ware.achievement.Award;

public class ValueWare extends AwardEditorBase2 {

    /**
     * Strip returned by getView. Children are added in display order from left to right.
     */
    private final WeightedLinearLayout view = UiFactory.newHorizontalStripSized(8);
	private final Handle handle;
	final GroupButton text;
	
	/**
	 * Gain text drawn by a renderer scaled by 3.
	 */
	private final TextValue valueField = new TextValue(new ItemStyleDef(new ItemStyle(
	        Insets.of(0, 0, 12, 0), ScaledTextRenderer.ofScale(GuiFactory.getInstance(), 3f), 0xFFA0A0A0, KerningMode.POPULAR, KerningMode.POPULAR)));
	
	
	public ValueWare() {
		super(Environment.DEFAULT);
		// The order here is the display order: value, a 4-wide gap, "x", an 8-wide gap, then the
		// award button.
		view.addChild(valueField);
		view.addChild(UiFactory.newCanvasWidth(4));
		view.addChild(UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue("x"))));
		view.addChild(UiFactory.newCanvasWidth(8));
		
		// Four empty paints fill the style's paint slots. Each of the first three is passed to two
		// consecutive slots and the fourth goes to the last slot.
		NoPaint noPaint1 = GuiFactory.createEmpty();
        NoPaint noPaint2 = GuiFactory.createEmpty();
        NoPaint noPaint3 = GuiFactory.createEmpty();
        NoPaint noPaint4 = GuiFactory.createEmpty();
        			
	    handle = new Handle(new TextIconView(new TextIconViewStyle(Insets.none(), Point2.defaultPoint(), Spacing.defaultValue(), 
                ViewFactory.getInstance().getMusic(), ViewFactory.getInstance().getNormalFont(), 
                ViewFactory.getInstance().getNormalFont(), TextAlignment.TEXT_C_VIEW_L, 0, Offset.zero(), noPaint1, 0, Offset.zero(), noPaint1, 0,
                Offset.zero(), noPaint2, 0, Offset.zero(), noPaint2, 0, Offset.zero(), 
                noPaint3, 0, Offset.zero(), noPaint3, 0, Offset.zero(), noPaint4)));
	    // Handle events go to a BusyListener bound to this view.
	    handle.setListener(new BusyListener(this));
	    
        // The group button wraps the handle, so the picture and text belong to one button.
        text = new GroupButton(getContext().getDecryptor(), handle);

        view.addChild(UiFactory.newCellMiddleLeft(text));
	}

    @Override
    public Component getView() {
        return view;
    }
    
    @Override
    public void setAward(Award award) {
    	// A null award clears both the picture and the text. setGain then blanks the value because
    	// no image is set.
    	if (award != null) {
        	handle.setAllImages(award.getPict());
        	// For example, a title T and description D become "{LINE}T{/LINE}: D" after
        	// translation, and the result is passed to StringUtil.format.
        	text.setText(StringUtil.format("{LINE}" + Messages.translate(award.getTitle()) + "{/LINE}: " + Messages.translate(award.getDescription())));
    	} else {
    		handle.setAllImages((Surface) null);
    		text.setText(null);
    	}
    }
    
    @Override
    public void setGain(long gain) {
    	// the value is only shown while an award image is set
    	if (handle.getImage(HandleState.NORM) != null) {
            // 9999 shows as "9999" and 10000 goes to the short formatter. Negative values take the
            // plain branch.
            if (gain <= 9999) {
                valueField.setText(String.valueOf(gain));
            } else {
                valueField.setText(ShortFormatter.SHORT.format(gain));                
            }
    	} else {
			// With no award image, any earlier value is cleared rather than left stale.
			valueField.setText(null);
    	}
    }

	@Override
	public void setTint(CalendarTime time) {
		
	}

}
