/*
 * Converts step-ranking domain data into UI view data and converts the view data back into an
 * update request. toViewData maps each social group to a view entry carrying id, name and joined
 * flag. toRequestData maps each view entry back to just an id and a joined flag, so names are
 * dropped on the way out. Both keep the source order, and empty input gives an empty list.
 */
package jp.co.lanvonor.fincapp.ui.settings.stepranking;

import com.lanvonor.domain.settingstepranking.StepRanking;
import com.lanvonor.domain.settingstepranking.UpdateStepRankingRequest;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class SettingStepRankingViewModelKt {
   /**
    * Public bridge to the package-private toViewData; it adds no logic of its own.
    */
   public static final UiState.StepRankingViewData access$toViewData(StepRanking stepRanking) {
      return toViewData(stepRanking);
   }

   static final UiState.StepRankingViewData toViewData(StepRanking stepRanking) {
      Iterable<StepRanking.SocialGroupsInfo> socialGroups = stepRanking.getSocialGroups();
      ArrayList<UiState.StepRankingViewData.SocialGroupsInfoViewData> viewData =
            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(socialGroups, 10));
      for (StepRanking.SocialGroupsInfo socialGroupsInfo : socialGroups) {
         viewData.add(toViewData(socialGroupsInfo));
      }
      return new UiState.StepRankingViewData(viewData);
   }

   private static final UiState.StepRankingViewData.SocialGroupsInfoViewData toViewData(
         StepRanking.SocialGroupsInfo socialGroupsInfo) {
      return new UiState.StepRankingViewData.SocialGroupsInfoViewData(
            socialGroupsInfo.getId(), socialGroupsInfo.getName(), socialGroupsInfo.isJoined());
   }

   static final UpdateStepRankingRequest toRequestData(UiState.StepRankingViewData viewData) {
      Iterable<UiState.StepRankingViewData.SocialGroupsInfoViewData> socialGroups = viewData.getSocialGroups();
      ArrayList<UpdateStepRankingRequest.SocialGroupsInfo> requestData =
            new ArrayList<>(CollectionsKt.collectionSizeOrDefault(socialGroups, 10));
      for (UiState.StepRankingViewData.SocialGroupsInfoViewData socialGroupsInfo : socialGroups) {
         // Only the id and the joined state go into the request, e.g. a view entry with id 3, some
         // name and joined true becomes an entry with id 3 and joined true.
         requestData.add(new UpdateStepRankingRequest.SocialGroupsInfo(
               socialGroupsInfo.getId(), socialGroupsInfo.isJoined()));
      }
      return new UpdateStepRankingRequest(requestData);
   }
}
