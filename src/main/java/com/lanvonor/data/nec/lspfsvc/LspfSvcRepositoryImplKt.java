/*
 * Turns the email status string of a registration response into a UserRegistrationStatus value,
 * falling back to UNDEFINED.
 */
package com.lanvonor.data.nec.lspfsvc;

import com.lanvonor.domain.nec.lspfsvc.UserRegistrationStatus;

public final class LspfSvcRepositoryImplKt {
   /**
    * status must be non-null, because hashCode is called on it directly.
    */
   static final UserRegistrationStatus getDomainObject(LspfSvcRegistrationWithQrResponseDTO dto) {
      String status = dto.getFincUserEmailStatus();
      byte index = -1;
      UserRegistrationStatus result;
      // The hash narrows the string to one candidate, and equals confirms the match, since
      // different strings can share a hash.
      switch(status.hashCode()) {
      case -1994383672:
         if (status.equals("verified")) {
            index = 1;
         }
         break;
      case 491463348:
         if (status.equals("not_verified")) {
            index = 2;
         }
         break;
      case 1629877136:
         if (status.equals("not_valid")) {
            index = 0;
         }
      }

      // An unknown status string leaves index at -1, so it reaches default and yields UNDEFINED;
      // for example, "pending" gives UNDEFINED.
      switch(index) {
      case 0:
         result = UserRegistrationStatus.NOT_VALID;
         break;
      case 1:
         result = UserRegistrationStatus.VERIFIED;
         break;
      case 2:
         result = UserRegistrationStatus.NOT_VERIFIED;
         break;
      default:
         result = UserRegistrationStatus.UNDEFINED;
      }

      return result;
   }
}
