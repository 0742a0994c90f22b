/*
 * Keeps choice labels and their checked states in two parallel lists and returns each as a fresh
 * array. Callers must add one checked state per label, in the same order, so that index i matches
 * in both arrays.
 */
package jp.co.lanvonor.fincapp.domain.model;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelection {
    //選択肢のテキストリスト
    private List<String> items = new ArrayList<>();

    // 選択されたか否か
    private List<Boolean> checkedItems = new ArrayList<>();

    public void addItem(String text) {
        items.add(text);
    }

    public void addCheckedId(boolean checkedId) {
        checkedItems.add(checkedId);
    }

    public CharSequence[] getItemArray() {
        return items.toArray(new String[items.size()]);
    }

    public boolean[] getCheckedArray() {
        boolean[] itemArray = new boolean[checkedItems.size()];

        // Unboxes each stored Boolean. The array length equals the number of addCheckedId calls,
        // not the number of labels.
        for(int i=0; i< checkedItems.size(); i++) {
            itemArray[i] = checkedItems.get(i);
        }

        return itemArray;
    }
}
