package jp.co.lanvonor.fincapp.ui.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;
import androidx.compose.ui.unit.Dp;

public abstract class ShapeKt {
  /**
   * Small and medium shapes round their corners by 4dp, while large stays square at 0dp (Material's
   * defaults, which the no-argument constructor gives).
   */
  private static final Shapes Shapes = new Shapes();

  public static final Shapes getShapes() {
    return Shapes;
  }
}
