package jp.co.lanvonor.fincapp.ui.theme;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.SystemFontFamily;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class TypeKt {
  private static final Typography Typography;

  static {
    // Only body1 gets a custom style here: normal weight at 16sp in the default system family.
    SystemFontFamily fontFamily = FontFamily.Companion.getDefault();
    FontWeight fontWeight = FontWeight.Companion.getNormal();
    long fontSize = TextUnitKt.getSp(16);
    // body1 style; the rest keep their defaults
    TextStyle body1 = new TextStyle(0L, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null, 16777177, null);
    // body1 is the tenth argument. Moving it would apply the 16sp style to a different text style.
    Typography = new Typography(null, null, null, null, null, null, null, null, null, body1, null, null, null, null, 15871, null);
  }

  /**
   * The instance is built once in the static block, so every call returns the same object.
   */
  public static final Typography getTypography() {
    return Typography;
  }
}
