/*
 * Immutable value holding the start and end scale factors on the x and y axes; equality, hashing
 * and the text form all cover the same four floats.
 */
package jp.co.lanvonor.fincapp.ui.mydata;

public final class AnimationScaleDefault {
  private final float fromX;

  private final float toX;

  private final float fromY;

  private final float toY;

  public AnimationScaleDefault(float fromX, float toX, float fromY, float toY) {
    this.fromX = fromX;
    this.toX = toX;
    this.fromY = fromY;
    this.toY = toY;
  }

  public final float getFromX() {
    return this.fromX;
  }

  public final float getToX() {
    return this.toX;
  }

  public final float getFromY() {
    return this.fromY;
  }

  public final float getToY() {
    return this.toY;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof AnimationScaleDefault)) {
      return false;
    }
    AnimationScaleDefault other = (AnimationScaleDefault) object;
    // Float.compare rather than == treats NaN as equal to NaN and tells 0.0f apart from -0.0f,
    // which keeps equals consistent with Float.hashCode.
    if (Float.compare(this.fromX, other.fromX) != 0) {
      return false;
    }
    if (Float.compare(this.toX, other.toX) != 0) {
      return false;
    }
    if (Float.compare(this.fromY, other.fromY) != 0) {
      return false;
    }
    return Float.compare(this.toY, other.toY) == 0;
  }

  @Override
  public int hashCode() {
    // Folds the four float hashes in declaration order with multiplier 31, so objects that differ
    // only by swapping fromX and toX usually hash differently.
    return ((Float.hashCode(this.fromX) * 31 + Float.hashCode(this.toX)) * 31
        + Float.hashCode(this.fromY)) * 31 + Float.hashCode(this.toY);
  }

  @Override
  public String toString() {
    return "AnimationScaleDefault(fromX=" + this.fromX + ", toX=" + this.toX
        + ", fromY=" + this.fromY + ", toY=" + this.toY + ")";
  }
}
