/*
 * Holds a MyPageStepsDTO and a raw ranking detail list, both set once in the constructor and
 * returned by the getters as passed, with no null checks.
 */
package jp.co.lanvonor.fincapp.domain.model.steps;

import com.lanvonor.domain.common.model.MyPageStepsDTO;

import java.util.List;

public class StepsModel {

  private final MyPageStepsDTO myPageSteps;
  private final List rankingDetailList;

  public StepsModel(MyPageStepsDTO myPageSteps, List rankingDetailList) {
    this.myPageSteps = myPageSteps;
    this.rankingDetailList = rankingDetailList;
  }

  public MyPageStepsDTO getMyPageSteps() {
    return myPageSteps;
  }

  public List getRankingDetailList() {
    return rankingDetailList;
  }
}
