/*
 * Keeps a balloon's canvas index and TweenSettings. On apply it looks the balloon up again in the
 * given Work's comic pages, stores the settings as its outline pattern, and then passes the
 * balloon to the builder when the builder is not null.
 */
package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.animation.tween.TweenSettings;
import com.elvovex.lib.gear.ware.balloon2.Balloon;
import com.elvovex.lib.gear.ware.balloon2.Canvas;
import com.elvovex.lib.gear.ware.draw.Work;

public final class SetTransitionStartAction extends Action {

    private final int balloonIndex;
    private final TweenSettings tween;

    public SetTransitionStartAction(Canvas canvas, Balloon balloon, TweenSettings tween) {
        super("Transition[i18n]: Transition");
        this.balloonIndex = canvas.indexOf(balloon);
        this.tween = tween;
    }

    @Override
    void apply(Work work, ActionBuilder builder) {
        Canvas canvas = work.getComicPages();
        Balloon balloon = canvas.getLayer(this.balloonIndex);
        balloon.setOutlinePattern(tween);
        if (builder != null) {
            builder.addBalloon(balloon);
        }
    }

}
