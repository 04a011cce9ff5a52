/*
 * Provides the south-edge editor menu, which has four sections: details, format, terrain and
 * scenery. Pointer events from the map view are routed by whichever section is currently shown.
 * createContent builds the widgets and wires each one to an action object, and setMap/refresh fill
 * them from the MapEditor. In the terrain section, the selected index of provinceList or
 * connectionList picks the tool: drawing regions, editing, moving or deleting provinces, or
 * editing links, borders and path units. onPointerAction handles presses and releases and starts
 * the edits. onPointerDrag moves whatever edit is pending in the MapEditor, so both methods rely
 * on the state that the MapEditor holds between calls.
 */
package com.brineno.app.dialogs;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.Border;
import com.brineno.app.map.MapImage;
import com.brineno.app.map.MapState;
import com.brineno.app.map.Overlay;
import com.brineno.app.map.Province;
import com.brineno.app.map.TerrainType;
import com.brineno.app.map.WorldMap;
import com.brineno.app.world2.Level;
import com.brineno.app.world2.Region;
import com.elvovex.lib.boot.tile.ScaleSettings;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.emoticon.GuiFactory;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.Dropdown;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.elvovex.lib.app.ui.dropdown.HandleBar;
import com.elvovex.lib.app.ui.dropdown.Slider3;
import com.elvovex.lib.app.ui.dropdown.SingleLineEdit;
import com.elvovex.lib.app.ui.dropdown.Toggle;
import com.elvovex.lib.ui.toolkit.ToolkitHolder;
import com.elvovex.lib.ui.layout.WeightedLinearLayout;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.a.d.values.Pair;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.gear.mapeditor.SouthMenu;

/**
 * Contains the tools required for map editing. This is the menu at the south position.
 */
public final class MapEditorPanel extends SouthMenu {

    // owner
    EditorLifecycleListener owner;

    // scenario map
    MapEditor map;

    // components
    private WeightedLinearLayout detailsSection;
    /**
     * The name, description and version fields are filled from the map in refresh and report edits
     * through their listeners.
     */
    SingleLineEdit nameField;
    SingleLineEdit descriptionField;
    SingleLineEdit versionField;

    private WeightedLinearLayout formatSection;
    /**
     * Toggle whose checked state refresh copies from the active flag of the scenario map's tiles.
     */
    Toggle worldMapButton;

    WeightedLinearLayout terrainSection;
    /**
     * Handle order is relied on by onPointerAction: 0 and 1 draw a region, 2 edits, 3 moves and 4
     * deletes.
     */
    HandleBar provinceList;
    /**
     * Handle order matches the switch in onPointerAction: 0 link, 1 remove link, 2 add border, 3
     * remove border, 4 path.
     */
    HandleBar connectionList;

    WeightedLinearLayout scenerySection;
    /**
     * Entry 0 is the delete entry; entry i > 0 stands for tile type i-1 of the map config.
     */
    Dropdown mapObjectList;

    // start position of the element being moved
    private int savedX;
    /**
     * savedX/savedY are set when a move press grabs a point, and are passed to onPointerDrag on
     * release.
     */
    private int savedY;

    /**
     * Only the owner is stored here; widgets are made later in createContent and the map arrives
     * through setMap.
     */
    public MapEditorPanel(EditorLifecycleListener owner) {
        this.owner = owner;
    }

