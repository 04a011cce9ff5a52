/*
 * FlipView built with ProgressView.DEFAULT and driven by the given Animatable.
 */
package com.elvovex.lib.dialog;

import com.elvovex.lib.animation.tween.Animatable;
import com.elvovex.lib.ui.layout.FlipView;
import com.elvovex.lib.gui.widget.ProgressView;

public class Pane extends FlipView {

    public Pane(Animatable animation) {
        super(ProgressView.DEFAULT, animation);
    }

}
