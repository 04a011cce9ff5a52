/*
 * Lazily builds one shared Picture2 from embedded compressed bytes and hands the same instance to
 * every later caller. The bytes sit in pictureData, decoded from Base64 when the class loads;
 * getPicture decompresses and parses them only until one call succeeds. A failure is logged and
 * reported as null without touching the cache, so the next call repeats the whole attempt.
 */
package com.elvovex.lib.gear.payment;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.charset.Base64;

/**
 * Holds only static state, so the cached picture is shared by every user of this class in the
 * class loader.
 */
final class PictureHolder {

  /**
   * Cache for the built picture; stays null until a build succeeds, and nothing in this class
   * resets it.
   */
  private static Picture2 picture = null;

  /**
   * Returns the cached picture, building it on first use; callers must handle null, which means
   * decompression or parsing threw.
   */
  public static Picture2 getPicture() {
    // Null means both not built yet and last attempt failed, so a failed build is retried rather
    // than remembered.
    if (picture == null) {
      // Catches any Exception so a bad payload becomes a missing picture instead of reaching UI
      // code; a Base64 error in the field initializer happens at class load, outside this try.
      try {
        // The cache is assigned only after both steps return, so a throw in either leaves picture
        // null.
        picture = Picture2.fromBytes(Decompressor.decompress(pictureData));
      } catch (Exception ex) {
        // Logs together with the exception so the cause of the failed build is kept.
        Log.error(ex, "Error obtaining pict.");
        // Returns directly from the catch so the null result never passes through the cache.
        return null;
      }
    }
    // After the first success every call lands here without decompressing again and returns the
    // same instance.
    return picture;
  }


