package jp.co.lanvonor.fincapp.domain.model.trial;

import co.jp.lanvonor.domain.common.IconBadgeKind;

public class PartialTryTodoContent {

    private final int id;
    private final int contentId;
    private final String contentType;
    private final String userName;

    public PartialTryTodoContent(int id, int contentId, String contentType, String userName, String contentName, IconBadgeKind iconBadgeKind) {
        this.id = id;
        this.contentId = contentId;
        this.contentType = contentType;
        this.userName = userName;
    }

    public int getId() {
        return id;
    }
}
