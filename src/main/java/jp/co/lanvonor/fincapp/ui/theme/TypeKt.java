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
    // Only body1 gets a custom style here: normal weight at 16sp in the default system family. The
    // TextStyle and Typography constructors with defaults are not callable from Java, so Kotlin
    // builds it (ThemeValues.kt).
    Typography = ThemeValuesKt.fincTypography();
  }

  /**
   * The instance is built once in the static block, so every call returns the same object.
   */
  public static final Typography getTypography() {
    return Typography;
  }
}
