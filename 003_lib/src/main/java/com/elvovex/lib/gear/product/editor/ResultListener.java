package com.elvovex.lib.gear.product.editor;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.image.upload.ImageResultListener;

/**
 * A newly chosen picture triggers the view's ready listener; the picture itself is read back from
 * the upload field when the listing is built.
 */
class ResultListener implements ImageResultListener {

  final ProductEditorView view;

  ResultListener(ProductEditorView view) {
    this.view = view;
  }
  
  @Override
  public void onImageResult(Picture2 image, StoredResource source) {
    view.listener.onReady();
  }

}
