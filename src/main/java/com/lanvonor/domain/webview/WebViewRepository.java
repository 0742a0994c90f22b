package com.lanvonor.domain.webview;

import kotlinx.coroutines.flow.Flow;

public interface WebViewRepository {
  /**
   * The raw Flow means the element type is unchecked at compile time.
   */
  Flow fetchAccessToken();
}
