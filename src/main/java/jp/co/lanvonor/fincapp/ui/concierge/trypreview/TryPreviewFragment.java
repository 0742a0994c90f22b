package jp.co.lanvonor.fincapp.ui.concierge.trypreview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import co.jp.lanvonor.domain.network.FollowStatus;
import co.jp.lanvonor.domain.trial.TryContent;

import io.reactivex.disposables.CompositeDisposable;

import jp.co.lanvonor.fincapp.domain.FincRxBusEventSubscriber;
import jp.co.lanvonor.fincapp.domain.FincRxEventSubscription;
import jp.co.lanvonor.fincapp.domain.model.trial.TryDoneUtils;
import jp.co.lanvonor.fincapp.domain.network.TryTodoUtil;
import jp.co.lanvonor.fincapp.ui.trial.TryContentBasicInterface;
import jp.co.fincapp.R;

public class TryPreviewFragment extends Fragment {

    /**
     * The argument key is prefixed with the class's simple name, which keeps it apart from keys
     * that other classes put in a bundle.
     */
    private final static String ARGS_TRY_CONTENT = TryPreviewFragment.class.getSimpleName() +".args.plainTryContent";

    /**
     * Assigned in onViewCreated and stays null until then; onActivityCreated relies on it being
     * set.
     */
    RecyclerView recyclerView;

    /**
     * Disposed in onDestroyView together with the bus subscriptions.
     */
    private final CompositeDisposable compositeSubscription = new CompositeDisposable();

    private final FincRxEventSubscription eventSubscription = new FincRxEventSubscription();

    /**
     * Handles FollowStatus events. When the event's user id matches the content's contributor, the
     * adapter gets the new follow flag. It dereferences adapter, so it is registered only after
     * the adapter exists.
     */
    private final FincRxBusEventSubscriber followStatusSubscriber = new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
        @Override
        public void onEventDetected(Object event) {
            // The bus can deliver any object, so events of other types are ignored here.
            if (!(event instanceof FollowStatus)) {
                return;
            }
            FollowStatus followStatus = (FollowStatus)event;

            if(adapter.isContributorMatch(followStatus.getFincUserId())) {
                adapter.setFollowedByMe(followStatus.isFollowing());
            }
        }
    });

    private final FincRxBusEventSubscriber tryTodoSubscriber = new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
        @Override
        public void onEventDetected(Object event) {
            if (!(event instanceof TryTodoUtil.TryTodoStatus)) {
                return;
            }
            TryTodoUtil.TryTodoStatus status = (TryTodoUtil.TryTodoStatus)event;

            // Matching uses both content type and id, so an id shared across types does not
            // trigger an update.
            if(adapter.isContentMatch(status.getContentType(), status.getContentId())) {
                adapter.updateTodo(status.getWantsToTry());

                //Activity/Fragmentにプッシュ
                contentValueChangeListener.onTryClipStateChanged(status.getWantsToTry());
            }
        }
    });

    private final FincRxBusEventSubscriber tryDoneSubscriber = new FincRxBusEventSubscriber(new FincRxBusEventSubscriber.EventSubscriber() {
        @Override
        public void onEventDetected(Object event) {
            if (!(event instanceof TryDoneUtils.TryDoneStatus)) {
                return;
            }
            TryDoneUtils.TryDoneStatus status = (TryDoneUtils.TryDoneStatus)event;

            if(adapter.isContentMatch(status.getContentType(), status.getContentId())) {
                adapter.updateDone(status.getStatus());

                //Activity/Fragmentにプッシュ
                contentValueChangeListener.onTryDoneStateChanged(status);
            }
        }
    });

    /**
     * Set in onAttach. Any attached fragment has one, because onAttach throws otherwise.
     */
    private ContentValueChangeListener contentValueChangeListener;

    /**
     * Created in onActivityCreated. All three subscribers call into it, which is why subscription
     * happens after construction.
     */
    private TryPreviewAdapter adapter;

    /**
     * Builds the fragment with the content stored as a Serializable argument, so the content
     * survives the system re-creating the fragment.
     */
    static TryPreviewFragment newInstance(TryContent tryContent) {
        Bundle args = new Bundle();
        args.putSerializable(ARGS_TRY_CONTENT, tryContent);

        TryPreviewFragment fragment = new TryPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The system re-creates fragments through this constructor, so all input must come from the
     * arguments.
     */
    public TryPreviewFragment() {
        // required public empty constructor.
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_try_content, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null content fails fast with IllegalArgumentException instead of building an empty
        // adapter.
        TryContent tryContent = (TryContent) getArguments().getSerializable(ARGS_TRY_CONTENT);
        if(tryContent == null) {
            throw new IllegalArgumentException("try content must not be null.");
        }

        // The host activity must implement TryContentBasicInterface; otherwise this cast throws
        // ClassCastException.
        adapter = new TryPreviewAdapter(tryContent, (TryContentBasicInterface) getActivity());
        // Subscribing after the adapter assignment keeps events from reaching a null adapter.
        eventSubscription.subscribeToStatusChanges(tryTodoSubscriber);
        eventSubscription.subscribeToStatusChanges(tryDoneSubscriber);
        eventSubscription.subscribeToStatusChanges(followStatusSubscriber);

        recyclerView.setAdapter(adapter);
        // Assumes the RecyclerView's animator is a DefaultItemAnimator. Turning off change
        // animations keeps the in-place updates from the subscribers from cross-fading the item.
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Activity/Fragment に contentValue変更リスナーのセットが強制されるようにする
        if (context instanceof TryPreviewFragment.ContentValueChangeListener) {
            // The check runs against the context, which is the host activity, not a parent
            // fragment.
            contentValueChangeListener = (TryPreviewFragment.ContentValueChangeListener) context;
        } else {
            throw new IllegalArgumentException("must implements ContentValueChangeListener");
        }
    }

    @Override
    public void onDestroyView() {

        // Unsubscribing before super stops bus events from updating the adapter once its view is
        // gone.
        eventSubscription.unSubscribe();
        compositeSubscription.dispose();

        super.onDestroyView();
    }

    interface ContentValueChangeListener {
        void onTryClipStateChanged(boolean wantsToTry);
        void onTryDoneStateChanged(TryDoneUtils.TryDoneStatus tryDoneStatus);
    }
}
