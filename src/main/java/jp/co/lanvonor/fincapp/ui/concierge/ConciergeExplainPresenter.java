/*
 * Feeds a ConciergeExplainView one navigation at a time from a queue. loadMessage takes the next
 * entry and either shows its message or asks the view to retry the story. When the queue is empty,
 * it reports the story finished to the diet coach service instead. If the reply holds a further
 * unfinished scene, that scene's navigations refill the queue and the first of them is loaded, so
 * the chain goes on scene by scene. It stops when the server returns no scene, no contents or a
 * completed scene; the presenter then closes the view and sends ONBOARDING_FINISH on the Rx bus.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import android.content.Context;
import android.text.TextUtils;

import com.lanvonor.domain.common.model.FincOnboardingScene;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import jp.co.lanvonor.fincapp.api.FincServiceFactory;
import jp.co.lanvonor.fincapp.domain.model.common.InitialItem;
import jp.co.lanvonor.fincapp.ui.RxBusProvider;
import jp.co.lanvonor.fincapp.ui.legacy.presenter.Presenter;

class ConciergeExplainPresenter implements Presenter {

	private final CompositeDisposable compositeSubscription = new CompositeDisposable();
	/**
	 * Navigations still to show; new ones are appended when a finished story yields a next scene.
	 */
	private final Queue queue = new ConcurrentLinkedQueue<FincOnboardingScene.Contents.Navigation>();

	private int currentStoryId;
	private ConciergeExplainView conciergeExplainView;

	/**
	 * The list must not be null, since addAll rejects a null collection.
	 */
	void setNavigationInfo(int storyId, List initialNavigations) {
		this.currentStoryId = storyId;
		queue.addAll(initialNavigations);
	}

	@Override
	public void unbind() {
		compositeSubscription.dispose();
	}

	void loadMessage() {
		if (queue.isEmpty()) {
			finishCurrentScene();
			return;
		}
		final FincOnboardingScene.Contents.Navigation navigation = (FincOnboardingScene.Contents.Navigation)queue.poll();
		final FincOnboardingScene.Contents.Navigation.ContentType type = navigation.getContentType();
		// Content types other than the two cases below are taken off the queue without changing
		// the view.
		switch(type) {
			case TRY_EXPLANATION:
				conciergeExplainView.refreshTry(currentStoryId);
				break;

			case AI_CHAT_MESSAGE:
				// 説明が存在する場合はここに来る
				if (TextUtils.isEmpty(navigation.getMessage())) return;
				conciergeExplainView.setMessage(navigation.getMessage());
				break;
		}
	}

	private void finishCurrentScene() {
		final Context context = conciergeExplainView.getContext();
		compositeSubscription.add(
				FincServiceFactory.getInstance(context).createDietCoachService().postFinishStoryV4(currentStoryId)
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.flatMap(response -> {
							// Runs on the main thread because of the first observeOn, which
							// matters since it may call closeExplanation on the view.
							final FincOnboardingScene scene = response;
							if (scene == null || scene.getContents() == null || scene.isCompleted()) {
								conciergeExplainView.closeExplanation();
								RxBusProvider.getInstance().send(InitialItem.ONBOARDING_FINISH);
								return Observable.empty();
							}
							// Keeps the next scene's story id so that the following finish request
							// reports that story.
							currentStoryId = scene.getStoryId();
							return Observable.fromIterable(scene.getContents().getNavigations());
						})
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeWith(new DisposableObserver<FincOnboardingScene.Contents.Navigation>() {
							@Override
							public void onComplete() {
								// Loads only when the new scene added navigations; a scene with
								// none stops the chain here without another request.
								if (queue.isEmpty()) {
									return;
								}
								loadMessage();
							}

							@Override
							public void onError(Throwable e) {
								e.printStackTrace();
							}

							@Override
							public void onNext(FincOnboardingScene.Contents.Navigation response) {
								if (response == null) {
									return;
								}
								queue.add(response);
							}
						}));
	}

	public void pause() {
	}

	@Override
	public void resume() {
	}

	public void setView(ConciergeExplainView view) {
		this.conciergeExplainView = view;
	}
}
