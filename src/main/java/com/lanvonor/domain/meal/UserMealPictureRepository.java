/*
 * Declares uploading meal photos by their Android URIs.
 */
package com.lanvonor.domain.meal;

import android.net.Uri;

import io.reactivex.Single;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public interface UserMealPictureRepository {
  /**
   * Emits one list of strings for the whole upload.
   */
  @NotNull
  Single<List<String>> uploadPhotoUris(@NotNull List<? extends Uri> uris);
}
