/*
 * Opens the avatar editor. It creates a loading text block, then asks the IdolCache to run
 * writeCargo for the base property. The AvatarEditorLoadCallback it hands over shows the editor or
 * the error once that work finishes.
 */
package com.elvovex.lib.gear.ware.avatar;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.gear.ware.image.IdolProperty;
import com.elvovex.lib.gear.ware.idol.IdolCache;

final public class AvatarLoader {

  public static void load(AvatarEditorListener page, IdolCache cache, IdolProperty base) {
    AvatarLoader.loadWithTitle(page, cache, base, Alerts.createText(Messages.translate("loading[i18n]: loading") + "..."));
  }
  
  // loads & displays avatar editor
  private static void loadWithTitle(AvatarEditorListener page, IdolCache cache, IdolProperty base, TextBlock title) {
    cache.writeCargo(new AvatarEditorLoadCallback(title, page), base);
  }
  
}
