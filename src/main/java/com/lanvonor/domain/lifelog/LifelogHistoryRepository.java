package com.lanvonor.domain.lifelog;

import com.lanvonor.domain.common.Cursor;

import java.time.LocalDate;

import kotlinx.coroutines.flow.Flow;

public interface LifelogHistoryRepository {
    /**
     * Returns a raw Flow, so the element type is not checked at compile time; callers must know
     * what it emits.
     */
    Flow fetch(
            Cursor<LocalDate> cursor
    );
}
