/*
 * Horizontal layout that packs its children against either the end or the start edge. Each switch
 * flips horizontal gravity and reverses the child order, and a direction flag turns repeated calls
 * to the same setter into no-ops.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 横方向の要素を自在に配置できるレイアウト
 * <ul>
 *     <li>右→左で配置したい場合: setFromRight</li>
 *     <li>左→右で配置したい場合: setFromLeft</li>
 * </ul>
 * のどちらかを利用して方向を調整すること。デフォルトでは右から左に配置される。
 */
public class FincHorizonLayout extends LinearLayout {

    private static final int FROM_RIGHT = 0;

    private static final int FROM_LEFT = 1;

    /**
     * Must match the current child order, since each switch reverses it; FROM_RIGHT agrees with
     * the END gravity set in the constructor.
     */
    private int directionFrom = FROM_RIGHT;

    public FincHorizonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FincHorizonLayout(Context context, AttributeSet attrs, int resId) {
        super(context, attrs, resId);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.END);
    }

    public void setFromRight() {

        // Without this guard, a second call would reverse the children back while gravity stayed
        // END.
        if (directionFrom == FROM_RIGHT) return;

        setHorizontalGravity(Gravity.END);
        reverseView();
        directionFrom = FROM_RIGHT;
    }

    public void setFromLeft() {

        if (directionFrom == FROM_LEFT) return;

        // Only the horizontal part of gravity changes here, as in setFromRight.
        setHorizontalGravity(Gravity.START);
        reverseView();
        directionFrom = FROM_LEFT;
    }

    private void reverseView() {

        List<View> childViewList = new ArrayList<>();

        for (int i = 0; i < getChildCount(); i++) {
            childViewList.add(getChildAt(i));
        }

        // Children are copied out first because removal empties the indexes; addView(view) keeps
        // each child's layout params, so A, B, C come back as C, B, A.
        removeAllViews();

        Collections.reverse(childViewList);

        for (View view : childViewList) {
            addView(view);
        }
    }
}
