package com.lanvonor.domain.common.model.ranking.v2;

/**
 * ランキング関連のADTに明示するためのマーカーインターフェース
 * */
public interface FincRankingDetailMarker {
}
