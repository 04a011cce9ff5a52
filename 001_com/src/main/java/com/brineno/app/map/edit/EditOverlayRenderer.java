/*
 * Draws the map editor's overlay onto a Painter once per call to draw. Whenever the editor has a
 * selected scenario but no active scenario, it fills and outlines every region in the active tile
 * state. It then draws the marks for the selected scenario and any pending map-object preview.
 * Last, and in every case, it draws the cursor tile. Each line between two map points goes through
 * drawLink, which splits a line across the horizontal wrap when map moving is active. Each
 * pushOutline call is paired with a popOutline in the same block.
 */
package com.brineno.app.map.edit;

import com.brineno.app.map.Border;
import com.brineno.app.map.MapImage;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Overlay;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainType;
import com.brineno.app.map.WorldMap;
import com.brineno.app.world2.Level;
import com.brineno.app.world2.Region;
import com.brineno.app.editor.MapEditor;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Point2;

final class EditOverlayRenderer {

    private static final int RED = 0xFFFF0000;
    private static final int GREEN = 0xFF00FF00;
    private static final int BLUE = 0xFF0000FF;
    private static final int NAVY = 0xFF000080;
    private static final int AZURE = 0xFF0080FF;
    private static final int SKY_BLUE = 0xFF00AEEF;
    private static final int DARK_GREEN = 0xFF009000;
    /**
     * Alpha 0x40 makes these colours about a quarter opaque, so the fill lets the map beneath show
     * through.
     */
    private static final int WHITE_T = 0x40FFFFFF;
    private static final int BLUE_T = 0x400000FF;

    private MapEditor editor;
    /**
     * Set to the cursor's WorldMap on each draw call that finds one, and kept across later calls
     * that find none.
     */
    private WorldMap highlighted;

    EditOverlayRenderer(MapEditor editor) {
        this.editor = editor;
    }


