/*
 * Shows the concierge avatar as a FrameLayout that inflates an icon, a loading ring and an emotion
 * image, and runs animators built by ConciergeAnimatorFactory on the whole view. The view starts
 * at scale 0, so it cannot be seen until an animation or rise() changes the scale. Swinging
 * repeats on an Rx interval held in one Disposable. Detaching from the window ends every animation
 * and drops the swing and thinking animators, which the next attach rebuilds. The nested Behavior
 * lets a CoordinatorLayout move the avatar vertically together with a BottomNavigationView.
 */
package jp.co.lanvonor.fincapp.ui.concierge;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;

import com.lanvonor.domain.aichat.AiChatBlock;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import jp.co.fincapp.R;

/**
 * A CoordinatorLayout applies Behavior to this view on its own when the view is a direct child, so
 * layouts need not name it.
 */
@CoordinatorLayout.DefaultBehavior(ConciergeAvatarView.Behavior.class)
public class ConciergeAvatarView extends FrameLayout {

    /**
     * Child views looked up in init; the emotion image is shown only while the view is enabled or
     * an emotion is playing.
     */
    ImageView icon;
    ImageView ring;
    ImageView emotion;

    /**
     * Each animator may be null, either because the factory returned none or because a detach
     * cleared it, so the methods below check before use.
     */
    private Animator swingAnimator;
    private Animator thinkAnimator;
    private Animator loadAnimator;

    /**
     * Holds the running swing interval; swing() disposes the previous one before storing a new
     * one.
     */
    private Disposable subscription;

    public ConciergeAvatarView(Context context, AttributeSet attrs) {
        // The XML constructor passes defStyleAttr 0 so both paths run the same init.
        this(context, attrs, 0);
    }

    public ConciergeAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * View初期化
     **/
    private void init() {
        // With attachToRoot true the layout's children are added into this FrameLayout and the
        // returned view is this view, so the lookups below search this view's own children.
        final View layout = LayoutInflater.from(getContext()).inflate(R.layout.view_concierge_avatar, this, true);
        icon = layout.findViewById(R.id.concierge_icon);
        ring = layout.findViewById(R.id.concierge_loading_ring);
        emotion = layout.findViewById(R.id.concierge_emotion);
        icon.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The loading ring starts fully transparent, so it stays unseen until something raises its
        // alpha.
        ring.setAlpha(0f);

        // 登場前はアニメーションのためscaleを0にしておく
        setScaleX(0f);
        setScaleY(0f);

        initAnimatorSet();
    }

    /**
     * Animatorセットを初期化する.
     */
    private void initAnimatorSet() {

        // スイング
        swingAnimator = ConciergeAnimatorFactory.create(1, this);
        // くるくる
        loadAnimator = ConciergeAnimatorFactory.create(2, this);
        // くるくる（短縮版）
        thinkAnimator = ConciergeAnimatorFactory.create(3, this);
    }

