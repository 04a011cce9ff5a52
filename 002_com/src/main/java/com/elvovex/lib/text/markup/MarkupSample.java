package com.elvovex.lib.text.markup;

import com.elvovex.lib.core.app.UiFactory;
import com.elvovex.lib.core.app.plugin.PluginContext;
import com.elvovex.lib.core.app.plugin.PluginContexts;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.app.ui.scene.Component;
import com.elvovex.lib.core.app.ui.scene.group.layout.LayoutPanel;
import com.elvovex.lib.core.app.ui.scene.text.control.StyledLabel;
import com.elvovex.lib.text.glyph.TextMarkup;

/**
 * Sample text markup plug-in.
 *
 */
public class MarkupSample extends MarkupBase {

  private LayoutPanel document;
  
  private StyledLabel formatSample;
  private StyledLabel colorSample;
  
	/**
	 * Creates a text markup sample.
	 */
  public MarkupSample() {
    this(PluginContexts.DEFAULT);
  }
  
	/**
	 * Creates a text markup sample.
	 */
  public MarkupSample(PluginContext factory) {
    // The context passed here is cast to ViewFactory below, so it must implement that type or
    // construction fails.
    super(factory);

    // get style factory
     ViewFactory styleFactory = (ViewFactory)getContext();
    
    // create a panel to display our results
    document = UiFactory.createPanel(2);
    
    // gray tint used around the samples
    String textStyle = "{TINT:ff808080}";
    
    // create for each markup style...
    String s;
    // Each line pairs the rendered style with its shorthand, and each ends with a WRAP tag so the
    // samples stack.
    s = textStyle + "{BOLD}Bold{/BOLD}:  **Bold**" + "{WRAP}";
    s += "{KILL}Erased{/KILL}:  --Erased--" + "{WRAP}";
    s += "{LINE}Underlined{/LINE}:  __Underlined__" + "{WRAP}";
    // Closes the gray tint opened by textStyle, so the tint covers all three format lines.
    s += "{/TINT}"; // close

    formatSample = new StyledLabel(TextMarkup.parse(s));
    document.add(formatSample);
    
    // Each line shows the plain black tint on the left and the gray shorthand on the right, closed
    // per line.
    s = "{TINT:ff000000}Black{/TINT}:  " + textStyle + "[black]#Black#{/TINT}" + "{WRAP}";
    s += "{TINT:ff000000}Black{/TINT}:  " + textStyle + "[000000]#Black#{/TINT}" + "{WRAP}";
    // The link line is underlined and tinted on the left to mirror how the shorthand link renders.
    s += "{LINE}{TINT:ff2395b4}Acme's{/TINT}{/LINE}:  " + textStyle + "www.site.com[Acme's]{/TINT}" + "{WRAP}";
    colorSample = new StyledLabel(TextMarkup.parse(s));
    document.add(colorSample);
  }
  
  @Override
  public Component getDocument() {
    return document;
  }
  
}
