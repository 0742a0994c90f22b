/*
 * List operations implemented by the detail fragment, which passes each call on to its list
 * adapter.
 */
package jp.co.lanvonor.fincapp.ui.timelinefeed;

import java.util.List;

import jp.co.lanvonor.fincapp.domain.model.common.Comment;

interface TimelineFeedDetailViewUpdateListener {

    void addAll(int position, List items);

    void addAll(List items);

    void addItem(Comment comment);

    void removeItem();

    void updateItem(Comment comment);
}
