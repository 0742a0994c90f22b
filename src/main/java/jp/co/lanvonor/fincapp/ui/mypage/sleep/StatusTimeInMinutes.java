/*
 * Immutable value holding three minute counts (deep, light and awake), with value-based equality,
 * hashing and a readable string.
 */
package jp.co.lanvonor.fincapp.ui.mypage.sleep;

public final class StatusTimeInMinutes {
   private final int deep;
   private final int light;
   private final int awake;

   public final int getDeep() {
      return this.deep;
   }

   public final int getLight() {
      return this.light;
   }

   public final int getAwake() {
      return this.awake;
   }

   public StatusTimeInMinutes(int deep, int light, int awake) {
      this.deep = deep;
      this.light = light;
      this.awake = awake;
   }

   /**
    * The same reference returns true at once. Otherwise another StatusTimeInMinutes is equal only
    * if all three counts match; null and other types are never equal.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StatusTimeInMinutes) {
            StatusTimeInMinutes minutes = (StatusTimeInMinutes)other;
            if (this.deep == minutes.deep && this.light == minutes.light && this.awake == minutes.awake) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Combines the fields with multiplier 31, so for example (1, 2, 3) hashes to (1*31+2)*31+3 =
      // 1026. This stays consistent with equals on all three fields.
      return (Integer.hashCode(this.deep) * 31 + Integer.hashCode(this.light)) * 31 + Integer.hashCode(this.awake);
   }

   public String toString() {
      return "StatusTimeInMinutes(deep=" + this.deep + ", light=" + this.light + ", awake=" + this.awake + ")";
   }
}
