/*
 * Declares one call that loads the current maintenance status.
 */
package com.lanvonor.domain.maintenance;

import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;

public interface MaintenanceStatusRepository {
  @NotNull
  Single<MaintenanceStatus> fetch();
}
