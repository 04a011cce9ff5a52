/*
 * Exposes a ChartData as a surface by forwarding every size query and each draw to a style object
 * from the chart2 package. Data and style can be set after construction; until both are non-null,
 * widths, heights and strides report 0 and draw paints nothing. Retain and release hold no
 * resources here.
 */
package com.elvovex.lib.chart;

import com.elvovex.lib.boot.bitmap.AbstractSurface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

public final class ChartRenderer extends AbstractSurface {
    
    private ChartData data;
    private com.elvovex.lib.chart2.ChartRenderer style;
    
    /**
     * The no-argument form leaves both null, so setData and setStyle must be called before
     * anything is drawn.
     */
    public ChartRenderer() {
        this(null, null);
    }
    
    public ChartRenderer(ChartData data, com.elvovex.lib.chart2.ChartRenderer style) {
        this.data = data;
        this.style = style;
    }
    
    public void setData(ChartData data) {
        this.data = data;
    }
    
    public void setStyle(com.elvovex.lib.chart2.ChartRenderer style) {
        this.style = style;
    }

    @Override
    public int getWidth() {
        if (data != null && style != null) {
            return style.getMinimumWidth(data);
        }
        return 0;
    }
    
    @Override
    public int getRowStride(int column) {
        if (data != null && style != null) {
            // Per-column width comes from the style's two-argument getMinimumWidth;
            // getColumnStride uses getMinimumHeight the same way for rows.
            return style.getMinimumWidth(data, column);
        }
        return 0;
    }

    @Override
    public int getHeight() {
        if (data != null && style != null) {
            return style.getMinimumHeight(data);
        }
        return 0;
    }

    @Override
    public int getColumnStride(int row) {
        if (data != null && style != null) {
            return style.getMinimumHeight(data, row);
        }
        return 0;
    }
    
    @Override
    public void draw(Painter g, int x, int y, int width, int height, long time) {
        if (data != null && style != null) {
            style.paint(data, g, x, y, width, height, time);
        }
    }

    @Override
    public void retain() {
        // nothing
    }

    @Override
    public void release() {
        // nothing
    }
    
}
