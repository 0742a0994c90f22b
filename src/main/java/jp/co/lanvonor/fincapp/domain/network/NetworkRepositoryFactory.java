package jp.co.lanvonor.fincapp.domain.network;

import com.lanvonor.domain.aichat.AiChatBlockRepository;
import com.lanvonor.domain.aichat.OnboardingRepository;

/**
 * API構造体による実装
 */
public interface NetworkRepositoryFactory {

    /**
     * AIチャットブロックデータの取得の実装クラスを取得
     *
     * @return
     */
    AiChatBlockRepository createAiChatBlockRepository();

    /**
     * オンボーディングの実装クラスを取得
     *
     * @return
     */
    OnboardingRepository createOnboardingRepository();

    /**
     * APIネットワークの実装クラスを取得
     *
     * @return
     */
    NetworkRepository createNetworkRepository();
}
