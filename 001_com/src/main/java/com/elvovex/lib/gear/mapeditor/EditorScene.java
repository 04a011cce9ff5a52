package com.elvovex.lib.gear.mapeditor;

import com.elvovex.lib.boot.io.base.SimpleCallback;
import com.elvovex.lib.gear.core.state.AppContext;
import com.elvovex.lib.gear.state.EditState;
import com.elvovex.lib.gear.core.state.Scenes;
import com.elvovex.lib.core.data.BackgroundLoader;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.kit.ui.widget.Layout;
import com.elvovex.lib.kit.ui.widget.container.ClipView;

@Deprecated
public abstract class EditorScene extends EditState {

    /**
     * False until the first top item is inserted; after that slot 0 is replaced instead.
     */
    private boolean initialized = false;
    private ClipView editorContent;
    
    protected EditorScene() {
        // Scene info comes from the static editor settings shared with DesktopCheckTask.
        super(Scenes.createSceneInfo(MapEditor.settings));
    }

    protected MapEditor getEditorScene() {
        return (MapEditor)super.getSceneInfo();
    }
    
    protected static void openEditor(SimpleCallback success) {
        // The desktop check runs through the background loader and reports back on the main
        // thread.
        BackgroundLoader.start(new DesktopCheckTask(success));
    }

    @Override
    public final Layout createHeader() {
        // editorContent must exist before buildLayout(), since the add and set methods all write
        // into it.
        editorContent = Components.createRow(8);
        buildLayout();
        return editorContent;
    }
    
    @Override
    protected Layout createFooter() {
        return null;
    }

    protected abstract void buildLayout();
    
    protected final void addSection(ToolsMenu menu) {
        Layout panel = menu.attach(this);
        // The tools panel is placed at the top centre, 400 wide.
        editorContent.add(Components.createTopCenter(Components.createLineAt(panel, 400, 0)));
    }

    protected final void addLabel(WestMenu menu) {
        Layout panel = menu.attach(this);
        // The menu panel is second of five rows down the left edge, per the span pattern "-.---".
        editorContent.add(Components.createLeftFillY(
                Components.createVerticalSpan("-.---",
                        Components.createGrid(),
                        panel,
                        Components.createGrid(),
                        Components.createGrid(),
                        Components.createGrid())));
    }

    protected final void addMenu(SouthMenu menu) {
        Layout panel = menu.attach(this);
        editorContent.add(Components.createBottomCenter(panel));
    }
    
    protected final void setTopItem(Layout layout) {
        if (!initialized) {
            // The first call inserts at index 0 and later calls replace it, so only one top item
            // ever exists.
            editorContent.insert(0, layout);    
            initialized = true;
        } else {
            editorContent.replace(0, layout);
        }
    }
    
    public final void display(TrainingPanel panel) {
        panel.show();
    }
    
    @Override
    public void onStart() {
        super.onStart();
    }

	@Override
	protected AppContext getSceneInfo() {
		return getEditorScene();
	}
}