    /**
     * Reads the tile state and map image again on every call, so each flag below reflects the
     * editor's state at the moment of the draw.
     */
    public void draw(Painter canvas) {

        MapState worldstate = editor.getActiveSchemaSet().getTiles();
        MapImage mapimage = editor.getSettings().getConfig();

        // Wrapped links are drawn only when a tile state exists and is active; with no map image
        // the width is 0.
        boolean mapmoveActive = worldstate != null && worldstate.isActive();
        int mapwidth = mapimage != null ? mapimage.getWidth() : 0;

        // True only for a map image narrower than 2000 and an existing but inactive tile state; it
        // is passed to every pushOutline call in this class.
        boolean textual = mapimage != null && (mapimage.getWidth() < 2000) && (worldstate != null && !worldstate.isActive());

        // The whole scenario overlay is skipped once a scenario is active, or when none is
        // selected; the cursor at the end is still drawn.
        if (editor.getScenario() == null && editor.getSelectedScenario() != null){

            int longwidth = 4;
            int cursor = RED;

            // The fill-and-outline pass runs between this push and the matching pop, so the
            // outline setting covers only the region shapes.
            canvas.pushOutline(textual);

            //draw ranges:
            for (int i=0; i<worldstate.getItemCount(); i++) {
                Province region = worldstate.getItem(i);
                WorldMap tiledata = editor.getSettings().getWorldMap(region);

                // draw region mask & colour, depending on region type
                canvas.fillPath(tiledata.getView(), WHITE_T);
                // Land regions are outlined in green, water in sky blue, over a translucent
                // white fill.
                int regioncolor = (region.getTerrain().isLand()) ? GREEN : SKY_BLUE;
                canvas.strokePath(tiledata.getView(), regioncolor);
            }

            canvas.popOutline();


            // Each case below lists every region of the tile state again and looks up its WorldMap
            // through the settings, so that lookup runs once per region per case.
            switch (editor.getSelectedScenario()) {
                case TILE_ADD:
                    //draw tiles:
                    for (int i = 0; i < worldstate.getItemCount(); i++) {
                        Province region = worldstate.getItem(i);
                        WorldMap tiledata = editor.getSettings().getWorldMap(region);

                        //draw tile
                        for (int i2 = 0; i2 < tiledata.getView().getVertexCount(); i2++) {
                            Point2 tile = tiledata.getTileAt(i2);
                            canvas.fillRect(tile.getX(), tile.getY(), 1, 1, RED);
                        }
                    }
                    break;
                case TILE_DEL:
                    //draw tiles:
                    for (int i = 0; i < worldstate.getItemCount(); i++) {
                        Province region = worldstate.getItem(i);
                        WorldMap tiledata = editor.getSettings().getWorldMap(region);

                        //draw tile
                        int markersize = 4;
                        int markerwidth = markersize+markersize;
                        canvas.strokeRect(tiledata.averageValue()-markersize, tiledata.averageRange()-markersize, markerwidth, markerwidth, RED);
                    }
                    break;
                case MOVE:

                    // draw the cursor: "active" region
                    final Province selectedregion = editor.getLeague();
                    for (int i = 0; i < worldstate.getItemCount(); i++) {
                        Province region = worldstate.getItem(i);
                        WorldMap tiledata = editor.getSettings().getWorldMap(region);

                        // show all points if nothing is selected or if this is the selected region
                        if (selectedregion == null || selectedregion.equals(region) && (editor.getLeagueIndex() >= 0)) {

                            // draw markers for different border points
                            drawLabeledMarker(canvas, tiledata.getTemperature(), RED, "MOV");
                            // Land regions get three more labelled markers than water.
                            drawLabeledMarker(canvas, tiledata.getRainfall(), RED, "BAT");
                            if (region.getTerrain().isLand()) {
                                drawLabeledMarker(canvas, tiledata.getHumidity(), RED, "OWN");
                                drawLabeledMarker(canvas, tiledata.getElevation(), RED, "CIV");
                                drawLabeledMarker(canvas, tiledata.getSunlight(), RED, "FIX");
                            }

                            // blinking lines between points that lie close to each other
                            long blink = 1000;
                            // With a 1000 ms period, lines show for the first half of each second:
                            // at 1234 ms the remainder 234 is below 500 so lines draw, and at 1734
                            // ms the remainder 734 hides them.
                            if (CalendarTime.currentMillis() % blink < (blink / 2)) {
                                // Two points count as close when they differ by under 50 in x and
                                // under 30 in y, e.g. (10,10) and (55,35) qualify while (10,10)
                                // and (60,10) do not.
                                int dx = 50;
                                int dy = 30;

                                //draw route within the region
                                Point2 airroute1 = tiledata.getTemperature();
                                Point2 airroute2 = tiledata.getHumidity();
                                // The humidity point only takes part on land (not water); the same
                                // test guards every pairing that uses a humidity point.
                                if (!region.getTerrain().isWater() && MathUtil.abs(airroute1.getX() - airroute2.getX()) < dx && MathUtil.abs(airroute1.getY() - airroute2.getY()) < dy) {
                                    canvas.drawLineColor(airroute1.getX(), airroute1.getY(), airroute2.getX(), airroute2.getY(), RED);
                                }
                                //draw routes to the neighbors
                                for (int l = 0; l < region.getBorderCount(); l++) {
                                    Province borderregion = region.getNeighbor(l);
                                    WorldMap borderdata = editor.getSettings().getWorldMap(borderregion);

                                    Point2 borderainroute1 = borderdata.getTemperature();
                                    Point2 borderainroute2 = borderdata.getHumidity();

                                    // temperature / temperature
                                    if (MathUtil.abs(airroute1.getX() - borderainroute1.getX()) < dx && MathUtil.abs(airroute1.getY() - borderainroute1.getY()) < dy) {
                                        canvas.drawLineColor(airroute1.getX(), airroute1.getY(), borderainroute1.getX(), borderainroute1.getY(), RED);
                                    }
                                    // humidity / temperature
                                    if (!region.getTerrain().isWater() && MathUtil.abs(airroute2.getX() - borderainroute1.getX()) < dx && MathUtil.abs(airroute2.getY() - borderainroute1.getY()) < dy) {
                                        canvas.drawLineColor(airroute2.getX(), airroute2.getY(), borderainroute1.getX(), borderainroute1.getY(), RED);
                                    }
                                    // temperature / humidity
                                    if (!borderregion.getTerrain().isWater() && MathUtil.abs(airroute1.getX() - borderainroute2.getX()) < dx && MathUtil.abs(airroute1.getY() - borderainroute2.getY()) < dy) {
                                        canvas.drawLineColor(airroute1.getX(), airroute1.getY(), borderainroute2.getX(), borderainroute2.getY(), RED);
                                    }
                                    // humidity / humidity
                                    if (!region.getTerrain().isWater() && !borderregion.getTerrain().isWater() && MathUtil.abs(airroute2.getX() - borderainroute2.getX()) < dx && MathUtil.abs(airroute2.getY() - borderainroute2.getY()) < dy) {
                                        canvas.drawLineColor(airroute2.getX(), airroute2.getY(), borderainroute2.getX(), borderainroute2.getY(), RED);
                                    }
                                }
                            }
                        }

                        //draw tiles
                        for (int i2 = 0; i2 < tiledata.getView().getVertexCount(); i2++) {
                            Point2 tile = tiledata.getTileAt(i2);
                            canvas.fillRect(tile.getX(), tile.getY(), 1, 1, RED);
                        }
                    }
                    break;
                case LINK_ADD:

                    for (int i = 0; i < worldstate.getItemCount(); i++) {
                        Province region = worldstate.getItem(i);
                        WorldMap tiledata = editor.getSettings().getWorldMap(region);
                        int x1 = tiledata.averageValue();
                        int y1 = tiledata.averageRange();

                        //draw routes
                        for (int n=0; n<region.getBorderCount(); n++) {
                            Province neighbor = region.getNeighbor(n);
                            // Only the neighbour with the smaller key is linked, so a pair that
                            // lists each other as neighbours is drawn once, from the region with
                            // the greater key.
                            if (neighbor.getKey().compareTo(region.getKey()) < 0) {

                                WorldMap neighborData = editor.getSettings().getWorldMap(neighbor);
                                int x2 = neighborData.averageValue();
                                int y2 = neighborData.averageRange();

                                // Links between regions of the same kind are blue for water and
                                // red for land; mixed pairs are dark green.
                                int linkcolor = ((neighbor.getTerrain().isWater()==region.getTerrain().isWater())?(neighbor.getTerrain().isWater() ? BLUE : RED):DARK_GREEN);

                                // This call uses the overload with no long-marker, unlike the
                                // LINK_DEL and border cases.
                                drawLink(canvas, mapmoveActive, mapwidth, textual, x1, y1, x2, y2, linkcolor);
                            }
                        }

                        //draw tile
                        int markersize = 4;
                        int markerwidth = markersize+markersize;
                        // The square is drawn after the links from this region, so it lies on top
                        // of them at the region's average point.
                        int markercolor = region.getTerrain().isWater()?BLUE:RED;
                        canvas.strokeRect(x1-markersize, y1-markersize, markerwidth, markerwidth, markercolor);
                    }

                    //draw link to the cursor
                    Province highlight = editor.getHighlightedProvince();
                    if (highlight != null) {
                        WorldMap highlightData = editor.getSettings().getWorldMap(highlight);
                        if (highlightData != null) {

                            int x1 = highlightData.averageValue();
                            int y1 = highlightData.averageRange();
                            Point2 source = editor.getCursorPosition();
                            int x2 = source.getX();
                            int y2 = source.getY();
                            drawLink(canvas, mapmoveActive, mapwidth, textual, x1, y1, x2, y2, RED);
                        }
                    }
                    break;
                case LINK_DEL:

                    for (int i = 0; i < worldstate.getItemCount(); i++) {
                        Province region = worldstate.getItem(i);
                        WorldMap tiledata = editor.getSettings().getWorldMap(region);
                        int x1 = tiledata.averageValue();
                        int y1 = tiledata.averageRange();

                        //draw routes
                        for (int n=0; n<region.getBorderCount(); n++) {
                            Province neighbor = region.getNeighbor(n);
                            if (neighbor.getKey().compareTo(region.getKey()) < 0) {

                                WorldMap neighborData = editor.getSettings().getWorldMap(neighbor);
                                int x2 = neighborData.averageValue();
                                int y2 = neighborData.averageRange();

                                // Same colour rule as LINK_ADD.
                                int linkcolor = ((neighbor.getTerrain().isWater()==region.getTerrain().isWater())?(neighbor.getTerrain().isWater() ? BLUE : RED):DARK_GREEN);

                                // Passing longwidth 4 adds an 8 by 8 square at each line's
                                // midpoint.
                                drawLink(canvas, mapmoveActive, mapwidth, textual, x1, y1, x2, y2, linkcolor, longwidth);
                            }
                        }
                    }
                    break;
                case EDIT:
                    break;
                case BORD_ADD:
                case BORD_DEL:

                    Picture2 borderimage = mapimage.getTopBlock();
                    // Half the image size is subtracted so each border image is centred on its
                    // slot point, e.g. a 16 by 12 image drawn for slot (50,40) has its corner at
                    // (42,34).
                    int offx = -(borderimage.getWidth()/2);
                    int offy = -(borderimage.getHeight()/2);

                    // With no pending border, all borders between land neighbours are shown;
                    // otherwise only the pending one and its two end tiles.
                    Border pendingborder = editor.getPendingBorder();
                    if (pendingborder == null) {

                        // draw existing borders - with region indicators
                        for (int i = 0; i < worldstate.getItemCount(); i++) {
                            Province rg = worldstate.getItem(i);
                            if (rg.getTerrain().isLand()) {
                                WorldMap tiledata = editor.getSettings().getWorldMap(rg);
                                int x1 = tiledata.averageValue();
                                int y1 = tiledata.averageRange();

                                //draw links and border indicator
                                for (int n = 0; n < rg.getBorderCount(); n++) {
                                    Province neighbor = rg.getNeighbor(n);
                                    // Both ends must be land and the neighbour's key smaller, so
                                    // each land-to-land pair is shown once.
                                    if (neighbor.getKey().compareTo(rg.getKey()) < 0 && neighbor.getTerrain().isLand()) {

                                        WorldMap neighborData = editor.getSettings().getWorldMap(neighbor);
                                        int x2 = neighborData.averageValue();
                                        int y2 = neighborData.averageRange();

                                    Border border = rg.findBorder(neighbor);
                                        Overlay markers = editor.getSettings().getOverlay(border);

                                    // Red marks a border with no slots; blue marks one that has at
                                    // least one slot, whose images are then drawn.
                                    drawLink(canvas, mapmoveActive, mapwidth, textual, x1, y1, x2, y2, (markers.getSlotCount()==0?RED:BLUE), longwidth);
                                    for (int b=0; b<markers.getSlotCount(); b++) {
                                        borderimage.draw(canvas, markers.getSlot(b).getX() + offx, markers.getSlot(b).getY() + offy);
                                    }
                                }
                                }
                            }
                        }
                    } else {

                        // draw pending border
                        Border editborder = editor.getPendingBorder();
                        // Both end tiles get the same 8 by 8 red square used for tile markers
                        // elsewhere.
                        WorldMap tileA = editor.getSettings().getWorldMap(editborder.getTileA());
                        int ax = tileA.averageValue();
                        int ay = tileA.averageRange();
                        canvas.strokeRect(ax-4, ay-4, 8, 8, RED);
                        WorldMap tileB = editor.getSettings().getWorldMap(editborder.getTileB());
                        int bx = tileB.averageValue();
                        int by = tileB.averageRange();
                        canvas.strokeRect(bx-4, by-4, 8, 8, RED);

                        // draw border indicators
                        Overlay markers = editor.getSettings().getOverlay(editborder);
                        for (int b=0; b<markers.getSlotCount(); b++) {
                            borderimage.draw(canvas, markers.getSlot(b).getX() + offx, markers.getSlot(b).getY() + offy);
                        }
                    }
                    break;

                case BLOC_ADD:
                    break;
                case BLOC_DEL:

                    //draw block markers
                    for (int i = 0; i < worldstate.getItemCount(); i++) {
                        Province region = worldstate.getItem(i);
                        WorldMap tiledata = editor.getSettings().getWorldMap(region);
                        // One red cross is drawn for each entry of the region's WorldMap.
                        for (int b = 0; b < tiledata.getEntryCount(); b++) {
                            // Each entry pairs a region with its Point2 position (addEntry); the second
                            // value is the point.
                            drawMarker(canvas, (Point2) tiledata.getEntry(b).getSecond(), RED);
                        }
                    }
                    break;

                case PATH:

                    //draw routes and paths
                    for (int i = 0; i < worldstate.getItemCount(); i++) {
                        Province region = worldstate.getItem(i);
                        WorldMap tiledata = editor.getSettings().getWorldMap(region);

                        //draw routes and path
                        for (int n = 0; n < region.getBorderCount(); n++) {
                            Province neighbor = region.getNeighbor(n);
                            WorldMap neighborData = editor.getSettings().getWorldMap(neighbor);

                            // Only the neighbour with the smaller key is drawn, so each border's
                            // path is drawn once.
                            if (neighbor.getKey().compareTo(region.getKey()) < 0) {
                                Border border = region.findBorder(neighbor);
                                Overlay markers = editor.getSettings().getOverlay(border);
                                // Unit 0 of the border's overlay is the path start, joined to this
                                // region's points; the last unit is joined to the neighbour's.
                                Point2 firstPath = markers.getUnit(0);

                                //draw points
                                if (region.isLand()) {
                                    //draw intermediate border connector
                                    drawLink(canvas, mapmoveActive, mapwidth, textual, tiledata.getTemperature().getX(), tiledata.getTemperature().getY(), tiledata.getHumidity().getX(), tiledata.getHumidity().getY(), GREEN);
                                    //draw lines
                                    drawLink(canvas, mapmoveActive, mapwidth, textual, tiledata.getTemperature().getX(), tiledata.getTemperature().getY(), firstPath.getX(), firstPath.getY(), BLUE_T);
                                    drawLink(canvas, mapmoveActive, mapwidth, textual, tiledata.getHumidity().getX(), tiledata.getHumidity().getY(), firstPath.getX(), firstPath.getY(), BLUE_T);
                                    //draw points over path
                                    canvas.fillRect(tiledata.getTemperature().getX(), tiledata.getTemperature().getY(), 1, 1, AZURE);
                                    canvas.fillRect(tiledata.getHumidity().getX(), tiledata.getHumidity().getY(), 1, 1, AZURE);
                                } else {
                                    //draw lines
                                    drawLink(canvas, mapmoveActive, mapwidth, textual, tiledata.getTemperature().getX(), tiledata.getTemperature().getY(), firstPath.getX(), firstPath.getY(), BLUE_T);
                                    //draw points over path
                                    canvas.fillRect(tiledata.getTemperature().getX(), tiledata.getTemperature().getY(), 1, 1, AZURE);
                                }
                                Point2 endPath = markers.getUnit(markers.getUnitCount()-1);
                                if (neighbor.isLand()) {
                                    //draw intermediate border connector
                                    drawLink(canvas, mapmoveActive, mapwidth, textual, neighborData.getTemperature().getX(), neighborData.getTemperature().getY(), neighborData.getHumidity().getX(), neighborData.getHumidity().getY(), GREEN);
                                    //draw lines
                                    drawLink(canvas, mapmoveActive, mapwidth, textual, neighborData.getTemperature().getX(), neighborData.getTemperature().getY(), endPath.getX(), endPath.getY(), BLUE_T);
                                    drawLink(canvas, mapmoveActive, mapwidth, textual, neighborData.getHumidity().getX(), neighborData.getHumidity().getY(), endPath.getX(), endPath.getY(), BLUE_T);
                                    //draw points over path
                                    canvas.fillRect(neighborData.getTemperature().getX(), neighborData.getTemperature().getY(), 1, 1, AZURE);
                                    canvas.fillRect(neighborData.getHumidity().getX(), neighborData.getHumidity().getY(), 1, 1, AZURE);
                                } else {
                                    //draw lines
                                    drawLink(canvas, mapmoveActive, mapwidth, textual, neighborData.getTemperature().getX(), neighborData.getTemperature().getY(), endPath.getX(), endPath.getY(), BLUE_T);
                                    //draw points over path
                                    canvas.fillRect(neighborData.getTemperature().getX(), neighborData.getTemperature().getY(), 1, 1, AZURE);
                                }
                                //draw intermediate points
                                for (int p = 1; p < markers.getUnitCount(); p++) {
                                    Point2 pathA = markers.getUnit(p -1);
                                    Point2 pathB = markers.getUnit(p);
                                    // Path segments on LEVEL_2 are blue; any other level is red.
                                    int bridgelinkcolor = (markers.getLevel() == Level.LEVEL_2) ? BLUE : RED;
                                    drawLink(canvas, mapmoveActive, mapwidth, textual, pathA.getX(), pathA.getY(), pathB.getX(), pathB.getY(), bridgelinkcolor);
                                    // draw markers
                                    drawMarker(canvas, pathA, RED);
                                    drawMarker(canvas, pathB, RED);
                                }
                            }

                        }
                    }

                    break;

                default:
                    // Any scenario value without a case here stops the draw with this exception.
                    throw new RuntimeBootException("Edit type not implemented: " + editor.getSelectedScenario());
            }

            // draw the map object preview, if any
            Region pendingData = editor.getMapObject();
            if (pendingData != null) {
                Point2 pendingpoint = editor.getMapObjectPosition();
                if (pendingpoint != null) {
                    Picture2[] tileimages = editor.getSettings().getConfig().getTileImages(pendingData);
                    Point2[] centers = editor.getSettings().getConfig().getTileColors(pendingData);

                    tileimages[0].draw(canvas, pendingpoint.getX() + centers[0].getX(), pendingpoint.getY() + centers[0].getY());
                }
            }

        }


        // draw cursor tile
        WorldMap cursorData = editor.getRegionData();
        if (cursorData != null) {

            highlighted = cursorData;

            // Navy when the editor's terrain type is water, red for any other value.
            int cursorcolor = editor.getRegion() == TerrainType.WATER ? NAVY : RED;
            // A single-tile cursor is one pixel; a larger one is drawn as the outline of its mask
            // inside an outline push/pop.
            if (cursorData.getTileCount() == 1) {

                // cursor
                Point2 cursorpoint = cursorData.getTileAt(0);
                canvas.fillRect(cursorpoint.getX(), cursorpoint.getY(), 1, 1, cursorcolor);
            } else {

                // cursor
                canvas.pushOutline(textual);
                canvas.strokePath(cursorData.getMask(), cursorcolor);
                canvas.popOutline();
            }
        }
    }

