/*
 * Immutable pair of a step goal and the steps made toward it, compared, hashed and printed by
 * value.
 */
package jp.co.lanvonor.fincapp.ui.mypage.steps;

public final class ProgressSteps {
   private final int goal;
   private final int progressSteps;

   public final int getGoal() {
      return this.goal;
   }

   public final int getProgressSteps() {
      return this.progressSteps;
   }

   public ProgressSteps(int goal, int progressSteps) {
      this.goal = goal;
      this.progressSteps = progressSteps;
   }

   /**
    * Identity returns true first; any other ProgressSteps equals this only when both goal and
    * progressSteps match.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ProgressSteps) {
            ProgressSteps steps = (ProgressSteps)other;
            if (this.goal == steps.goal && this.progressSteps == steps.progressSteps) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // The goal is weighted by 31 and progress is added, so (8000, 5000) gives 8000*31+5000 =
      // 253000.
      return Integer.hashCode(this.goal) * 31 + Integer.hashCode(this.progressSteps);
   }

   public String toString() {
      return "ProgressSteps(goal=" + this.goal + ", progressSteps=" + this.progressSteps + ")";
   }
}
