package com.elvovex.lib.gear.logs;

import com.elvovex.lib.core.content.TextProvider;
import com.elvovex.lib.text.TextDocument;

// supplies the header text, followed by the footer text if there is one
class ServerInfoSupplier implements TextProvider {
  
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
  public TextDocument getText() {
    // we provide two informational texts (footer only if non-null)
    TextDocument result = infoSource.getHeader();
    TextDocument footer = infoSource.getFooter();
    if (footer != null) {
      // An empty paragraph separates the header from the footer.
      result.appendParagraph("");
      result.append(footer);
    }
    return result; 
  }
  
}