    @Override
    protected void drawableStateChanged() {
        // Runs whenever the pressed state changes; a disabled avatar returns early and keeps
        // whatever filter the icon had when it was disabled.
        super.drawableStateChanged();

        if (!isEnabled()) {
            return;
        }
        // clickableがtrueの場合、タッチで色が変化する
        if (isPressed()) {
            // While pressed, the icon is tinted with the white_opacity_60 color; releasing clears
            // the tint.
            icon.setColorFilter(ResourcesCompat.getColor(getResources(), R.color.white_opacity_60, null));
        } else {
            icon.clearColorFilter();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Rebuilds the animators that onDetachedFromWindow cleared, so a view removed and added
        // again can still swing and think; loadAnimator is never cleared and is not rebuilt here.
        super.onAttachedToWindow();
        if (swingAnimator == null) {
            swingAnimator = ConciergeAnimatorFactory.create(1, this);
        }
        if (thinkAnimator == null) {
            thinkAnimator = ConciergeAnimatorFactory.create(3, this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing the interval first means no tick can start swingAnimator after it is cleared
        // below; the cancel calls use end(), leaving properties at their final values.
        cancelSwing();
        cancelLoading();
        cancelThinking();

        if (swingAnimator != null) {
            swingAnimator.cancel();
            // Clearing the fields makes the next attach build new animators.
            swingAnimator = null;
        }
        if (thinkAnimator != null) {
            thinkAnimator.cancel();
            thinkAnimator = null;
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Visibility of the emotion image follows the enabled state; enabling shows it even if no
        // emotion drawable has been set.
        emotion.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * 登場アニメーションを行う.
     **/
    public void appear() {
        // Only a GONE or INVISIBLE view is made visible; an already visible avatar just plays the
        // entry animation again.
        if (isHidden()) {
            setVisibility(VISIBLE);
        }

        // 登場アニメーションを開始する.
        Animator animator = ConciergeAnimatorFactory.create(4, this);
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * くるくる(短縮版)を開始する.
     */
    public void thinking() {
        if (thinkAnimator != null) {
            thinkAnimator.start();
        }
    }

    /**
     * くるくる(短縮版)の停止.
     */
    public void cancelThinking() {
        if (thinkAnimator != null) {
            // end() rather than cancel() jumps the animated properties to their final values, so
            // the avatar does not stay mid-spin.
            thinkAnimator.end();
        }
    }

    /**
     * くるくる中心円の停止.
     */
    public void cancelLoading() {
        if (loadAnimator != null) {
            loadAnimator.end();
        }
    }

    /**
     * スイングを開始する.
     */
    public void swing() {
        // Disposing first keeps at most one interval alive, so repeated swing() calls do not stack
        // extra ticks.
        cancelSwing();
        // The first tick comes after 3 seconds, then one every 3 seconds; interval emits on a
        // computation thread, so ticks are moved to the main thread, where the Animator is
        // started.
        subscription = Observable.interval(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<Long>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Long aLong) {
                                swingAnimator.start();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                                // An error is only printed; the interval then stops and the avatar
                                // no longer swings until swing() is called again.
                                throwable.printStackTrace();
                            }
                        });
    }

    /**
     * スイングモーションの停止.
     */
    public void cancelSwing() {
        // The field is not cleared, so a later call disposes the same Disposable again, which has
        // no further effect.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    /**
     * emotionの再生
     */
    public void startEmotion(AiChatBlock.EmotionType emotionType) {
        // A positive resource id selects an animation list to play; 0 or a negative value hides
        // the emotion image instead.
        int emotion = ConciergeWidgetUtils.getEmotionAnimationList(emotionType);
        if(emotion > 0) {
            this.emotion.setVisibility(VISIBLE);
            this.emotion.setImageResource(emotion);
            // The resource must be an animation-list drawable, because getDrawable() is cast to
            // AnimationDrawable before start().
            final AnimationDrawable frameAnimation = (AnimationDrawable) this.emotion.getDrawable();
            if (frameAnimation != null) {
                frameAnimation.start();
            }
        } else {
            this.emotion.setVisibility(GONE);
        }
    }

    /**
     * 再生中のemotionを停止して非表示にする
     */
    public void stopEmotion() {
        // The image is hidden only when an animation is still running; with no drawable, or with a
        // one-shot animation that already finished, visibility is left as it is.
        final AnimationDrawable frameAnimation = (AnimationDrawable) emotion.getDrawable();
        if (frameAnimation != null && frameAnimation.isRunning()) {
            frameAnimation.stop();
            emotion.setVisibility(GONE);
        }
    }

    /**
     * 浮き上がりアニメーションを行う.
     **/
    public void rise() {
        // Full scale is set first, so the rise animation works on a visible avatar even when
        // appear() never ran.
        setScaleX(1.0f);
        setScaleY(1.0f);

        final Animator animator = ConciergeAnimatorFactory.create(6, this);
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * View表示前に画面センターにデプロイする.<br>
     * サイズはemotion画像のDrawableから取得する.
     *
     * @param screenSize 画面サイズ
     * @param vpadding Viewの縦方向マージン
     */
    public void deployToCenter(Point screenSize, int vpadding) {

        // Width and height stay 0 if the drawable cannot be loaded; the view's top-left corner
        // then lands at the screen center, shifted up by vpadding.
        int w = 0;
        int h = 0;

        // Drawableからサイズを動的取得
        try {
            // The size comes from one emotion frame drawable, not from measuring this view;
            // intrinsic sizes are in pixels for the device density.
            final Drawable icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ai_motion_angry_0000, null);
            if (icon != null) {
                w = icon.getIntrinsicWidth();
                h = icon.getIntrinsicHeight();
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // 横方向中央に移動
        final float x = (float) screenSize.x / 2f - (float) w / 2f;
        // 縦方向は上位からのパディング分更に上に移動させる
        final float y = (float) screenSize.y / 2f - (float) h / 2f - vpadding;

        this.setX(x);
        this.setY(y);
    }

    /**
     * 横方向のみ中央寄せ.
     */
    public void deployToCenterHorizontal() {
        // The cast requires the parent to give this view FrameLayout.LayoutParams; setting them
        // again asks the parent for a new layout with the gravity applied.
        final FrameLayout.LayoutParams lp = (LayoutParams) this.getLayoutParams();
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        this.setLayoutParams(lp);
    }

    private boolean isHidden() {
        // Both GONE and INVISIBLE count as hidden, so appear() makes the view VISIBLE in either
        // case.
        return getVisibility() == View.GONE || getVisibility() == View.INVISIBLE;
    }

    public static class Behavior extends CoordinatorLayout.Behavior<ConciergeAvatarView> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, ConciergeAvatarView child, View dependency) {
            // Any BottomNavigationView sibling becomes a dependency, so the CoordinatorLayout
            // calls onDependentViewChanged whenever it moves.
            return dependency instanceof BottomNavigationView;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, ConciergeAvatarView child, View dependency) {
            // Copies the bar's translationY, so when the bar slides down by 150px the avatar
            // slides down the same 150px; returning true reports that the child changed.
            child.setTranslationY(dependency.getTranslationY());
            return true;
        }
    }
}
