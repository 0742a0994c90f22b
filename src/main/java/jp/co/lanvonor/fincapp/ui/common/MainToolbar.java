/*
 * An app toolbar whose content view is inflated per bottom-navigation tab id through inflateView.
 * Each tab layout gets the point icon, plus settings or chat icons where its case asks for them;
 * every matched layout also gets the notification and other-menu icons. Each wiring helper returns
 * quietly when the layout lacks that view. Clicks go to the MainToolbarClickListener without a
 * null check, so setListener must be called before any icon is tapped. The notification count is
 * static, shared by every instance, and reapplied to each newly built main view.
 */
package jp.co.lanvonor.fincapp.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import jp.co.lanvonor.fincapp.ui.OtherIconView;
import jp.co.lanvonor.fincapp.ui.chat.NotificationToolbarItemView;
import jp.co.fincapp.R;

public class MainToolbar extends Toolbar {

    public View mainView;
    private MainToolbarClickListener listener;
    /**
     * Static, so a toolbar inflated later shows the count last stored by any MainToolbar.
     */
    private static int messageCount;

    private OtherIconView otherIcon;
    private CountBadgeIconView chatIconView;
    private NotificationToolbarItemView notificationToolbarItem;


    public MainToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainToolbar(Context context, AttributeSet attrs, int defSyleAttr) {
        super(context, attrs, defSyleAttr);
    }

    /**
     * The view is added only when the item id matched a tab layout.
     */
    public void inflateView(int itemId) {
        createMainView(itemId);
        if (mainView != null) addView(mainView);
    }

    /**
     * An itemId that matches none of the cases (the search tab) leaves mainView null and the
     * toolbar without its icons.
     */
    private void createMainView(int itemId) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Reset first so that an unmatched id leaves mainView null rather than keeping an earlier
        // layout.
        mainView = null;
        switch (itemId) {
            case R.id.item_home:
                mainView = inflater.inflate(
                        R.layout.view_toolbar_home_main,
                        this,
                        false
                );
                setOnPointTitleListener(mainView);
                break;
            case R.id.item_program:
                mainView = inflater.inflate(
                        R.layout.view_toolbar_mission_program_main,
                        this,
                        false
                );
                setOnPointTitleListener(mainView);
                break;
            case R.id.item_mile:
                mainView = inflater.inflate(
                        R.layout.view_toolbar_mile_main,
                        this,
                        false
                );
                setOnPointTitleListener(mainView);
                break;
            case R.id.item_myspace:
                mainView = inflater.inflate(
                        R.layout.view_toolbar_myspace_main,
                        this,
                        false
                );
                setOnPointTitleListener(mainView);
                setOnChatIconListener(mainView);
                break;
            case R.id.item_mypage:
                mainView = inflater.inflate(
                        R.layout.view_toolbar_mypage_main,
                        this,
                        false
                );
                setOnSettingIconListener(mainView);
                setOnPointTitleListener(mainView);
                break;
        }
        // The static count is pushed into the new view before its icons are wired.
        if (mainView == null) return;
        // NOTE: 通知アイコン設定
        updateNotificationCount(messageCount);
        // These two icons are wired for every matched tab; a layout without them is skipped by the
        // helpers' null checks.
        setOnNotificationIconListener((mainView));

        // NOTE: その他アイコン設定
        setOnOtherMenuClickListener(mainView);
    }

    /**
     * The same pattern is used by every setOn helper: find the view by id and return if this tab's
     * layout lacks it.
     */
    private void setOnSettingIconListener(View view) {
        View settingIcon = view.findViewById(R.id.setting);
        if (settingIcon == null) {
            return;
        }
        settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSettingIconClicked(v);
            }
        });
    }

    private void setOnOtherMenuClickListener(View view) {
        View otherIcon = view.findViewById(R.id.other_menu);
        if (otherIcon == null) {
            return;
        }
        otherIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOtherMenuIconClicked(v);
            }
        });
    }

    private void setOnNotificationIconListener(View view) {
        View notificationIcon = view.findViewById(R.id.notification);
        if (notificationIcon == null) {
            return;
        }
        notificationIcon.setOnClickListener(v -> listener.onNotificationIconClicked(v));
    }

    private void setOnPointTitleListener(View view) {
        View pointTitleIcon = view.findViewById(R.id.point_icon_view);
        if (pointTitleIcon == null) {
            return;
        }
        pointTitleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPointIconClicked(v);
            }
        });
    }

    private void setOnChatIconListener(View view) {
        View chatIcon = view.findViewById(R.id.chat_icon);
        if (chatIcon == null) {
            return;
        }
        chatIcon.setOnClickListener(v -> listener.onChatIconClicked(v));
    }

    public void updateNotificationCount(int count) {
        if (mainView == null) {
            return;
        }
        // The count is stored only when a main view exists, so a count sent before inflateView is
        // dropped.
        messageCount = count;
        // The notification id is looked up as a NotificationToolbarItemView, the same view that
        // receives the click listener in setOnNotificationIconListener.
        notificationToolbarItem = mainView.findViewById(R.id.notification);
        if (notificationToolbarItem != null) {
            notificationToolbarItem.updateNotificationCount(count);
        }
    }

    public void renderChatIcon(Boolean isShowing) {
        if (mainView == null) {
            return;
        }
        chatIconView = mainView.findViewById(R.id.chat_icon);
        if (chatIconView == null) {
            return;
        }
        // When hidden, the chat icon uses GONE, so it also gives up its space in the layout.
        if (isShowing == true) {
            chatIconView.setVisibility(View.VISIBLE);
        } else {
            chatIconView.setVisibility(View.GONE);
        }
    }

    public void updateOtherMenuNotification(Boolean isNotify) {
        if (mainView != null) {
            // The other-menu view is looked up on each call and used as an OtherIconView to set
            // the notified state.
            otherIcon = mainView.findViewById(R.id.other_menu);
            otherIcon.isNotified(isNotify);
        }
    }

    public void setListener(MainToolbarClickListener listener) {
        this.listener = listener;
    }

    public interface MainToolbarClickListener {
        void onSettingIconClicked(View view);

        void onOtherMenuIconClicked(View view);

        void onNotificationIconClicked(View view);

        void onPointIconClicked(View view);

        void onChatIconClicked(View view);
    }
}
