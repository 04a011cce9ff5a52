/*
 * Exports every atlas page by page: each run fills each tile's rectangle on a fresh image of one
 * page and saves it as PNG. The save listener gets this same task as its callback and reschedules
 * it when the save ends, whether it succeeded or not. The next run then takes the next page or,
 * past the last page, moves to the next atlas. The chain stops once pageIndex[0] reaches the atlas
 * count.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.elvovex.lib.boot.core.draw.image.atlas.Atlas;
import com.elvovex.lib.boot.core.draw.image.atlas.AtlasImage;
import com.elvovex.lib.boot.core.draw.image.atlas.AtlasPage;
import com.elvovex.lib.boot.core.draw.image.atlas.AtlasTile;
import com.elvovex.lib.boot.core.store.StoreFile;
import com.elvovex.lib.boot.render.task.ScheduledWork;
import com.elvovex.lib.codec.Transfer;

/** Marks the tiles of one atlas page per run and saves the page as PNG. */
class AtlasRenderTask extends ScheduledWork {
    /**
     * One-element arrays serve as counters changed in place and shared with the creator:
     * pageIndex[0] picks the atlas and tileIndex[0] the page within it.
     */
    final int[] pageIndex;
    final int[] tileIndex;
    final DebugKeyHandler owner;

    AtlasRenderTask(DebugKeyHandler owner, int[] pageIndex, int[] tileIndex) {
        this.owner = owner;
        this.pageIndex = pageIndex;
        this.tileIndex = tileIndex;
    }

    @Override
    public void run() {
        if(this.pageIndex[0] < this.owner.game.getAtlasCount()) {
            Atlas atlas = (Atlas)this.owner.game.getAtlas(this.pageIndex[0]);
            if(this.tileIndex[0] < atlas.getPageCount()) {
                AtlasPage page = atlas.getPage(this.tileIndex[0]++);
                AtlasImage image = page.createImage();

                int index;
                for(index = 0; index < page.getTileCount(); ++index) {
                    AtlasTile tile = page.getTile(index);
                    image.fillRect(tile.getX(), tile.getY(), tile.getWidth(), tile.getHeight(), -65281);
                }

                // The counter is read after the post-increment above, so the first page of an
                // atlas is saved with suffix 1, as in atlas.<name>.1.png.
                index = this.tileIndex[0];
                StoreFile file = this.owner.game.getFile("atlas." + atlas.getName() + "." + index + ".png");
                Transfer.saveImageAsync(new AtlasSaveListener(this, file, this), image, file);
            } else {
                // All pages of this atlas are done: move to the next atlas, restart at page 0 and
                // run again without saving anything.
                ++this.pageIndex[0];
                this.tileIndex[0] = 0;
                this.owner.game.schedule(this);
            }
        }

    }
}
