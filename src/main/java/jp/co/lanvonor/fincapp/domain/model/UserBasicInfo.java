/*
 * Serializable profile summary for a user, built from either FincUserBasicInfo or FincUserPublic
 * and extended by MeInfo. Both constructors fill the same fields and convert the display icon
 * value into an IconBadgeKind. displayName and kind are private and reached through getters.
 * Static helpers turn a job list into name strings, optionally keeping only the jobs marked
 * visible.
 */
package jp.co.lanvonor.fincapp.domain.model;

import co.jp.lanvonor.domain.common.IconBadgeKind;

import com.lanvonor.domain.common.model.FincImage;
import com.lanvonor.domain.common.model.FincJob;
import com.lanvonor.domain.common.model.FincThumbnail;
import com.lanvonor.domain.common.model.FincThumbnailImage;
import com.lanvonor.domain.common.model.FincUserBasicInfo;
import com.lanvonor.domain.common.model.FincUserPublic;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.lanvonor.fincapp.utils.ListFuncUtils;

public class UserBasicInfo implements Serializable{

    public int id;

    public int fincUserId;

    private String displayName;

    public String firstName;

    public String lastName;

    public ArrayList<FincJob> jobs;

    public FincImage image;

    public String introduction;

    private IconBadgeKind kind;

    public int followersCount;

    public int followeesCount;

    public boolean isFollowing;

    public boolean followedByMe;

    public boolean isFincrew;

    public UserBasicInfo(FincUserBasicInfo fincUserBasicInfo) {
        this.id = fincUserBasicInfo.id;
        this.fincUserId = fincUserBasicInfo.fincUserId;
        this.firstName = fincUserBasicInfo.firstName;
        this.lastName = fincUserBasicInfo.lastName;
        this.jobs = fincUserBasicInfo.jobs;
        this.image = fincUserBasicInfo.image;
        this.introduction = fincUserBasicInfo.introduction;
        this.followersCount = fincUserBasicInfo.followersCount;
        this.followeesCount = fincUserBasicInfo.followeesCount;
        this.isFollowing = fincUserBasicInfo.isFollowing;
        this.followedByMe = fincUserBasicInfo.followedByMe;
        this.isFincrew = fincUserBasicInfo.isFincrew;
        this.displayName = fincUserBasicInfo.displayName;
        // The raw displayIcon value is converted once here, so getKind returns the stored
        // IconBadgeKind without converting again.
        this.kind = IconBadgeKind.convertToIconBadge(fincUserBasicInfo.displayIcon);
    }

    public UserBasicInfo(FincUserPublic fincUserPublic) {
        // The public source has no id, so objects built this way always have id 0, and only
        // fincUserId identifies the user.
        this.id = 0;
        this.fincUserId = fincUserPublic.getFincUserId();
        this.firstName = fincUserPublic.getFirstName();
        this.lastName = fincUserPublic.getLastName();
        // Copies the jobs into a new list, or uses an empty list when the source has none. getJobs
        // therefore never gets a null list from this constructor.
        this.jobs = fincUserPublic.getJobs() == null ? new ArrayList<FincJob>() : new ArrayList<>(fincUserPublic.getJobs());
        // Rebuilds the image from the source image's thumbUrl, url and thumbSmallUrl. getImage()
        // is called three times, and a null image throws a NullPointerException.
        this.image = new FincImage(new FincThumbnailImage(new FincThumbnail(fincUserPublic.getImage().thumbUrl), fincUserPublic.getImage().url, new FincThumbnail(fincUserPublic.getImage().thumbSmallUrl)));
        this.introduction = fincUserPublic.getIntroduction();
        this.followersCount = fincUserPublic.getFollowersCount();
        this.followeesCount = fincUserPublic.getFolloweesCount();
        this.isFollowing = fincUserPublic.isFollowedByMe();
        this.followedByMe = fincUserPublic.isFollowedByMe();
        this.isFincrew = fincUserPublic.isFincrew();
        this.displayName = fincUserPublic.getDisplayName();
        this.kind = IconBadgeKind.convertToIconBadge(fincUserPublic.getDisplayIcon());
    }

    public static List<String> getUserJobNameList(List<FincJob> jobs, boolean includeNonVisibleJob) {
        // Example: jobs A (visible) and B (hidden) give [A, B] when includeNonVisibleJob is true
        // and [A] when false. The order follows the input list.
        return includeNonVisibleJob ? getAllJobNameList(jobs) : getVisibleJobNameList(jobs);
    }

    private static List<String> getAllJobNameList(List<FincJob> jobs) {
        List<String> jobNames = new ArrayList<>();
        // A null jobs list throws here. Names are added exactly as given, so a null name ends up
        // in the result.
        for(FincJob job : jobs) {
            jobNames.add(job.name);
        }
        return jobNames;
    }

    public static List<String> getVisibleJobNameList(List<FincJob> jobs) {
        List<String> jobNames = new ArrayList<>();
        for(FincJob job : jobs) {
            if(job.visible) {
                jobNames.add(job.name);
            }
        }
        return jobNames;
    }

    public ArrayList<String> getJobs() {
        // Maps every job to its name through ListFuncUtils, whether or not the job is visible. The
        // cast to ArrayList<String> is unchecked and relies on the list type that map returns.
        return (ArrayList<String>) ListFuncUtils.INSTANCE.map(jobs, new ListFuncUtils.Function1() {
            @Override
            public Object apply(Object input) {
                return ((FincJob) input).name;
            }
        });
    }

    public String getDisplayName() {
        return displayName;
    }

    public IconBadgeKind getKind() {
        return kind;
    }
}
