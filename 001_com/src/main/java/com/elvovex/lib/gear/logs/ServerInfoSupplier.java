package com.elvovex.lib.gear.logs;

import com.elvovex.lib.app.clipboard.DocumentLoader;
import com.elvovex.lib.boot.render.task.Callback;
import com.elvovex.lib.text2.RichText;

// supplies the header text, followed by the footer text if there is one
class ServerInfoSupplier implements DocumentLoader {
  
  final ListPanel owner;
  final ViewContent infoSource;
  
  /**
   * The owner is stored but never read by getText.
   */
  ServerInfoSupplier(ListPanel owner, ViewContent infoSource) {
    this.owner = owner;
    this.infoSource = infoSource;
  }
  
  @Override
  public void load(Callback callback) {
    // we provide two informational texts (footer only if non-null)
    RichText result = infoSource.getHeader();
    RichText footer = infoSource.getFooter();
    if (footer != null) {
      // An empty paragraph separates the header from the footer.
      result.addText("");
      result.append(footer);
    }
    callback.succeed(result);
  }
  
}
