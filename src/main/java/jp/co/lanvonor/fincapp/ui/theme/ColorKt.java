/*
 * Holds three fixed theme colors, each built once at class load by Compose's Color function from a
 * packed long and returned unchanged by its getter.
 */
package jp.co.lanvonor.fincapp.ui.theme;

public abstract class ColorKt {
  private static final long PrimaryMain = androidx.compose.ui.graphics.ColorKt.Color(4293413253L);

  private static final long Purple700 = androidx.compose.ui.graphics.ColorKt.Color(4281794739L);

  private static final long Teal200 = androidx.compose.ui.graphics.ColorKt.Color(4278442693L);

  public static final long getPrimaryMain() {
    return PrimaryMain;
  }

  public static final long getPurple700() {
    return Purple700;
  }

  public static final long getTeal200() {
    return Teal200;
  }
}
