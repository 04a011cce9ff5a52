package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.boot.lifecycle.Supplier;
import com.elvovex.lib.collection.SavedUndoHistory;
import com.elvovex.lib.collection.UndoHistory;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Additional Undo management to the base SavedUndoHistory implementation.
 * 
 * @see ActionBuilder
 * @see Action
 */
public final class CommandBatch extends SavedUndoHistory {

    /**
     * Create a new batch of commands.
     * <p>
     * Uses the provided draw controller for the builder of the commands.
     *
     * @param controller The draw controller.
     */
    public CommandBatch(DrawController controller) {
        // The history is created with a capacity argument of 10; its meaning is defined by
        // SavedUndoHistory.
        super(10);
        builder = new ActionBuilder(controller);

        // set a new work as original (no commands yet!)
        Work work = Work.newInstance();
        // An empty work is installed as the baseline so the history always has a state to restore
        // to before any command is added.
        this.execute(work);

        // mark as "clean" status
        markClean();
    }

    /**
     * Sets a draw work as original and resets the history.
     * This is e.g. used to initially set the original work.
     * 
     * @param work The work.
     */
    public SavedUndoHistory execute(Work work) {
        // The work is marked pixelated before it becomes the new clean baseline, so every restored
        // state starts with this flag set.
        work.setPixelated();
        return super.resetClean(work);
    }

    /**
     * Override to clear the builder.
     */
    @Override
    protected void restore() {
        // Only the builder's collected elements are cleared here; the work itself is not touched
        // by this override.
        builder.sink.clearElements();
    }

    /**
     * Applies the provided work with this builder's support.
     * 
     * @param work The current frames.
     * @param action The action.
     * @param useBuilder Whether to apply the action with the builder.
     */
    protected void runCommand(Work work, Action action, boolean useBuilder) {
        // check if running the builder mode
        if (useBuilder) {
            // clear the builder
            restore();
            // apply the action
            action.apply(work, builder);
        } else {
            // apply the action
            action.apply(work, null);
        }

        // Settings are applied after every action, with or without the builder, so replayed and
        // live commands leave the work in the same state.
        work.applySettings();
    }

    @Override
    public SavedUndoHistory resetClean(Supplier supplier) {
        // Callers must pass a Work; any other Supplier fails with a ClassCastException.
        return execute((Work) supplier);
    }

    @Override
    protected void apply(Supplier supplier, Object o, boolean useBuilder) {
        // The supplier must be a Work and the stored object an Action, otherwise the casts throw.
        runCommand((Work) supplier, (Action) o, useBuilder);
    }

    @Override
    public UndoHistory reset(Supplier supplier) {
        // Delegates to the Work overload, so executing a supplier resets the history rather than
        // appending a command.
        return execute((Work) supplier);
    }

    
    
    // Builder
    
    private final ActionBuilder builder;

}