    /**
     * Draws an X whose arms run 5 pixels each way from the point, then the label with its top-left
     * 7 pixels below the point, at x-5.
     */
    private void drawLabeledMarker(Painter canvas, Point2 point, int color, String label) {
        int s = 5;
        int x = point.getX();
        int y = point.getY();
        canvas.drawLineColor(x-s,y-s,x+s,y+s, color);
        canvas.drawLineColor(x-s,y+s,x+s,y-s, color);
        DrawUtil.drawText(canvas, label, color, x-s, y+s+2, 1);
    }

    /**
     * Same X as drawLabeledMarker but with 3-pixel arms and no label.
     */
    private void drawMarker(Painter canvas, Point2 point, int color) {
        final int s = 3;
        int x = point.getX();
        int y = point.getY();
        canvas.drawLineColor(x-s,y-s,x+s,y+s, color);
        canvas.drawLineColor(x-s,y+s,x+s,y-s, color);
    }

    /**
     * A longwidth of 0 draws only the line, with no midpoint square.
     */
    private void drawLink(Painter canvas, boolean mapmoveActive, int mapwidth, boolean textual, int x1, int y1, int x2, int y2, int color) {
        drawLink(canvas, mapmoveActive, mapwidth, textual, x1, y1, x2, y2, color, 0);
    }

