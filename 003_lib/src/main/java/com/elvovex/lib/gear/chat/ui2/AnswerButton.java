/*
 * Action-bar row of a TopicPanel. Each frame it re-applies the panel's topic, then paints a
 * state-coloured strip, an optional count badge and a check or cross answer badge, and only then
 * lets its children draw. It reads the panel's package-private group, disabled and voteButton
 * fields and writes the colours of the panel's title and subtitle styles. Nothing extra is painted
 * while the panel has no group.
 */
package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.dialog.VerticalBox;
import com.elvovex.lib.app.ui.dropdown.ImageState;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.GradientBlender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Mode;
import com.elvovex.lib.boot.graphics.bitmap.render.Clock;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

class AnswerButton extends VerticalBox {
	
	/**
	 * Cached count and its text. Starting at Long.MIN_VALUE means the first positive count always
	 * differs and builds the string.
	 */
	private long lastVoteCount = Long.MIN_VALUE;
	private String countText = null; 
	
	/**
	 * Width of the background strip and of all three fills. The strip's right edge sits 25 pixels
	 * left of this view's right edge.
	 */
	private final int buttonWidth = 250;
	private final Blender disabledBackground = GradientBlender.create(0, 0, 0, buttonWidth, 0, 0x60F8941D, Mode.ABSOLUTE);
	private final Blender normalBackground = GradientBlender.create(0, 0, 0, buttonWidth, 0, 0x10FFFFFF, Mode.ABSOLUTE);
	private final Blender answeredBackground = GradientBlender.create(0, 0, 0, buttonWidth, 0, 0x80000000, Mode.ABSOLUTE);
	
	final ChatImages skin;
	final TopicPanel panel;

	AnswerButton(TopicPanel panel, int spamming, ChatImages skin) {
		super(spamming);
		this.panel = panel;
		this.skin = skin;
	}
	
	/**
	 * Re-applying the panel's own fields is cheap: setTopic returns at once unless the topic, its
	 * group or its alias reference changed since the last call.
	 */
	@Override
	public void update(Clock clock) {
		// updating panel including star count (this might have technically changed)
		panel.setTopic(panel.topic, panel.topicSpec, panel.replyTo);
		
		super.update(clock);
	}
	
	@Override
	public void render(Renderer renderer) {
		// For example, with width 600 each branch translates to x = 600 - 250 - 25 = 325 and fills
		// 250 by height - 3.
		int width = getWidth();
		int height = getHeight();

		// solid background for buttons
		if (panel.group != null) {

			// Disabled takes priority over unread. Each branch also sets the label colours that
			// super.render uses later in this call.
			if (panel.disabled) {
				renderer.translate(width - buttonWidth - 25, 0);
				renderer.fillRectWith(0, 0, buttonWidth, height - 3, disabledBackground);
				renderer.finish();
				
				// inactive text
				panel.titleStyle.setGravity(0xFFE0E0E0);
				panel.subtitleStyle.setGravity(0xFFC0C0C0);
					
			} else if (panel.group.isUnread()) {
				renderer.translate(width - buttonWidth - 25, 0);
				renderer.fillRectWith(0, 0, buttonWidth, height - 3, answeredBackground);
				renderer.finish();
				
				// unread topic text
				panel.titleStyle.setGravity(0xFF686868);
				panel.subtitleStyle.setGravity(0xFF606060);
				
			} else {
				renderer.translate(width - buttonWidth - 25, 0);
				renderer.fillRectWith(0, 0, buttonWidth, height - 3, normalBackground);
				renderer.finish();
	
				// normal text
				panel.titleStyle.setGravity(0xFFC0C0C0);
				panel.subtitleStyle.setGravity(0xFFA0A0A0);
			}
			
			// shown count
			long c = panel.group.getShownTime();
			// Zero or negative values draw no badge.
			if (c > 0) {
				// don't waste time transforming long to string constantly
				if (lastVoteCount != c) {
					// For example, c = 42 on the first frame sets countText to "42". Later frames
					// with 42 reuse it until the value changes.
					lastVoteCount = c;
					countText = String.valueOf(c);
				}
				
				renderer.pushTint(0xFF6A101A);
				// Tinted badge at x = width - 100, y = 1, sized 79 by 24. The number is drawn over
				// it in a 200-wide box starting at width - 94.
				skin.getPressedImage().draw(renderer, width - 100, 1, 79, 24);
				renderer.popState();
				
				// draw number of votes
				final int width2 = 200;
				ViewFactory.getInstance().getLargeFont().draw(renderer, countText, 0xFFF26522, width - 95 + 1, 1, width2, 24, KerningMode.POPULAR, KerningMode.CENTRED);
			}
			
			// vote on/off
			final String answerText;
			final int answerBackground;
			final int answerTextColor;
			// Unread shows the check mark on a grey badge with faint text; otherwise the cross on
			// blue. A ROLL image state on the vote button picks the lighter shade of each.
			if (panel.group.isUnread()) {
				answerText = TopicPanel.CHECK_MARK;
				answerBackground = (panel.voteButton.getImageState() == ImageState.ROLL) ? 0xFF303030 : 0xFF202020;
				answerTextColor = 0x40FFFFFF;
			} else {
				answerText = TopicPanel.CROSS_MARK;
				answerBackground = (panel.voteButton.getImageState() == ImageState.ROLL) ? 0xFF006CB8 : 0xFF005794;
				answerTextColor = 0xFF00ABEA;
			}
			
			// answer button (vote to ... action)
			renderer.pushTint(answerBackground);
			// Second badge at y = 25, directly below the count badge's 24-pixel row.
			skin.getPressedImage().draw(renderer, width - 100, 25, 79, 24);
			renderer.popState();
			
			// draw answer
			final int width2 = 200;
			ViewFactory.getInstance().getLargeFont().draw(renderer, answerText, answerTextColor, width - 95, 25, width2, 24, KerningMode.POPULAR, KerningMode.CENTRED);
		}

		// Called last so the child widgets paint over the strip and badges.
		super.render(renderer);
	}
	
}
