package com.elvovex.lib.boot.handle;

/** Shortens long paths so that only their start and their end are shown.
 */
public final class PathShortener {
  PathShortener() {
  }

  /** Shortens a path with more than five separators to its beginning and its last parts. */
  public String shorten(String path) {
    // A null path gives null.
    if (path == null) return null;
    path = Resource.NAME_SANITIZER.normalizeSeparators(path);
    int splits = 0;
    // Counted after separators are normalized, so backslashes count too.
    for (int i = 0; i < path.length(); i++) if (path.charAt(i) ==  '/') splits++;
    if (splits > 5) {
      // show first and last 2 directories
      String pathFirst = path.substring(0, path.indexOf('/', path.indexOf('/') + 1));
      // Keeps the last three segments; for "/a/b/c/d/e/f" that is "d/e/f", giving "/a/.../d/e/f".
      String pathLast = path.substring(path.lastIndexOf('/', path.lastIndexOf('/', path.lastIndexOf('/') - 1) - 1) + 1);
      path = pathFirst + "/.../" + pathLast;
    }
    return path;
  }
}
