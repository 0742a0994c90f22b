package com.lanvonor.domain.common;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable, so every value returned here, Path included, must be serializable as well.
 */
public interface IntentParameter extends Serializable {
  String getScheme();
  String getHost();
  Path getPath();
  Map<String, String> getQueries();
}
