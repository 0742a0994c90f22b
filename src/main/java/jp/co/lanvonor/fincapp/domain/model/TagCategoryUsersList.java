/*
 * Wraps a list of tag categories and keeps, in input order, only the categories whose
 * usersInfoList is non-empty.
 */
package jp.co.lanvonor.fincapp.domain.model;

import com.lanvonor.domain.common.model.FincTagCategoryUser;

import java.util.ArrayList;
import java.util.List;

public class TagCategoryUsersList {
    // クラス分けリスト
    public final List<FincTagCategoryUser> usersList;

    // クラス分けに属するユーザがいるリストのみ
    public TagCategoryUsersList(List<FincTagCategoryUser> categoryUserList) {
        // A null input list throws at the loop. An empty input list gives an empty usersList.
        usersList = new ArrayList<>();
        for (FincTagCategoryUser item : categoryUserList) {
            if(item.usersInfoList.size() == 0) continue;
            usersList.add(item);
        }
    }
}
