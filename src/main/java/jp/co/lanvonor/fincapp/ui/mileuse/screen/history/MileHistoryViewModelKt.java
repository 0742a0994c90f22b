package jp.co.lanvonor.fincapp.ui.mileuse.screen.history;

import com.lanvonor.domain.mile.MileMonthlyHistory;

public abstract class MileHistoryViewModelKt {
  /**
   * Copies event time, title and amount one-to-one into the row.
   */
  final static MileHistoryViewModel.UiState.HistoryItem toViewData(
      final MileMonthlyHistory.Item item) {
    return new MileHistoryViewModel.UiState.HistoryItem(item.getEventAt(), item.getTitle(), item.getAmount());
  }
}
