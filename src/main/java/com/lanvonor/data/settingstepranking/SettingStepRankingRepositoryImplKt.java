/*
 * Converts step-ranking transfer objects to and from domain models. The ranking and availability
 * payloads from the server become domain values, and a domain update request becomes the payload
 * sent back. Each social group list is copied element by element into a new list in the same
 * order, so an empty input gives an empty list rather than null.
 */
package com.lanvonor.data.settingstepranking;

import com.lanvonor.data.settingstepranking.dto.StepRankingDto;
import com.lanvonor.data.settingstepranking.dto.StepRankingsContentsAvailabilityDto;
import com.lanvonor.data.settingstepranking.dto.UpdateStepRankingDto;
import com.lanvonor.domain.settingstepranking.StepRanking;
import com.lanvonor.domain.settingstepranking.StepRankingContentsAvailability;
import com.lanvonor.domain.settingstepranking.UpdateStepRankingRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SettingStepRankingRepositoryImplKt {
   /**
    * Public forwarder to the package-private converter, so callers outside this package can map a
    * ranking payload.
    */
   public static final StepRanking access$toDomain(StepRankingDto dto) {
      return toDomain(dto);
   }

   /**
    * Public forwarder for the availability conversion; the overload is chosen by the argument
    * type.
    */
   public static final StepRankingContentsAvailability access$toDomain(StepRankingsContentsAvailabilityDto dto) {
      return toDomain(dto);
   }

   static final StepRanking toDomain(StepRankingDto dto) {
      Iterable<StepRankingDto.SocialGroupsDto> socialGroups = (Iterable) dto.getSocialGroups();
      // Presizes the list to the source's size when the source is a Collection, and to 10
      // otherwise; for example, three groups give a capacity of 3.
      Collection<StepRanking.SocialGroupsInfo> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(socialGroups, 10));
      Iterator<StepRankingDto.SocialGroupsDto> iterator = socialGroups.iterator();

      while(iterator.hasNext()) {
         StepRankingDto.SocialGroupsDto group = iterator.next();
         // Copies the id, name and joined flag one to one.
         StepRanking.SocialGroupsInfo info = new StepRanking.SocialGroupsInfo(group.getId(), group.getName(), group.getJoined());
         groups.add(info);
      }

      return new StepRanking((List) groups);
   }

   static final UpdateStepRankingDto toRequestData(UpdateStepRankingRequest request) {
      Iterable<UpdateStepRankingRequest.SocialGroupsInfo> socialGroups = (Iterable) request.getSocialGroups();
      Collection<UpdateStepRankingDto.SocialGroupsDto> groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(socialGroups, 10));
      Iterator<UpdateStepRankingRequest.SocialGroupsInfo> iterator = socialGroups.iterator();

      while(iterator.hasNext()) {
         UpdateStepRankingRequest.SocialGroupsInfo info = iterator.next();
         // Each group in the outgoing payload carries only its id and joined flag.
         UpdateStepRankingDto.SocialGroupsDto group = new UpdateStepRankingDto.SocialGroupsDto(info.getId(), info.isJoined());
         groups.add(group);
      }

      return new UpdateStepRankingDto((List) groups);
   }

   static final StepRankingContentsAvailability toDomain(StepRankingsContentsAvailabilityDto dto) {
      // Only the availability flag is carried into the domain value.
      return new StepRankingContentsAvailability(dto.isStepRankingAvailable());
   }
}
