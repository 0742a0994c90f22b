/*
 * Hands out network, AI chat block and onboarding repositories, each of them a new
 * RetrofitRepository built from one stored application context.
 */
package jp.co.lanvonor.fincapp.application;

import android.content.Context;

import com.lanvonor.domain.aichat.AiChatBlockRepository;
import com.lanvonor.domain.aichat.OnboardingRepository;

import jp.co.lanvonor.fincapp.domain.network.NetworkRepository;
import jp.co.lanvonor.fincapp.domain.network.NetworkRepositoryFactory;
import jp.co.lanvonor.fincapp.domain.network.RetrofitRepository;

/**
 * [Intent of definition]
 *
 * RetrofitRepositoryFactory provides the concrete implementation of NetworkRepositoryFactory and creates
 * RetrofitRepository instances.
 */

public class RetrofitRepositoryFactory implements NetworkRepositoryFactory {

    private final Context applicationContext;

    public RetrofitRepositoryFactory(Context context){
        // Keeps the application context instead of the caller's, so repositories don't hold an
        // Activity alive; a null context throws here.
        this.applicationContext = context.getApplicationContext();
    }

    @Override
    public NetworkRepository createNetworkRepository() {
        // Every call builds a separate instance, and the three factory methods share no repository
        // object.
        return new RetrofitRepository(applicationContext);
    }

    @Override
    public AiChatBlockRepository createAiChatBlockRepository() {
        return new RetrofitRepository(applicationContext);
    }

    @Override
    public OnboardingRepository createOnboardingRepository() {
        return new RetrofitRepository(applicationContext);
    }
}
