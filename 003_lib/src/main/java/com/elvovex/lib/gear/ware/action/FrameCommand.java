package com.elvovex.lib.gear.ware.action;

import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.movie.MovieFrame;
import com.elvovex.lib.movie.Placement;

/**
 * Command acting on a cell or a group of cells. The cells are identified by their index and can be re-matched.
 * 
 * @see ActionBuilder
 * @see Action
 */
public abstract class FrameCommand extends Action {
    
    /**
     * Create a new command.
     * 
     * @param label The label describing the impact of the command.
     * @param movie The picture containing the cells.
     * @param cells The cells to act on. 
     */
    protected FrameCommand(String label, MovieFrame movie, Placement[] cells) {
        super(label);
        this.ids = new int[cells.length];
        for (int i = 0; i < cells.length; i++) {
            // Each cell is stored as its index in the picture; the order of cells matters for
            // matches.
            ids[i] = movie.indexOfCell(cells[i]);
        }
    }

    /**
     * Check that we're still referencing the same selection as the drawController.
     * 
     * @param controller The controller.
     * @param cells The cells to compare.
     * @return Whether the selection matches.
     */
    protected final boolean matches(DrawController controller, Placement... cells) {
        // check for matching cells
        if (cells.length != ids.length) {
            return false;
        }
        MovieFrame movie = controller.document().getPicture();
        for (int i = 0; i < cells.length; i++) {
            // check that the index matches
            if (movie.indexOfCell(cells[i]) != ids[i]) {
                return false;
            }
        }
        return true;
    }
    
    
    
    // Command
    
    protected final int[] ids;

}
