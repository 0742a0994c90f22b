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
    public static final HistoryItemGroup.Meal access$toViewData(MealHistoryGroup $this$toViewData) {
        return toViewData($this$toViewData);
    }
    
    @org.jetbrains.annotations.NotNull()
    private static final HistoryItemGroup.Meal toViewData(@org.jetbrains.annotations.NotNull()
    MealHistoryGroup $this$toViewData) {
        LocalDate eatDate = $this$toViewData.getEatDate();
        Iterable<MealHistory> items = $this$toViewData.getItems();
        // Capacity is the item count when items is a Collection and 10 otherwise. For example, 3
        // meals give a capacity of 3. It is only a sizing hint.
        ArrayList<HistoryItem.Meal> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (MealHistory history : items) {
            list.add(toViewData(history));
        }
        // Meals keep the order in which the group returns them.
        return new HistoryItemGroup.Meal(eatDate, list);
    }
    
    @org.jetbrains.annotations.NotNull()
    private static final HistoryItem.Meal toViewData(@org.jetbrains.annotations.NotNull()
    MealHistory $this$toViewData) {
        // The id is unwrapped to its raw value. The other meal fields are passed through
        // unchanged, in constructor order.
        return new HistoryItem.Meal($this$toViewData.getId().getValue(), $this$toViewData.getMealType(),
                $this$toViewData.getTime(), $this$toViewData.getKcal(), $this$toViewData.getImageUri(),
                $this$toViewData.getHasMultipleImages(), $this$toViewData.isSkipped());
    }
}
