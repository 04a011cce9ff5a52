/*
 * Base screen of the map editor, tied to the MapEditor registered under MapEditor.settings, whose
 * HUD images its panels read when attached. createHeader makes the table through newTable(8) and
 * hands it to the subclass's buildLayout. buildLayout fills it through the add methods and
 * setTopItem. Those methods all use that table, so they work only from buildLayout onward.
 * openEditor is the entry point: it defers the desktop check until the loader is ready.
 */
package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.app.Refreshable;
import com.elvovex.lib.gear.state.EditState;
import com.elvovex.lib.gear.app.RefreshRegistry;
import com.elvovex.lib.loader.LoaderStatus;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.StackGroup;

@Deprecated
public abstract class EditorScene extends EditState {

    private boolean initialized = false;
    private StackGroup editorContent;
    
    protected EditorScene() {
        // Looks up the registered MapEditor; openEditor's DesktopCheckTask completes only when
        // this same lookup is non-null.
        super(RefreshRegistry.getRefreshable(MapEditor.settings));
    }

    protected MapEditor getEditorScene() {
        return (MapEditor)super.getRefresher();
    }
    
    protected static void openEditor(Task success) {
        LoaderStatus.runWhenReady(new DesktopCheckTask(success));
    }

    @Override
    public final Component createHeader() {
        editorContent = UiFactory.newTable(8);
        buildLayout();
        return editorContent;
    }
    
    @Override
    protected Component createFooter() {
        return null;
    }

    protected abstract void buildLayout();
    
    /**
     * Attaching builds the panel's content from this scene's HUD images; the panel is placed
     * top-centre with relative size 400 by 0.
     */
    protected final void addSection(ToolsMenu menu) {
        Component panel = menu.attach(this);
        editorContent.addChild(UiFactory.newCellTopCenter(UiFactory.newRelativeSized(panel, 400, 0)));
    }

    protected final void addLabel(WestMenu menu) {
        Component panel = menu.attach(this);
        // The west menu's panel is the second of five cells in a spanned column; the other four
        // are blank canvases.
        editorContent.addChild(UiFactory.newCellRightFillY(
                UiFactory.newSpannedColumn("-.---",
                        UiFactory.newCanvas(),
                        panel,
                        UiFactory.newCanvas(),
                        UiFactory.newCanvas(),
                        UiFactory.newCanvas())));
    }

    protected final void addMenu(SouthMenu menu) {
        Component panel = menu.attach(this);
        editorContent.addChild(UiFactory.newCellBottomCenter(panel));
    }
    
    /**
     * The first call inserts at index 0, and later calls remove that child before inserting, so
     * the top item is swapped rather than stacked.
     */
    protected final void setTopItem(Component layout) {
        if (!initialized) {
            editorContent.insertChild(0, layout);    
            initialized = true;
        } else {
            editorContent.removeChildAt(0);
            editorContent.insertChild(0, layout);
        }
    }
    
    public final void display(TrainingPanel panel) {
        panel.buildPanels();
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }

	@Override
	protected Refreshable getRefresher() {
		return getEditorScene();
	}
}