    /**
     * Builds each section as a vertical strip with a caption, wires every control to an action
     * object that holds this panel, then installs the dispatch layout and clears.
     */
    @Override
    protected void createContent(ScaleSettings content) {
        // details section
        detailsSection = UiFactory.newVerticalStripSized(4);
        // setText gives the strip its caption, and that caption is the label of the section.
        setText(detailsSection, Messages.translate("Details[i18n]: Details"));
        // map icon
        Handle browseButton = new Handle(Messages.translate("Browse[i18n]: Browse") + "...");
        browseButton.setListener(new PackBrowseAction(this));
        nameField = new SingleLineEdit("", 32);
        nameField.setPlaceholder(Messages.translate("EnterBundleName[i18n]: Enter bundle name") + "...");
        nameField.setListener(new SetMapTitleAction(this));
        descriptionField = new SingleLineEdit("", 128);
        descriptionField.setPlaceholder(Messages.translate("EnterBundleDescription[i18n]: Enter bundle description") + "...");
        descriptionField.setListener(new SetMapInfoAction(this));
        versionField = new SingleLineEdit("", 32);
        versionField.setListener(new LoadMapFileAction(this));
        // The row pattern has one character per child: seven here, with the '-' at the fifth
        // place, where the newCanvas filler sits.
        detailsSection.addChild(
                UiFactory.newSpannedRow("....-..",
                UiFactory.newRelativeWidth(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Name[i18n]: Name") + ": ")), 5), 120),
                UiFactory.newRelativeWidth(UiFactory.newCappedWidth(nameField, 200), 200),
                UiFactory.newCellMiddleLeft(new TextValue(" v:")),
                UiFactory.newCappedWidth(versionField, 80),
                UiFactory.newCanvas(),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("MapIcon[i18n]: Map Icon") + ": ")),
                UiFactory.newRelativeWidth(browseButton, 120)
                )
        );
        // Two children and two pattern characters; here the '-' falls on the description field,
        // because this row has no canvas.
        detailsSection.addChild(UiFactory.newSpannedRow(".-",
                UiFactory.newRelativeWidth(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Description[i18n]: Description") + ": ")), 5), 120),
                descriptionField)
        );

        // format section
        formatSection = UiFactory.newVerticalStripSized(4);
        setText(formatSection, Messages.translate("Format[i18n]: Format"));
        // map image
        Handle mapImageBrowse = new Handle(Messages.translate("Browse[i18n]: Browse") + "...");
        mapImageBrowse.setListener(new ImportMapImageAction(this));
        // minimap
        Handle miniMapBrowse = new Handle(Messages.translate("Browse[i18n]: Browse") + "...");
        miniMapBrowse.setListener(new ImportOverviewMapAction(this));
        // world map
        worldMapButton = new Toggle(ToolkitHolder.getInstance().getNotifier(), Messages.translate("WorldMap[i18n]: World Map"));
        worldMapButton.setListener(new ShowMapInfoAction(this));
        // content
        Handle contentSetupButton = new Handle(Messages.translate("Setup[i18n]: Setup") + "...");
        contentSetupButton.setListener(new OpenPackDialogAction(this));
        // export to shapefile
        Handle exportButton = new Handle(Messages.translate("Export[i18n]: Export") + "...");
        exportButton.setListener(new ExportProvinceShapesAction(this));
        // design
        formatSection.addChild(
            UiFactory.newSpannedRow("...-..",
                UiFactory.newRelativeWidth(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("MapImage[i18n]: Map Image") + ": ")), 5), 120),
                UiFactory.newRelativeWidth(mapImageBrowse, 120),
                worldMapButton,
                UiFactory.newCanvas(),
                UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("Content[i18n]: Content") + ": ")),
                UiFactory.newRelativeWidth(contentSetupButton, 120)
            )
        );
        // Horizontal Slider3 placed between the two format rows.
        formatSection.addChild(new Slider3(Orientation.HORIZONTAL));
        // Seven children; the fixed-width canvas of 5 is a '.' slot, and the '-' matches the later
        // newCanvas.
        formatSection.addChild(UiFactory.newSpannedRow("....-..",
                UiFactory.newRelativeWidth(UiFactory.newSplitLeft(UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("MiniMap[i18n]: Mini Map") + ": ")), 5), 120),
                UiFactory.newRelativeWidth(miniMapBrowse, 120),
                UiFactory.newCanvasWidth(5),
                UiFactory.newCellMiddleLeft(UiFactory.newFrameMedium(new TextValue(Messages.translateFormat("widthXpx[i18n]: width: {0}px", 400)))),
                UiFactory.newCanvas(),
                    UiFactory.newCellMiddleLeft(new TextValue(Messages.translate("ExportShapes[i18n]: Export Shapes") + ": ")),
                    UiFactory.newRelativeWidth(exportButton, 120)
            )
        );


        // terrain section
        terrainSection = UiFactory.newVerticalStripSized(4);
        setText(terrainSection, Messages.translate("Terrain[i18n]: Terrain"));
        // These two action instances are shared: they are the callbacks of the two handle bars and
        // are also passed to the dispatch layout at the end.
        TileEditModeAction tileEditAction = new TileEditModeAction(this);
        LinkEditModeAction linkEditAction = new LinkEditModeAction(this);
        // provinces
        provinceList = new HandleBar(ToolkitHolder.getInstance().getStorage(), 8);
        provinceList.setCallback(tileEditAction);
        // The first two handles are indexes 0 and 1, and onPointerAction looks those same indexes
        // up in TerrainType.getConstants() when it starts a region. Their place in this list
        // therefore has to match the order of the constants.
        provinceList.addHandle(Messages.translate(TerrainType.WATER.getLabelKey()) + "+");
        provinceList.addHandle(Messages.translate(TerrainType.EARTH_PLAIN.getLabelKey()) + "+");
        provinceList.addHandle(Messages.translate("Edit[i18n]: Edit"));
        provinceList.addHandle(Messages.translate("Move[i18n]: Move"));
        // The delete label is wrapped in a TINT markup using the colour value -256 as hex, the
        // same markup used for every DEL entry in this class.
        provinceList.addHandle(StringUtil.format("{TINT:" + ArgbColors.toHexString(-256) + "}DEL{/TINT}"));
        // connections
        connectionList = new HandleBar(ToolkitHolder.getInstance().getStorage(), 8);
        connectionList.setCallback(linkEditAction);
        // Each "+" / DEL pair is two neighbouring indexes; this order is what the connection
        // switch in onPointerAction expects.
        connectionList.addHandle(Messages.translate("Link[i18n]: Link") + "+");
        connectionList.addHandle(StringUtil.format(Messages.translate("Link[i18n]: Link") + " {TINT:" + ArgbColors.toHexString(-256) + "}DEL{/TINT}"));
        connectionList.addHandle(Messages.translate("Border[i18n]: Border") + "+");
        connectionList.addHandle(StringUtil.format(Messages.translate("Border[i18n]: Border") + " {TINT:" + ArgbColors.toHexString(-256) + "}DEL{/TINT}"));
        connectionList.addHandle(Messages.translate("Path[i18n]: Path") + "...");
        // design
        terrainSection.addChild(
                UiFactory.newSpannedRow(".-.",
                        UiFactory.newCellMiddleLeft(UiFactory.newSplitLeft(new TextValue(Messages.translate("Provinces[i18n]: Provinces") + ": "), 5)),
                        UiFactory.newCanvas(),
                        UiFactory.newRelativeWidth(provinceList, 500)
                )
        );
        terrainSection.addChild(
                UiFactory.newSpannedRow(".-.",
                        UiFactory.newCellMiddleLeft(UiFactory.newSplitLeft(new TextValue(Messages.translate("Connections[i18n]: Connections") + ": "), 5)),
                        UiFactory.newCanvas(),
                        UiFactory.newRelativeWidth(connectionList, 500)
                )
        );


        // scenery section
        scenerySection = UiFactory.newVerticalStripSized(4);
        setText(scenerySection, Messages.translate("Scenery[i18n]: Scenery"));
        // map objects
        mapObjectList = new Dropdown(32);
        // The list starts empty and is filled in refresh, which adds the delete entry first.
        mapObjectList.setListener(new BlockEditAction(this));
        // design
        scenerySection.addChild(UiFactory.newSpannedRow(".-.",
                UiFactory.newCellMiddleLeft(UiFactory.newSplitLeft(new TextValue(Messages.translate("AddRemoveMapObjects[i18n]: Add/Remove Map Objects") + ": "), 5)),
                UiFactory.newCanvas(),
                UiFactory.newRelativeWidth(mapObjectList, 200)
        ));


        // The layout gets the same tile and link actions the handle bars use, so the section
        // switching and the tool callbacks see a single set of objects.
        this.setLayout(new EditModeDispatchAction(this, tileEditAction, linkEditAction));

        // Clears the freshly built panel; refresh begins with the same clear call.
        this.clear();
    }

    /**
     * Stores the editor and fills the widgets at once. Null is allowed and leaves the object list
     * empty.
     */
    public void setMap(MapEditor map) {
        this.map = map;
        refresh();
    }

    /**
     * Clears first, then copies name, description, address and world map flag from the map. It
     * rebuilds the object list from the config's tile types and resets both tool selections to
     * index 0.
     */
    public void refresh() {
        clear();

        // enable gui?
        if (map != null) {
            // scenario map
            nameField.setText(Messages.translateKey(map.getScenarioMap().getName()));
            descriptionField.setText(Messages.translateKey(map.getScenarioMap().getDescription()));
            // The version field shows the bundle's address, turned into a string.
            versionField.setText(map.getBundle().getAddress().toString());
            worldMapButton.setChecked(map.getScenarioMap().getMap().getTiles().isActive());

            // load map images
            MapImage images = map.getSettings().getConfig();

            // map objects
            mapObjectList.clear();
            // Entry 0 is always the delete entry, so tile type ii ends up at list index ii+1.
            mapObjectList.add(StringUtil.format("{TINT:" + ArgbColors.toHexString(-256) + "}DEL{/TINT}"));
            for (int ii=0; ii<images.getTileCount(); ii++) {
                Region region = images.getTileType(ii);
                // Each entry shows the translated region name, with the first image from
                // getTileImages for that region as its picture.
                mapObjectList.add(Messages.translate(region.getName()), GuiFactory.createOffset(images.getTileImages(region)[0], 20, 20));
            }

            // reset
            provinceList.setSelectedIndex(0);
            // Changing the index by code does not run the tool callbacks, so onSelect is called by
            // hand to put the actions in step with index 0.
            provinceList.getCallback().onSelect();
            mapObjectList.setSelectedIndex(0);
            // Same for the object list, where index 0 is the delete entry.
            mapObjectList.getListener().onSelect();

            // the map itself (the common template) is edited here, not a scenario
            map.clearScenarioSelection();

        } else {
            mapObjectList.clear();
        }
    }

    /**
     * Snaps a point onto the nearest tile point of any land province when drawing land, so
     * neighbouring land regions share corners. Water drawing gets the raw point back. The land
     * test uses the selected terrain constant before a region exists, and the region's own terrain
     * after that.
     */
    private Point2 nearestNode(int x, int y) {
        if ((map.getRegion() == null && TerrainType.getConstants()[provinceList.getSelectedIndex()].isLand()) || map.getRegion().isLand()) {
            int closestX = 0;
            int closestY = 0;
            // Starts at Integer.MAX_VALUE so the first tile point met always becomes the
            // candidate.
            int closestD = Integer.MAX_VALUE;
            MapState provinces = map.getActiveSchemaSet().getTiles();
            for (int ii = 0; ii < provinces.getItemCount(); ii++) {
                Province province = provinces.getItem(ii);
                if (province.getTerrain().isLand()) {
                    WorldMap worldMap = map.getSettings().getWorldMap(province);
                    for (int jj = 0; jj < worldMap.getTileCount(); jj++) {
                        Point2 point = worldMap.getTileAt(jj);
                        int distance = point.distanceTo(x, y);
                        // Strict comparison: on equal distance the point found first, by province
                        // order and then tile order, is kept.
                        if (distance < closestD) {
                            closestX = point.getX();
                            closestY = point.getY();
                            closestD = distance;
                        }
                    }
                }
            }
            // Snapping only happens at distance 0 or 1. For example, a click at (10,10) with the
            // nearest land point at (10,11) returns (10,11); if the nearest point is at (10,12),
            // (10,10) is returned unchanged.
            if (closestD <= 1) {
                x = closestX;
                y = closestY;
            }
        }
        return Point2.of(x, y);
    }

    /**
     * Finds the province link whose midpoint lies nearest to (x,y), as a Pair of province and
     * neighbour, or null when no midpoint is within squared distance 625. Province centres are
     * taken from averageValue (x) and averageRange (y) of each WorldMap.
     */
    private Pair nearestConnection(int x, int y) {
        Pair pair = null;
        // Only midpoints closer than 25 units count, since d is a squared distance and must fall
        // below 625.
        int min = 25*25; // 25**2

        MapState provinces = map.getActiveSchemaSet().getTiles();
        for (int ii = 0; ii < provinces.getItemCount(); ii++) {
            Province province = provinces.getItem(ii);
            WorldMap worldMap = map.getSettings().getWorldMap(province);

            // calculate position
            int x1 = worldMap.averageValue();
            int y1 = worldMap.averageRange();

            // Each neighbour of each province is checked, so a link can be met once from each end,
            // and on a tie the pair seen first is the one kept.
            for (int jj=0; jj<province.getBorderCount(); jj++) {
                Province jneighbor = province.getNeighbor(jj);
                WorldMap worldMap2 = map.getSettings().getWorldMap(jneighbor);
                int x2 = worldMap2.averageValue();

                // calculate x
                int dx;
                // When the tiles' active flag is set and the centres are more than half the config
                // width apart, the link crosses the wrap edge. The midpoint is then put beyond one
                // of the two edges instead of in the middle of the map.
                if (provinces.isActive() && MathUtil.abs(x1-x2) > map.getSettings().getConfig().getWidth()/2) {
                    // edge is where the wrap around happens

                    int dxl = (x1+x2-map.getSettings().getConfig().getWidth())/2;
                    // Example with width 1000, x1=950 and x2=50: dxl=(1000-1000)/2=0 and
                    // dxh=(1000+1000)/2=1000. A click at x=980 is nearer 1000, so dx=1000.
                    int dxh = (x1+x2+map.getSettings().getConfig().getWidth())/2;
                    if (MathUtil.abs(x-dxl) < MathUtil.abs(x-dxh)) {
                        // closer to left
                        dx = dxl;
                    } else {
                        // closer to right
                        dx = dxh;
                    }

                } else {
                    // center
                    dx = (x1 + x2) / 2;
                }

                // calculate
                int dy = (y1+worldMap2.averageRange())/2;
                // Squared distance, so no square root is needed and the limit stays 25*25.
                int d = (dx-x)*(dx-x)+(dy-y)*(dy-y);

                // get best
                if (d < min) {
                    // we have a smaller value...
                    pair = new Pair(province, jneighbor);
                    min = d;
                }
            }
        }
        return pair;
    }

    /**
     * Handles a press (pressed=true) or a release on the map at (x,y), where province is the one
     * under the pointer and may be null. Terrain and connection tools build up state in the
     * MapEditor across calls, and onPointerDrag keeps moving that state between press and release.
     * Any exception from a tool is caught and shown as an error dialog.
     */
    public void onPointerAction(int x, int y, Province province, boolean pressed) {
        try {
            // The section now shown picks the tool set; in any other section the event is ignored.
            if (this.getContent() == terrainSection) {
                // terrain
                if (provinceList.getSelectedIndex() >= 0) {
                    // tiles
                    if (provinceList.getSelectedIndex() == 4) {
                        // delete
                        if (province != null) {
                            map.removeProvince(province);
                        }
                    } else if (provinceList.getSelectedIndex() == 2) {
                        // edit info
                        if (province != null) {
                            // Opens the province editing dialog on the current UI for the clicked
                            // province; a click on empty space does nothing.
                            UiFactory.getCurrent().draw(new EditProvinceDialog(map, province));
                        }
                    } else if (provinceList.getSelectedIndex() == 3) {
                        // move
                        if (map.getLeague() == null) {
                            // find closest point to click
                            MapState provinces = map.getActiveSchemaSet().getTiles();
                            // With no point grabbed yet, every province is searched for the
                            // control point or tile point nearest the click, and its kind is
                            // recorded in league.
                            Province closestP = null;
                            // league codes: 0 elevation, 1 humidity, 2 temperature, 3 rainfall, 4
                            // sunlight; a negative value encodes a tile index, and onPointerDrag
                            // decodes it with the same mapping.
                            int league = -1;

                            // find closest node
                            long minD = Integer.MAX_VALUE;
                            Point2 closestS = null;

                            // The checks run in a fixed order (temperature, rainfall, then the
                            // land-only points, then tiles). Each one must be strictly nearer, so
                            // on a tie the kind checked first wins.
                            for (int ii=0; ii<provinces.getItemCount(); ii++) {
                                // get province
                                Province jprovince = provinces.getItem(ii);
                                // world map
                                WorldMap worldMap = map.getSettings().getWorldMap(jprovince);

                                // calculate distance
                                long d = 0;
                                // Points of the province under the pointer get 1 taken off their
                                // squared distance, so they win over an equally distant point of
                                // another province.
                                if (jprovince.equals(province)) {
                                    d = -1;
                                }

                                // check temperature point
                                long dd0 = worldMap.getTemperature().distanceSquaredTo(x, y) + d;
                                // Temperature and rainfall points are tested for every province;
                                // humidity, elevation and sunlight only for land provinces.
                                if (dd0 < minD) {
                                    league = 2;
                                    minD = dd0;
                                    closestS = worldMap.getTemperature();
                                    closestP = jprovince;
                                }

                                // check rainfall point
                                long dd1 = worldMap.getRainfall().distanceSquaredTo(x, y) + d;
                                if (dd1 < minD) {
                                    league = 3;
                                    minD = dd1;
                                    closestS = worldMap.getRainfall();
                                    closestP = jprovince;
                                }

                                // only for land
                                if (jprovince.getTerrain().isLand()) {
                                    // check humidity point
                                    long dd2 = worldMap.getHumidity().distanceSquaredTo(x, y) + d;
                                    if (dd2 < minD) {
                                        league = 1;
                                        minD = dd2;
                                        closestS = worldMap.getHumidity();
                                        closestP = jprovince;
                                    }

                                    // check elevation point
                                    long dd3 = worldMap.getElevation().distanceSquaredTo(x, y) + d;
                                    if (dd3 < minD) {
                                        league = 0;
                                        minD = dd3;
                                        closestS = worldMap.getElevation();
                                        closestP = jprovince;
                                    }

                                    // check sunlight point
                                    long dd4 = worldMap.getSunlight().distanceSquaredTo(x, y) + d;
                                    if (dd4 < minD) {
                                        league = 4;
                                        minD = dd4;
                                        closestS = worldMap.getSunlight();
                                        closestP = jprovince;
                                    }
                                }

                                // get tiles one by one
                                for (int tile=0; tile<worldMap.getTileCount(); tile++) {
                                    Point2 tilePoint = worldMap.getTileAt(tile);
                                    long dd5 = tilePoint.distanceSquaredTo(x, y) + d;
                                    if (dd5 < minD) {
                                        // negative tile type (-1 means 1st element, -3 means 3rd element)
                                        league = -tile-1;
                                        minD = dd5;
                                        closestS = tilePoint;
                                        closestP = jprovince;
                                    }
                                }
                            }

                            // Squared distance below 400 means the nearest point is less than 20
                            // units away. Farther clicks grab nothing and leave the league unset.
                            if (minD < 400) {
                                // save position

                                savedX = closestS.getX();
                                // The grabbed point's start position is kept so the release branch
                                // can pass it back to onPointerDrag.
                                savedY = closestS.getY();

                                // we have an edit position
                                map.setLeague(closestP, league);

                                // make click
                                onPointerDrag(x, y);
                            }

                        } else if (pressed) {
                            // just drag
                            onPointerDrag(x, y);
                            // A press while a point is grabbed moves it to the pointer and marks
                            // the editor as dragging.
                            map.setDragging(true);

                        } else {
                            // reset
                            onPointerDrag(savedX, savedY);
                            // Release branch: onPointerDrag is called with the saved start
                            // coordinates, then dragging is switched off.
                            map.setDragging(false);
                        }


                    } else {
                        // Region drawing only reacts to presses; a release drops any pending state
                        // instead.
                        if (!pressed) {
                            // clear anything pending
                            map.clearPendingState();
                            return;
                        }
                        // Index 0 or 1 draws a polygon. A new region starts with two points, the
                        // snapped click and the raw click, and the last point is the one
                        // onPointerDrag keeps moving.
                        if (map.getRegion() == null) {
                            // create new region
                            map.setRegion(TerrainType.getConstants()[provinceList.getSelectedIndex()]);
                            map.getRegionData().addTile(this.nearestNode(x, y));
                            map.getRegionData().addTile(Point2.of(x, y));
                        } else {
                            // store coordinate
                            if (map.getRegionData().getTileAt(0).distanceTo(x, y) > 3) {
                                // add
                                map.getRegionData().addTile(this.nearestNode(x, y));
                            } else {
                                // finalize (remove last)
                                map.getRegionData().removeTile(map.getRegionData().getTileCount() - 1);
                                // The too-small check is skipped while shift is held.
                                if (!Services.getNetwork().getState().isShiftDown() && !map.hasValidRegionData()) {
                                    // A polygon that fails hasValidRegionData is dropped and the
                                    // user is told it is too small, unless shift is held.
                                    map.clearPendingState();
                                    Alerts.showMessage(Messages.translate("SurfaceAreaIsTooSmall[i18n]: Surface area is too small!"));
                                } else {
                                    // placeRegions runs only after the moving point is removed and
                                    // the polygon has passed the check or been let through by
                                    // shift.
                                    map.placeRegions();
                                }
                            }
                        }
                    }
                } else {
                    // connections
                    switch (connectionList.getSelectedIndex()) {
                        // Linking takes two presses: the first selects the province under the
                        // pointer, the second connects the selected province to the one under the
                        // pointer. A release, or a press on empty space, clears the selection.
                        case 0: {
                            // link provinces
                            if (!pressed) {
                                // unselect
                                map.clearSelectedProvince();
                            } else {
                                if (map.getHighlightedProvince() == null) {
                                    // select
                                    if (province != null) {
                                        map.selectProvince(province);
                                    }
                                } else {
                                    // selected
                                    if (province != null) {
                                        map.connectProvince(province);
                                    } else {
                                        // unselect
                                        map.clearSelectedProvince();
                                    }
                                }
                            }
                            break;
                        }
                        case 1: {
                            // remove link
                            Pair pair = nearestConnection(x, y);
                            // Only a link whose midpoint is within 25 units of the click is
                            // removed; nearestConnection returns null otherwise.
                            if (pair != null) {
                                map.removeLink((Province)pair.getFirst(), (Province)pair.getSecond());
                            }

                            break;
                        }
                        // The first press picks the border of the nearest link, and only if both
                        // provinces are land. Later presses, while a border is pending, add the
                        // click as a border point, and a release clears the pending border.
                        case 2: {
                            if (!pressed) {
                                // clear pending border;
                                map.setPendingBorder((Border)null);
                                return;
                            }
                            // add border
                            if (map.getPendingBorder() == null) {
                                // init border
                                Pair pair = nearestConnection(x, y);
                                // A link that has water on either side gives no pending border, so
                                // the press has no effect.
                                if (pair != null && ((Province) pair.getFirst()).getTerrain().isLand() && ((Province) pair.getSecond()).getTerrain().isLand()) {
                                    Border border = ((Province) pair.getFirst()).findBorder((Province) pair.getSecond());
                                    map.setPendingBorder(border);
                                }
                            } else {
                                // add to path
                                map.addBorderPoint(Point2.of(x, y));
                            }
                            break;
                        }
                        // Same selection as case 2, but presses with a pending border remove the
                        // border point at the click.
                        case 3: {
                            if (!pressed) {
                                // clear pending border;
                                map.setPendingBorder((Border)null);
                                return;
                            }
                            // remove border
                            if (map.getPendingBorder() == null) {
                                // init border
                                Pair pair = nearestConnection(x, y);
                                if (pair != null && ((Province) pair.getFirst()).getTerrain().isLand() && ((Province) pair.getSecond()).getTerrain().isLand()) {
                                    Border border = ((Province) pair.getFirst()).findBorder((Province) pair.getSecond());
                                    map.setPendingBorder(border);
                                }
                            } else {
                                // remove from path
                                map.removeBorderPoint(x, y);
                            }
                            break;
                        }
                        // Path editing works with the unit points of the border overlays. A press
                        // with no pending point grabs the nearest unit within 20 units, and the
                        // next press drops it at the click.
                        case 4: {
                            // path
                            if (map.getPendingPoint() != null) {
                                // finish
                                map.getPendingPoint().setLocation(x, y);
                                // clear border
                                map.clearPendingRegion();
                            } else {
                                // get closest unit point
                                Point2 wpTile = null;
                                Overlay border = null;
                                // The search limit is 20, and a unit counts only if it is strictly
                                // nearer than the best one so far.
                                int minD = 20;
                                for (int ii = 0; ii < map.getActiveSchemaSet().getTiles().getItemCount(); ii++) {
                                    Province jprovince = map.getActiveSchemaSet().getTiles().getItem(ii);
                                    // check borders
                                    for (int jj = 0; jj < jprovince.getBorderCount(); jj++) {
                                        // get border and neighbor
                                        Border jborder = jprovince.findBorder(jprovince.getNeighbor(jj));
                                        // get units
                                        Overlay overlay = map.getSettings().getOverlay(jborder);
                                        // Each province's borders are walked through its
                                        // neighbours, and every unit of each border's overlay is
                                        // compared.
                                        for (int kk = 0; kk < overlay.getUnitCount(); kk++) {
                                            // get unit
                                            Point2 junit = overlay.getUnit(kk);
                                            // check distance
                                            int d = junit.distanceTo(x, y);
                                            if (d < minD) {
                                                // new minimum
                                                minD = d;
                                                wpTile = junit;
                                                border = overlay;
                                            }
                                        }
                                    }
                                }
                                // Nothing within 20 units means the press does nothing.
                                if (wpTile != null) {
                                    // While shift is held, a click toggles the overlay between
                                    // levels 2 and 4 instead of moving the unit point.
                                    if (Services.getNetwork().getState().isShiftDown()) {
                                        // swap level
                                        border.setLevel((border.getLevel() == Level.LEVEL_2) ? Level.LEVEL_4 : Level.LEVEL_2);
                                        // clear border
                                        map.clearPendingRegion();
                                    } else {
                                        // use pending point to move units
                                        map.setPendingPoint(wpTile);
                                        // The grabbed unit point is held as the pending point and
                                        // moved to the click at once; onPointerDrag keeps moving
                                        // it until the next press.
                                        map.getPendingPoint().setLocation(x, y);
                                    }
                                }
                            }

                            break;
                        }
                        // Any connection index beyond 4 throws, and the catch below shows this as
                        // an error dialog instead of passing it up.
                        default: throw new RuntimeBootException("Index not implemented: " + connectionList.getSelectedIndex());
                    }
                }
            } else if (this.getContent() == scenerySection) {
                // scenery
                if (province != null) {
                    // Index 0 is the delete entry and removes the object at the click; index i
                    // places tile type i-1, so index 3 places type 2. A click with no province
                    // does nothing.
                    if (mapObjectList.getSelectedIndex() == 0) {
                        map.removeMapObject(province, x, y);
                    } else {
                        map.placeMapObject(province, x, y, map.getSettings().getConfig().getTileType(mapObjectList.getSelectedIndex() - 1));
                    }
                }
            }
        } catch (Exception e) {
            // Every exception from a tool ends here and is shown to the user; the edit that threw
            // is not rolled back.
            Alerts.showError(e);
        }
    }

    /**
     * Moves whatever edit is pending to (x,y). In terrain mode it tries, in order: the last point
     * of a region being drawn, a grabbed control or tile point, the cursor position, then a
     * pending path point. Only the first one present is moved.
     */
    public void onPointerDrag(int x, int y) {
        // The map object preview is cleared on every drag and set again only in the scenery
        // branch, so it disappears when another section is shown.
        map.setMapObject((Region)null);
        if (this.getContent() == terrainSection) {
            // terrain
            if (map.getRegion() != null) {
                // update region
                map.getRegionData().setTile(this.nearestNode(x, y), map.getRegionData().getTileCount() - 1);
            } else if (map.getLeague() != null) {
                // A missing WorldMap for the grabbed province ends the move without error.
                WorldMap worldMap = map.getSettings().getWorldMap(map.getLeague());
                if (worldMap != null) {
                    // move league
                    switch (map.getLeagueIndex()) {
                        case 0:
                            worldMap.setElevation(Point2.of(x, y));
                            break;
                        case 1:
                            worldMap.setHumidity(Point2.of(x, y));
                            break;
                        case 2:
                            worldMap.setTemperature(Point2.of(x, y));
                            break;
                        case 3:
                            worldMap.setRainfall(Point2.of(x, y));
                            break;
                        case 4:
                            worldMap.setSunlight(Point2.of(x, y));
                            break;

                        // Negative codes are turned back into tile indexes: league -3 gives
                        // -(-3)-1 = 2, so tile 2 is moved.
                        default:
                            // override the tile
                            worldMap.setTile(Point2.of(x, y), -map.getLeagueIndex()-1);
                            break;
                    }
                }
            } else if (map.getCursorPosition() != null) {
                // store new position
                map.setCursorPosition(Point2.of(x,y));
            } else if (map.getPendingPoint() != null) {
                // store new position
                map.getPendingPoint().setLocation(x, y);
            }
        } else if (this.getContent() == scenerySection) {
            // scenery
            if (mapObjectList.getSelectedIndex() > 0) {
                // map object
                map.setMapObject(map.getSettings().getConfig().getTileType(mapObjectList.getSelectedIndex() - 1));
                // With a real object selected (index > 0), the preview gets tile type index-1 at
                // the pointer; the delete entry shows no preview.
                map.setMapObjectPosition(Point2.of(x, y));
            }
        }
    }

}
