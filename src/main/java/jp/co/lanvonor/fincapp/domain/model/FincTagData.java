package jp.co.lanvonor.fincapp.domain.model;

import com.lanvonor.domain.common.model.FincrewTags;

/**
 * A profile tag offered in the profile editor's picker, with whether the user has it ticked.
 */
public class FincTagData {
    public final int id;
    public final String name;
    public boolean isChecked;

    public FincTagData(FincrewTags.Tag tag) {
        this.id = tag.id;
        this.name = tag.name;
    }
}