  /**
   * Base64 text decoded once at class load. getPicture then passes these bytes through
   * Decompressor.decompress before building the picture, so this is not raw image data on its own.
   */
  public static final byte[] pictureData = Base64.decode("T0QMAACFKAAAAABFgIlQTkcNChoKAAAADUlIRFIgORAtCAYYFF/DCAAAKEwAgA+ASURBVAgdAUEovtcA////A28CAAOdHgCDUgIAA50eAIMsAgCnq7EBoKWrMJqgpgD+AICJl5uiy5Waov8GAgYEBgYGCIMSJgADkRIAgzYCAKKnrRuXnKPWvcDG/9/g4wB/AID/6enq//Dw8AoCBgQGBgYIBgqDECgAWgImJiYAKSkpGy0tLagxMjHkgC8AgDIzMv8zMzMDKQIABhcGGQYbBh3/YiSgpKo7sba8/97g4v/k5OT/2wB8OIDb2//X19f/1tbWCgIGBAYGBggGCp+kqT4mEEsCAFoCKisqJzc4N+9AABwggEFA/0ZHRv9JSkkDLQIABhkGGzc3N+wqKioYBiGipqwftLm+/+YAAMCD5+f/3Nzc/9ra2v/Z2dn/3d3d/9/f3woCBgQGBgYI6Ofp/7MoAACOuL3/4B0DkXIAREREuEVGRf9OT07/UlNS/1NUUwMtAgAGGQYbREVEAAADoP9AQEClp6yyAZico8/i4+VKM0Yy4eHh/9LU1/+orbR9CqSj8A2QCgIGBOLi4goI3aUD4OPk/wYOBhBmNs9yAGkF+lY4gzQCAE1OTf9HSUf3NREtvQwQ4P/AxcqiRjDj4+P/vL/E/4s0AqOorg2prrQABgIGBAYGBggGCgYMBg4GEP9yAIZUAACAiFBRUP9RUlH/LCws/xYXFv8mJyb/TE1MCgU2NzYKBRwcHIcDAIDKmgYFYQ3/QUJBCgNLAgCGbJibmP/DxsL/rrGt/19gX/9eX17/vwQAcIDDvwoEYGFg/09QT/9OTk7+mp+mjeMZBwbdRi/Q0dX/m6CmhQH/iIHLWgCcoad30NLVCgoGDAYOBhD/cgDGqkY5BsohISEKAyssKwoBBgMWFhb/S0wiDlCASwoIGxwbGgg7PDsKAzYBRi+Iioj86O3nchAwEE6ztrPrR0hH4CAC/P93eHZxFgSGcrD+mZ6l1gbj0tLSCtyprbP/pamvCMtaAAYGBggGCgYM4+EDxgYOBhD/xVQ6C2o5hnIWyRAREP8lEgoDBgUGAUY5JSUl/z8/PxoFBgk5OjkaBAEwhI8mAUpLSv+OkY6xLC0sD90CBhnEyMNIRkltbmyVFgRGPaUDhnIK28vLy+H/GIBKL5ugqP/GqEouMgEGBgYIBgoGDAYOBhDLcABqOUNEQwrIBgFISUj/NDQ0/xobDPgDoBr/6RMaBjk5Of8kJSQKBgYEBgcGBRYIJgEGEV1fXbknJycAIiIiChlGAHgA/0dFVj0/Pf+UlZOMFgRGUk0MlQOn/9jY2P/ExMSPFQMGBNtaAAYBBggGCgYMR8AAmAYOaxgAWgJCQ0LKoygpKP8tLi0KAwbfFRUV/zw9PP8fHx8KBQYBEBB+VQCgEBoL3RkaBiYBRjng/oEPjQkINkEcZm0L801PTf+DhYNlKysrZjxAmkDArMeATP/otVNKKc/Pz/++vr4KAkotxVRfAgBXGADeEHXfcgDGkQtgA4ZWFBQUGgEIOP7HOzs7CgYjIyP/DxAPCgUNCgoFJygnGgUGASuEA0Y5hoeGeov+A4tcAgYZi1QCODk4SkcACJiHXVVD//3QYf///oFKKcbGxv+2trYKAkot72VfAgBPGAAhAQYU/cNSJ/E/AMbPcgA/QD9KJoMkAgAG3EZNholGPIaGBgEGAwYBrItM//7zh//jw0lKKYZlr6+vCgIBDxCDBgTZuT//8dZMOgEGBksYAAYS//mV//vHZZjPcgA9PT1aIYMwAgCBbkn/+AAAwIDBU///6mv/l2ga/5J6Wf+qopb/paWlCgIGBJhqIf/z0l8QAcCH//HLRyoBl2cZVxgAIv//7X3/+tWJ//i9TmELcjmLBQOGXYMyAgDHnEn/BAAggP3sbRvOU//apTb/q4E8/5BgGv+LWhMKAquCP//fwYb/+MAA8IDdnf/yvEEqAWsYAP/mp//+8pj/9bxQvno5iwUDxpWDMgIA8bZI///ieQAAAL///7Ur//+lJv//sUL//8h6///Ul///1p0OAgYEBgYGCDYBWxgAv4L/B4BGYQF0//TGcF0DcjmLBgKLCgIGAQbotR4KAQYDgx4IABYWJgHuskX///rK//Xjhf8I+D7/+e61AyUCAP/4wP/zyoB+OTkwWihGPDkjAAYBBgODHggAFhYmAeqtKQaVA8ssAoMeAgALvwIKGHY5OHxMjDQ2NA+IAwYBBgMiJCIABgEGA4MeCAAWFiYB5qk/yQWVA9JLAycCAP/rZA4YdjkzNDOHD4CAD0QFBgFGJicpJ8wGAVYtgxwIABYWJgHipDv///bJ//HNSW8CANm2QP93VhgAEP+P/1o6DP96WBj/2rdAfxoA/+ZiDhh2OQspBos+AgYBi9QDBgQGAQYDgx4IABYWJgHeoDdIAADA///0lQPHSG8CAHhVF/9lQQ3/bEUO/3BID/+FYCX/8stWbxoAGB8Agf/gYQ4YdjkwMTAK0xYBViuDIggANgHZmzT///LI//LARl8CAO27RP9pQwAg4oMO/3VLD/9+URH/gFMRCgLy1Y1vHAD/2V8OGHY5BspWJovBBJGUkf+XxIEElJmWbwIAg4SDCgsWDoMUAgDVljD///CVA7lEbwIAiV4a/4NUEg+IA4wQnnEA4nC4LP/53KL/8rpIXxoA/9JdChgQbjlsbmz6BtBGLQboMDAw/6VJD1QFSwIALXjCAIAvLf+GfwtXBgYNgxYCANGRJT/tx//ywRtrAgDgojr/iVgS/5VfFP+XYRQAEcP//+rFi//30ZBvGgD/ylsKGAAAAM4AVjm/wr627TOPGgJGOQbURjFrAgAP6QmwmzYCEQQAwIMUAgDNjSkZFMb/8qpAfwIAi1kT/5tkFf+iaBb/+dWg//OxT28YAFgDeMr/w1kKGH0DAhABWjnlHiHU19PpeXt5/wu+CEYvgyoCAEZHyYnZIuiVA6I+fwIAICA2qo9bE/+jhQOsbhf/+dGffxgA/7tXChiFAwVKOlY5GBgYRjoVEJkQ2AMAAOAbWQSDIgIA5+zm/+br5f/j6OL/3eLc/8aEI///5cX/8ps8fwIAxqoAiF2MqWwX/7RzGP/5zZ5/GAD/tFUKGIUDDEo6VjmDLgIAAMaNAAADEAtHDRbCgQBi+JYg///jxf/zlDsDEQIA+cqdGgF7FgD/rVT/BhgGGgocg5BQAIMgAgAATjnGjw4QH7+CDF+AfUFY4sX/9ZBlAo45AyMCAAYU/6tW/wYYBhoKHIOQUACDIAIAAF45DwAAACGtcBkAMNyax+zJm///p1X//6NRgyMCAEEB7KpU/wYYBhoQDwOdXACDFAIAAE45BBAGyhuECP6mqlQSbqENybp3Gf+DJgIABhYGGAYaChyDkFAAgyACAAAe5SV4ABEQHBAmECsQLRAuv936qgMgAgAGEgYUBhYGGAYaCAOdXACDFAIAAE45lnNGOg0QRiEUEBUDJAIABhQGFgYYBhoEy0gAdxC7EIh99RGgEBESBQYEFgEGBhYLZhIFqhAzEgUmCAYFBgkKEf7+/goB+vr6ms7OzhUhYzgQICy09vb2vRYB7u7uagAAAAcWAfLy8osWB4FyeyYH9fX1rPlcKAYDBg7gDH3/j+DgCxwQCgfx8fFqEEcwho6jBgQSAUYlmRIDRjsGAVY5NgtGLxYLBg4WCSYLJSkeEQAAACF0qNDKAP39/XgGAfv7+0UQeEwLTQQ6Afz8/LwiA6tlAzUGA/n5+VbgiVB2bf7/mgYEtQQTBggGAnUDJHEBmWCWjgB2Lr1L/8wQRiYGAxYGBgVGLAYBlmxGM5Z6JgHbcgAmEUZH///v/0ZJFgMWBiYdNhOmiwYNBgsGBRYhBgeGkSYFCgFmFBYBRghhF0oLVijdEgMGAdqfRx4ANgZmORYRBhbWtAYI/////wYMFhcGBDYTFgEWEgYoVkymmwYBBhYWKBoBagNSDFYJRhPLQQEmC2YeFglGMZZkBhPaqyIPlmJmQUsCAFs8AAYQ9/7//xYgJgnLlAAAdhBWKxYB1ofuMgZrFgAGAoZaFgarXgImGkZDRiSGeBYLq1oCNg1bCgBGUlZmA5FyAANpAgADnR4Ag1ICAAOREgCDXgIAAwAAgAOdHgCDUgIA9H1ZOYB1teYAAAAASUVORK5CYII=");

}