    /**
     * When map moving is active and the two points lie more than half the map width apart in x,
     * the link is drawn as two segments across the wrap edge; otherwise it is a single line.
     */
    private void drawLink(Painter canvas, boolean mapmoveActive, int mapwidth, boolean textual, int x1, int y1, int x2, int y2, int color, int longwidth) {

        canvas.pushOutline(textual);

        //mapwrap connector:
        if (mapmoveActive && MathUtil.abs(x1-x2)>mapwidth/2) {
            //left/right
            if (x1>x2) {
                canvas.drawLineColor(x1-mapwidth, y1, x2, y2, color);
                canvas.drawLineColor(x1, y1, x2+mapwidth, y2, color);
            } else {
                canvas.drawLineColor(x1+mapwidth, y1, x2, y2, color);
                canvas.drawLineColor(x1, y1, x2-mapwidth, y2, color);
            }
            //draw long-marker
            if (longwidth > 0) {
                // The squares sit at the midpoints of the two wrapped segments, e.g. with the
                // numbers above at x -10 and x 990, each 2*longwidth wide.
                canvas.strokeRect((x1+x2-mapwidth)/2 - longwidth, (y1+y2)/2 - longwidth, longwidth+longwidth, longwidth+longwidth, color);
                canvas.strokeRect((x1+x2+mapwidth)/2 - longwidth, (y1+y2)/2 - longwidth, longwidth+longwidth, longwidth+longwidth, color);
            }
        } else {
            canvas.drawLineColor(x1, y1, x2, y2, color);
            //draw long-marker
            if (longwidth > 0) {
                canvas.strokeRect((x1+x2)/2 - longwidth, (y1+y2)/2 - longwidth, longwidth+longwidth, longwidth+longwidth, color);
            }
        }
        canvas.popOutline();
    }
}
