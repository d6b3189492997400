/*
 * Holds the image assets for one drawable: a folder path that ends in '/', the context of the View
 * hosting the drawable, and a map from asset id to its e0_2 entry. When the callback is not a
 * View, the object keeps an empty map, a null context and no delegate. Bitmap replacement goes
 * through one static lock shared by every instance.
 */
package ui.lottie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import e2.b_2;
import e2.e0_2;

import java.util.HashMap;
import java.util.Map;

import q2.c_2;

public final class ImageAssets {
  public static final Object LOCK = new Object();

  /**
   * Path to the images/ folder.
   */
  public final String assetsFolder;
  public final Context context;
  public b_2 delegate;
  public final Map<String, e0_2> images;

  public ImageAssets(Drawable.Callback callback, String assetsFolder, b_2 delegate, Map<String, e0_2> images) {
    // For example, "images" becomes "images/"; a path already ending in '/', an empty string or
    // null is kept as given.
    if (!TextUtils.isEmpty(assetsFolder) && assetsFolder.charAt(assetsFolder.length() - 1) != '/') {
      this.assetsFolder = assetsFolder + '/';
    } else {
      this.assetsFolder = assetsFolder;
    }

    if (!(callback instanceof View)) {
      c_2.b("LottieDrawable must be inside of a view for images to work.");
      this.images = new HashMap<>();
      this.context = null;
      return;
    }

    this.context = ((View) callback).getContext();
    this.images = images;
    this.delegate = delegate;
  }

  /**
   * Internal API to replace image asset's bitmap
   */
  public final Bitmap updateBitmap(String id, Bitmap bitmap) {
    // Requires id to be a key in images, because get returns null for a missing entry.
    synchronized (LOCK) {
      images.get(id).d = bitmap;
      return bitmap;
    }
  }
}
