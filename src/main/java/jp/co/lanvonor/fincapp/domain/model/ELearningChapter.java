package jp.co.lanvonor.fincapp.domain.model;

import com.lanvonor.domain.common.model.FincELearningChapter;
import com.lanvonor.domain.common.model.FincELearningPage;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One chapter of an e-learning course as the chapter list shows it; isRead changes once the
 * user opens the chapter.
 */
public class ELearningChapter implements Serializable {
    public final int id;
    public final String name;
    public final ArrayList<FincELearningPage> pages;
    public boolean isRead;

    public ELearningChapter(FincELearningChapter chapter) {
        this.id = chapter.id;
        this.name = chapter.name;
        this.pages = chapter.pages;
        this.isRead = chapter.isRead;
    }
}
