package com.elvovex.lib.gear.ware.balloon;

import com.elvovex.lib.app.clipboard.FileOpenDialog;
import com.elvovex.lib.film.Clip;
import com.elvovex.lib.film.Film;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.film.Toon;
import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text.StringUtil2;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;
import com.elvovex.lib.ui.styles.MessageType;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.boot.render.task.Task;
import com.elvovex.lib.gear.ware.draw.DrawController;
import com.elvovex.lib.gear.ware.draw.Work;

/**
 * Static helpers for naming, saving, opening and exporting documents.
 */
public final class TimelineUtils {
  
  /**
   * Returns a recommended location name for the given signature.
   */
  public static String getLocationName(DrawController controller, ByteSignature signature) {
    // A null signature falls back to the default signature.
    if (signature == null) signature = Work.workType;
    
    // With a file, names derive from its parent path; a non-native type gets "~export" so it
    // differs from the native name. Example: folder "a/b" with a non-native type named "png" gives
    // "a/b~export.png".
    if (controller.getTempFile() != null) {
      String folder = StringUtil2.parentOf(controller.getTempFile().getPath());
      if (Work.workType.equals(signature)) {
        return folder + "." + signature.getName();
      }
      else {
        return folder + "~export" + "." + signature.getName();
      }
    }
    else {
      if (Work.workType.equals(signature)) {
        return "canvas" + "." + signature.getName();
      }
      else {
        return "export" + "." + signature.getName();
      }
    }
  }
  
  /**
   * Asks for confirmation if there are unsaved changes, otherwise
   * completes the given task right away.
   */
  public static void confirmUnsavedChanges(Task continuation, DrawController ui) {
    // The confirmation dialog is shown when isUnchanged() returns false; otherwise the continuation
    // runs at once.
    if (!ui.isUnchanged()) {
      // ask confirmation
      Alerts.showDialog(MessageType.INQUIRY, Messages.translate( "UnsavedChanges[i18n]: Unsaved Changes"), 
                                             Messages.translate( "UnsavedChangesContinueETC[i18n]: You have unsaved changes. Do you really want to continue?"), 
                                             new OpenHandler(continuation), new CharSequence[] { Messages.translate( "Continue[i18n]: Continue"), Messages.translate( "Cancel[i18n]: Cancel") });
    }
    else {
      continuation.complete();
    }
  }

  public static void exportDocument(DrawController ui, StoredResource file, boolean asTemp) {
    // confirm changes...
    TimelineUtils.confirmUnsavedChanges(new OpenTask2(ui, asTemp, file), ui);
  }
  
  /**
   * A null document is ignored. History is cleared after the replacement, so undo cannot reach the
   * previous document.
   */
  public static void openDocument(DrawController ui, Work document, StoredResource file, ByteSignature type, boolean asTemp) {
    if (document != null) {
      // replace the document
      ui.replaceDocument(document);
      
      // clear history
      ui.clearHistory();
      
      ui.setTempFile(file, type, asTemp);
    }    
  }
  
  public static void saveInBackground(DrawController ui) {
    FileOpenDialog.openFile(new FileChooserListener(ui), ui.getFolder(), getLocationName(ui, Work.workType));
  }
  
  /**
   * The progress text is created before the save task is queued, so the task can update it.
   */
  public static void saveWithProgress(DrawController ui) {
    // see what we must do...
    final TextBlock process = Alerts.createText((CharSequence) (Messages.translate("saving[i18n]: saving") + "..."));
    
    // start save process...
    BootController.systemInfo.execute(new LoadTask(process, ui));
  }

  /**
   * Completes the task on a scheduled worker once the given delay (milliseconds) has passed.
   */
  public static void runLater(Task task, long delay) {
    BootController.systemInfo.schedule(new DelayedTask(task, delay));
  }

  public static void exportTo(DrawController ui, ByteSignature type) {
    exportTo(ui, type, false);
  }

  /**
   * Optimized export uses quality 0.
   */
  public static void exportTo(DrawController ui, ByteSignature type, boolean optimize) {
    // we forward to full control with a quality of zero
    exportToWithOptions(ui, type, 0, optimize);
  }
  
  /**
   * Quality-based export always turns optimization off.
   */
  public static void exportTo(DrawController ui, ByteSignature type, float quality) {
    // we forward to full control without optimization
    exportToWithOptions(ui, type, quality, false);
  }

  private static void exportToWithOptions(DrawController ui, ByteSignature type, float quality, boolean optimize) {
    // These four types first open an options overlay, and the export continues from ExportAction;
    // all other types go straight to the file dialog.
    if (Toon.toonType.equals(type) ||
        Clip.TAG.equals(type) ||
        Film.HEADER.equals(type) ||
        Picture2.contentType.equals(type)) {
      
      OverlayWidget.create(new ExportAction(ui, type, quality, optimize), ui.document(), false);
    }
    else {
      // export to the selected location
      exportToFile(ui, type, quality, optimize, null);
    }
  }

  /**
   * A null document is passed through to the export listener when the call comes from the direct
   * export path.
   */
  static void exportToFile(DrawController ui, ByteSignature type, float quality, boolean optimize, Work document) {
    // export to a file dialog
    FileOpenDialog.openFile(new ExportListener(type, document, ui, optimize, quality), ui.getFolder(), getLocationName(ui, type));
  }
 
}
