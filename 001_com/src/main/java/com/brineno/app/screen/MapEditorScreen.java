/*
 * Editor scene around an optional MapEditor model. The constructor registers an F1 listener, and
 * onHide removes it again. buildLayout creates the file menu, items panel, settings panel and
 * toolbar, each given a callback that holds this screen, and refreshPanels rebinds them whenever
 * those callbacks swap the model. The static entry points hand openEditor a task that either
 * dispatches an empty screen or loads a bundle first.
 */
package com.brineno.app.screen;

import com.brineno.app.editor.MapEditor;
import com.brineno.app.map.edit.MapScroller;
import com.brineno.app.dialogs.FileMenu;
import com.brineno.app.dialogs.MapEditorPanel;
import com.brineno.app.dialogs.ScenarioEditor;
import com.brineno.app.dialogs.ScenarioEditorPanel;
import com.brineno.app.mapdownload.DownloadMenu;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.input.KeyListener;
import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.gear.mapeditor.EditorScene;
import com.elvovex.lib.gear.director.single.ExtendedGameSession;

public final class MapEditorScreen extends EditorScene {

    /**
     * Registering here makes the listener active from construction, before the screen is shown.
     */
    MapEditorScreen(final MapEditor mapModel, final Screen mode, final boolean readOnly) {
        this.mapModel = mapModel;
        this.mode = mode;
        this.readOnly = readOnly;
        this.keyListener = new CopyNamesKeyListener(this);
        Services.getNetwork().addListener(this.keyListener);
        Log.info("Key F1: Copy Bundle Names to Clipboard (Translation!)");
    }

    /**
     * Public entry point with no model, EDIT mode and editing allowed.
     */
    public MapEditorScreen() {
        this(null, Screen.EDIT, false);
    }

    /**
     * Null until a bundle is created or loaded; BundleCreateCallback replaces it, and the key
     * listener and menu actions read it directly.
     */
    MapEditor mapModel;

    protected MapEditor getMapModel() {
        return this.mapModel;
    }

    /**
     * Chooses the menu that EditorMenuActions.close returns to.
     */
    Screen mode;

    private boolean readOnly;
    private KeyListener keyListener;

    /**
     * For example, null gives HOME, a DownloadMenu gives EDIT_INSPECT, and any other slot gives
     * EDIT.
     */
    static Screen modeFor(final SlotScreen slot) {
        return slot == null ? Screen.HOME : (slot instanceof DownloadMenu ? Screen.EDIT_INSPECT : Screen.EDIT) ;
    }

    public static void openScreen(final SlotScreen slot) {
        openEditor(new OpenEditorTask(slot));
    }

    public static void openScreenWithLoading(final SlotScreen slot, final StoredResource file) {
        openEditor(new EditorLoadTask(slot, file));
    }

    // layout

    FileMenu bundleMenu;
    ScenarioEditorPanel toolbar;
    MapEditorPanel itemsPanel;
    ScenarioEditor settingsPanel;

    /**
     * All four panels must exist before refreshPanels runs, because it uses each of them even when
     * the model is null.
     */
    @Override
    protected void buildLayout() {
        this.bundleMenu = new FileMenu(new EditorMenuActions(this), this.readOnly);
        this.addSection(this.bundleMenu);
        this.itemsPanel = new MapEditorPanel(new EditorListener(this));
        this.addMenu(this.itemsPanel);
        this.settingsPanel = new ScenarioEditor(new EditorRefresher(this));
        this.addMenu(this.settingsPanel);
        this.toolbar = new ScenarioEditorPanel(new EditorEvents(this), this.readOnly);
        this.addLabel(this.toolbar);
        this.refreshPanels();
    }

    /**
     * Called again whenever mapModel is replaced. The null model is passed on to each panel too,
     * but the map view and toolbar refresh are skipped without one. The file menu slides in at
     * once (New and Load need no model), the toolbar once a model is set.
     */
    final void refreshPanels() {
        if (this.mapModel != null) {
            // A new MapScroller is built on every refresh that has a model, so it wraps the
            // current model.
            setTopItem(new MapScroller(this.mapModel, new MapInputHandler(this)));
        }
        this.bundleMenu.setWorld(this.mapModel);
        this.toolbar.setGame(this.mapModel);
        this.itemsPanel.setMap(this.mapModel);
        this.settingsPanel.setScenario(this.mapModel);
        this.bundleMenu.refresh();
        this.bundleMenu.show();
        if (this.mapModel != null) {
            this.toolbar.refresh();
            this.toolbar.show();
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        if (this.keyListener != null) {
            Services.getNetwork().removeListener(this.keyListener);
        }
    }

    @Override
    protected ExtendedGameSession getEditor() {
        // Returns the same possibly null model that the panels see.
        return this.getMapModel();
    }

}
