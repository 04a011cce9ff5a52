/*
 * Creates a balloon from the given display and tail settings, switching the Work to COMIC first if
 * needed. It starts the balloon as a zero-size frame at the Work's centre, lets layoutBalloon grow
 * it around its text, and attaches it at the layer index recorded at construction.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.a.d.b.a.regions.RegionList;
import com.elvovex.lib.gear.ware.balloon.style.BubbleShape;
import com.elvovex.lib.gear.ware.balloon.style.BubbleTail;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.MediaKind;
import com.elvovex.lib.gear.ware.draw.Work;

public final class NewBalloonAction extends Action {

	private final int layerIndex;
	
	private final String text;
	private final BubbleShape shape;
	private final RegionList regions;
	private final boolean centred;
	
	private final BubbleTail tail;
	private final int pointCount;
	private final int tailIndex;

	public NewBalloonAction(Canvas canvas, String text, BubbleShape shape, RegionList regions, boolean centred, BubbleTail tail, int pointCount, Balloon tailBalloon) {
		super("NewBalloon[i18n]: New Balloon");
		// The layer count at construction is the index just past the last layer at that time, and
		// apply attaches the new balloon there.
		this.layerIndex = canvas.getLayerCount();
		
		// display settings
		this.text = text;
		this.shape = shape;
		this.regions = regions;
		this.centred = centred;
		
		// tail
		this.tail = tail;
		this.pointCount = pointCount;
		this.tailIndex = canvas.indexOf(tailBalloon);
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		// set to comic if need be
		final MediaKind originalType = work.getType();
		if (originalType != MediaKind.COMIC) {
			work.setType(MediaKind.COMIC);
		}
		
		// create balloon
		Canvas canvas = work.getComicPages();
		Balloon balloon = Balloon.create(canvas);
		
		// display
		balloon.setShape(shape);
		balloon.setStyle(regions);
		balloon.setText(text);
		// Starting from zero size, layoutBalloon's growth equals the full width and height, and it
		// shifts x and y back by half of each. A final width of 120 therefore moves x 60 left of
		// the centre, leaving the balloon centred on this point.
		balloon.getBounds().setFrame(work.getWidth() / 2, work.getHeight() / 2, 0, 0);
		balloon.setCentred(centred);
		
		// tail
		balloon.setTailStyle(tail);
		balloon.setParent(tailIndex >= 0 ? canvas.getLayer(tailIndex) : null);
		ModifyBalloonAction.layoutBalloon(balloon);
		DragOperation.setPointCount(balloon, pointCount);

		// add to canvas
		canvas.attachLayer(balloon, layerIndex);
		
		// comic changed? update document
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}

}
