package com.elvovex.lib.ui.control;

/**
 * <p>A part of the editor panel.</p>
 */
final class ContentView extends EditorPanel {
  
}
