/*
 * Changes how the app bar handles nested flings: it recomputes the consumed flag from the child's
 * fling direction and scroll position, then passes it on to AppBarLayout.Behavior.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * ScrollingViewの先頭で上方向にflingした場合以外はconsumedとして扱うBehavior
 */
public final class FlingBehavior extends AppBarLayout.Behavior {
	public FlingBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onNestedFling(
			CoordinatorLayout coordinatorLayout,
			AppBarLayout child,
			View target,
			float velocityX,
			float velocityY,
			boolean consumed
	) {
		if (target instanceof ScrollingView) {
			ScrollingView scrollingView = (ScrollingView) target;
			// E.g. velocityY -800 at offset 0 gives false, so the app bar can expand; any positive
			// velocityY or a scrolled list gives true. Other targets keep the flag they were
			// given.
			consumed = velocityY > 0 || scrollingView.computeVerticalScrollOffset() > 0;
		}
		return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
	}
}
