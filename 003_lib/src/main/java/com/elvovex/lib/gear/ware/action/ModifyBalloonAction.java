/*
 * Rewrites an existing balloon's shape, style regions, text, centring, tail style, point count and
 * parent from values captured at construction, then resizes it around its text with layoutBalloon.
 * layoutBalloon and fitsBalloon both measure the default text and every localized text, each under
 * two renderer settings, so one size serves every variant.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.a.d.b.a.regions.RegionList;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.i18n.LocalizedText;
import com.elvovex.lib.gear.ware.balloon.style.BubbleShape;
import com.elvovex.lib.gear.ware.balloon.style.BubbleTail;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class ModifyBalloonAction extends Action {

	private final int balloonIndex;

	private final String text;
	private final BubbleShape shape;
	private final RegionList regions;
	private final boolean centred;
	
	private final BubbleTail tail;
	private final int pointCount;
	private final int tailIndex;
	
	public ModifyBalloonAction(Canvas canvas, Balloon balloon, String text, BubbleShape shape, RegionList regions, boolean centred, BubbleTail tail, int pointCount, Balloon tailBalloon) {
		super("ModifyBalloon[i18n]: Modify Balloon");
		
		this.balloonIndex = canvas.indexOf(balloon);
		
		// display settings
		this.text = text;
		this.shape = shape;
		this.regions = regions;
		this.centred = centred;

		// tail
		this.tail = tail;
		this.pointCount = pointCount;
		// apply treats any negative stored index as no parent.
		this.tailIndex = canvas.indexOf(tailBalloon);
	}
	
	@Override
	void apply(Work work, ActionBuilder builder) {
		Canvas canvas = work.getComicPages();
		Balloon balloon = canvas.getLayer(this.balloonIndex);

		// display
		balloon.setShape(this.shape);
		balloon.setStyle(this.regions);
		balloon.setText(this.text);
		balloon.setCentred(this.centred);

		// tail
		balloon.setTailStyle(this.tail);
		DragOperation.setPointCount(balloon, this.pointCount);
		balloon.setParent(this.tailIndex >= 0 ? canvas.getLayer(this.tailIndex) : null);
		
		// update layout
		layoutBalloon(balloon);
		
		// comic changed? update document
		if (builder != null) {
			builder.addBalloon(balloon);
		}
	}

	/**
	 * Enlarges the inner box (bounds minus margins) until every text variant fits, and recentres
	 * it on the old centre. The inner size starts at its current value and only grows, so a
	 * balloon is never shrunk here.
	 */
	static void layoutBalloon(Balloon balloon) {
		// 1. find space geometrically
		final int marginLeft = balloon.getMargins().getLeft();
		final int marginTop = balloon.getMargins().getTop();
		final int marginRight = balloon.getMargins().getRight();
		final int marginBottom = balloon.getMargins().getBottom();
		// The left and right margins are subtracted from the width, and top and bottom from the
		// height; fitsBalloon uses the same pairing.
		int minWidth = balloon.getBounds().getWidth() - marginLeft - marginRight;
		int minHeight = balloon.getBounds().getHeight() - marginTop - marginBottom;
		
		LocalizedText localizedText = LocalizedText.parse(balloon.getText());
		// Pass 0 measures the default text and pass i measures localized text i-1, so a text with
		// two translations gets three passes. Markup is stripped before measuring.
		for (int i = 0; i < 1 + localizedText.size(); i ++) {
			String leafText = StringUtil.markupToPlainText(i == 0 ? localizedText.getDefaultText() : localizedText.getTextAt(i - 1));
			
			// j = 0 and j = 1 build the renderer with its last createLayout argument false and
			// then true, and the larger need of the two is kept.
			for (int j = 0; j < 2; j ++) {
				TextRenderer textRenderer = Balloon.createLayout(balloon.getShape(), balloon.getCornerSize(), leafText, j != 0);
				
				// The text width is clamped to 90..180 first. A measured 400 asks for 180 and a
				// measured 20 asks for 90, while an inner width already above that is kept.
				minWidth = MathUtil.max(MathUtil.clamp(textRenderer.widthOf(leafText), 90, 180), minWidth);
				minHeight = MathUtil.max(textRenderer.lineCount(leafText, minWidth), minHeight);
			}
		}
		
		int x = balloon.getBounds().getX();
		int y = balloon.getBounds().getY();
		// Half of each growth is taken off x and y, so the box grows equally on both sides. Inner
		// width 100 growing to 140 moves x left by 20; a growth of 41 moves it by 20, and the
		// extra unit goes to the right.
		int deltaWidth = minWidth - (balloon.getBounds().getWidth() - marginLeft - marginRight);
		int deltaHeight = minHeight - (balloon.getBounds().getHeight() - marginTop - marginBottom);
		
		balloon.setBounds(x - deltaWidth / 2, y - deltaHeight / 2, minWidth + marginLeft + marginRight, minHeight + marginTop + marginBottom);
	}
	
	/**
	 * Returns false as soon as the default text or any localized text, under either renderer
	 * setting, needs more lines at width minus the side margins than height minus the top and
	 * bottom margins allows. Otherwise returns true.
	 */
	public static boolean fitsBalloon(Balloon balloon, int width, int height) {
		// geometrically find space
		final int marginLeft = balloon.getMargins().getLeft();
		final int marginTop = balloon.getMargins().getTop();
		final int marginRight = balloon.getMargins().getRight();
		final int marginBottom = balloon.getMargins().getBottom();
		
		LocalizedText localizedText = LocalizedText.parse(balloon.getText());
		for (int i = 0; i < 1 + localizedText.size(); i ++) {
			String leafText = StringUtil.markupToPlainText(i == 0 ? localizedText.getDefaultText() : localizedText.getTextAt(i - 1));
			
			for (int j = 0; j < 2; j ++) {
				TextRenderer textRenderer = Balloon.createLayout(balloon.getShape(), balloon.getCornerSize(), leafText, j != 0);
				int lineCount = textRenderer.lineCount(leafText, width - marginLeft - marginRight);
				if (lineCount > height - marginTop - marginBottom) { // see layoutBalloon
					return false;
				}
			}
		}
		
		return true;
	}
	
}
