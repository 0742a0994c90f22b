/*
 * Wraps the onboarding, network and chat-block repositories in Observables for the concierge chat,
 * and most chains end in an AiChatScene. A scene comes from one of three places: local data looked
 * up by scenario name, a named chat block, or the server's reply to a posted answer, sleep record
 * or invitation code. A posted finished story is returned as the repository's reply, with no
 * conversion. Some chains add a side effect that runs only when a reply is emitted: answers are
 * cleared, and invitation codes are saved locally. Requests that need a context use the
 * application context kept by the constructor.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import android.content.Context;

import com.lanvonor.domain.aichat.AiChatBlock;
import com.lanvonor.domain.aichat.AiChatScene;
import com.lanvonor.domain.common.model.AiChatAnswersModel;
import com.lanvonor.domain.common.model.FincOnboardingScene;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.DomainRegistry;
import jp.co.lanvonor.fincapp.domain.model.LightSleepPostObject;
import jp.co.lanvonor.fincapp.domain.model.common.InvitationCode;
import jp.co.lanvonor.fincapp.domain.model.datalinkage.AiChatAnswer;
import jp.co.lanvonor.fincapp.domain.network.onboarding.OnboardingAnswerConverter;
import jp.co.lanvonor.fincapp.utils.FincLocalChatDataUtils;

public class ConciergeChatService {

    private final Context context;

    public ConciergeChatService(Context context) {
        // Keeps the application context so that a long-lived subscription does not hold on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    public Observable sceneObservable(String scenarioName) {
        // The local lookup and both conversions run only when the returned Observable is
        // subscribed.
        return Observable.just(scenarioName)
                .map(new Function<String, FincOnboardingScene>() {
                    @Override
                    public FincOnboardingScene apply(String s) throws Exception {
                        return FincLocalChatDataUtils.INSTANCE.createOnboardingData(context, s);
                    }
                })
                .filter(new Predicate<FincOnboardingScene>() {
                    @Override
                    public boolean test(FincOnboardingScene fincOnboardingScene) throws Exception {
                        return fincOnboardingScene != null;
                    }
                })
                .map(new Function<FincOnboardingScene, AiChatScene>() {
                    @Override
                    public AiChatScene apply(FincOnboardingScene fincOnboardingScene) throws Exception {
                        return AiChatScene.Companion.createFrom(fincOnboardingScene);
                    }
                });
    }

    public Observable postSceneAnswerObservable(final AiChatAnswersModel aiChatAnswersModel) {
        return DomainRegistry.onboardingRepository()
                .postAnswer(OnboardingAnswerConverter.convert(aiChatAnswersModel), context)
                .doOnNext(new Consumer<AiChatScene>() {
                    @Override
                    public void accept(AiChatScene aiChatScene) throws Exception {
                        aiChatAnswersModel.clearAnswers();
                    }
                });
    }

    public Observable postChatAnswerObservable(AiChatAnswer aiChatAnswer) {
        // Wraps the single answer in a fresh model because the chat endpoint takes an answers
        // model.
        AiChatAnswersModel answerModel = new AiChatAnswersModel();
        answerModel.addAnswer(aiChatAnswer.getAnswer());
        return DomainRegistry.networkRepository()
                .postAnswerChatV4(context, answerModel)
                .map(new Function<List, AiChatScene>() {
                    @Override
                    public AiChatScene apply(List list) throws Exception {
                        return AiChatScene.Companion.createFrom(list);
                    }
                });
    }

    public Observable postSleepObservable(LightSleepPostObject lightSleepPostObject) {
        // Converts the sleep record with the same converter used for onboarding answers and posts
        // it through the onboarding endpoint.
        return DomainRegistry.onboardingRepository()
                .postAnswer(OnboardingAnswerConverter.convert(lightSleepPostObject), context);
    }

    public Observable postVerifyFincConnectCodeObservable(final InvitationCode invitationCode) {
        return DomainRegistry.networkRepository()
                .verifyFincConnectCode(invitationCode)
                .map(new Function<List, AiChatScene>() {
                    @Override
                    public AiChatScene apply(List list) throws Exception {
                        return AiChatScene.Companion.createFrom(list);
                    }
                })
                .doOnNext(new Consumer<AiChatScene>() {
                    @Override
                    public void accept(AiChatScene aiChatScene) throws Exception {
                        invitationCode.saveToLocal(context);
                    }
                });
    }

    public Observable scenario(String blockName) {
        return DomainRegistry.aiChatBlockRepository()
                .getAiChatBlock(blockName)
                .map(new Function<AiChatBlock, AiChatScene>() {
                    @Override
                    public AiChatScene apply(AiChatBlock aiChatBlock) throws Exception {
                        return AiChatScene.Companion.createFrom(aiChatBlock);
                    }
                })
                .toObservable();
    }

    public Observable postFinishStory(int finishedStoryId) {
        return DomainRegistry.onboardingRepository().postFinishStory(finishedStoryId, context);
    }
}
