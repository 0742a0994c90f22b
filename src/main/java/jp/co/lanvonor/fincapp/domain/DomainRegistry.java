/*
 * Keeps one instance of each of three repositories, all built by a single factory. The setter and
 * every accessor share the class lock, so a repository is built at most once per factory. Setting
 * a new factory drops the instances built from the old one, so the next calls build fresh ones.
 * Any accessor called while no factory is set throws IllegalStateException.
 */
package jp.co.lanvonor.fincapp.domain;

import com.lanvonor.domain.aichat.AiChatBlockRepository;
import com.lanvonor.domain.aichat.OnboardingRepository;

import jp.co.lanvonor.fincapp.domain.network.NetworkRepository;
import jp.co.lanvonor.fincapp.domain.network.NetworkRepositoryFactory;

/**
 * Process-wide access to the legacy repositories. FincApplication sets the factory once at start;
 * each repository is created from it on first use and shared afterwards.
 */
public final class DomainRegistry {
    private static NetworkRepositoryFactory factory;
    private static NetworkRepository networkRepository;
    private static OnboardingRepository onboardingRepository;
    private static AiChatBlockRepository aiChatBlockRepository;

    private DomainRegistry() {
    }

    public static synchronized void setNetworkRepositoryFactory(NetworkRepositoryFactory repositoryFactory) {
        factory = repositoryFactory;
        // Clearing here ties each cached repository to the current factory; without it,
        // repositories from a replaced factory would still be returned.
        networkRepository = null;
        onboardingRepository = null;
        aiChatBlockRepository = null;
    }

    public static synchronized NetworkRepository networkRepository() {
        if (networkRepository == null) networkRepository = factory().createNetworkRepository();
        return networkRepository;
    }

    public static synchronized OnboardingRepository onboardingRepository() {
        if (onboardingRepository == null) onboardingRepository = factory().createOnboardingRepository();
        return onboardingRepository;
    }

    public static synchronized AiChatBlockRepository aiChatBlockRepository() {
        if (aiChatBlockRepository == null) aiChatBlockRepository = factory().createAiChatBlockRepository();
        return aiChatBlockRepository;
    }

    /**
     * Always runs inside an accessor's lock, so it sees the factory most recently set.
     */
    private static NetworkRepositoryFactory factory() {
        if (factory == null) throw new IllegalStateException("DomainRegistry has no repository factory");
        return factory;
    }
}
