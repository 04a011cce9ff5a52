/*
 * Reports viewport changes to an optional sink as fractions of the panel content's size, and does
 * nothing when there is no sink. For example, x = 200 on content 1000 wide gives 0.2, and a width
 * of 250 gives 0.25.
 */
package com.elrefen.app.render;

import com.elvovex.lib.ui.pan.ViewportListener;

class ViewportHandler implements ViewportListener {

    final MapPanel owner;
    final ViewportSink target;

    ViewportHandler(MapPanel owner, ViewportSink target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onViewportChanged(int x, int y, int width, int height) {
        if (this.target != null) {
            int layoutWidth = this.owner.getContent().getWidth();
            int layoutHeight = this.owner.getContent().getHeight();

            float absoluteX = (float) x / (float) layoutWidth;
            float absoluteY = (float) y / (float) layoutHeight;
            float relativeWidth = (float) width / (float) layoutWidth;
            float relativeHeight = (float) height / (float) layoutHeight;
            this.target.setBounds(absoluteX, absoluteY, relativeWidth, relativeHeight);
        }
    }
}
