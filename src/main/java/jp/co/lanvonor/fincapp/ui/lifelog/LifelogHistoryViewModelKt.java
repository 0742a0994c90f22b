/*
 * Maps the domain meal history into the view data used by the lifelog history screen. The group
 * mapper keeps the group's eat date and converts each MealHistory in it, in order, with the item
 * mapper. The public access$ method is the only way in from outside this class.
 */
package jp.co.lanvonor.fincapp.ui.lifelog;

import co.jp.lanvonor.domain.lifelog.history.MealHistory;
import co.jp.lanvonor.domain.lifelog.history.MealHistoryGroup;

import java.time.LocalDate;
import java.util.ArrayList;

import jp.co.lanvonor.fincapp.ui.lifelog.data.HistoryItem;
import jp.co.lanvonor.fincapp.ui.lifelog.data.HistoryItemGroup;

import kotlin.collections.CollectionsKt;

public abstract class LifelogHistoryViewModelKt {

    // Accessor for the private group mapper below
    public static final HistoryItemGroup.Meal access$toViewData(MealHistoryGroup group) {
        return toViewData(group);
    }
    
    @org.jetbrains.annotations.NotNull()
    private static final HistoryItemGroup.Meal toViewData(@org.jetbrains.annotations.NotNull()
    MealHistoryGroup group) {
        LocalDate eatDate = group.getEatDate();
        Iterable<MealHistory> items = group.getItems();
        // collectionSizeOrDefault returns the real size when items is a Collection and 10
        // otherwise. It only sets the initial capacity, so the list ends up with exactly one entry
        // per history. An empty group gives an empty list.
        ArrayList<HistoryItem.Meal> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (MealHistory history : items) {
            list.add(toViewData(history));
        }
        return new HistoryItemGroup.Meal(eatDate, list);
    }
    
    @org.jetbrains.annotations.NotNull()
    private static final HistoryItem.Meal toViewData(@org.jetbrains.annotations.NotNull()
    MealHistory history) {
        // The id wrapper is unwrapped to its raw value. All other fields are passed across one to
        // one, in the order the Meal constructor takes them.
        return new HistoryItem.Meal(history.getId().getValue(), history.getMealType(),
                history.getTime(), history.getKcal(), history.getImageUri(),
                history.getHasMultipleImages(), history.isSkipped());
    }
}
