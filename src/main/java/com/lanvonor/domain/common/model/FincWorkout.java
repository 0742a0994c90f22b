/*
 * Holds a training program whose menu is a list of training kinds, each owning its own list of
 * trainings, and edits that menu in place. insertTraining files a training under the kind with the
 * same orderInProgram, or creates a new kind just before the first kind with a larger number. This
 * keeps an ascending menu ascending. removeTrainingProgram and updateTrainingProgram find a kind
 * by its kindString and delegate to it. All three do nothing when the program or its menu is null.
 */
package com.lanvonor.domain.common.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvonor.domain.util.ListFuncUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FincWorkout implements Serializable {

    /**
     * Mutable and possibly null; each editing method checks it before touching the menu.
     */
    @SerializedName("training_program")
    public FincWorkout.FincTrainingProgram trainingProgram;

    public FincWorkout(FincWorkout.FincTrainingProgram trainingProgram) {
        this.trainingProgram = trainingProgram;
    }

    /**
     * Files fincTraining under targetKind by walking the kinds in list order. Each kind's meta and
     * trainings list must be non-null, since both are read here.
     */
    public void insertTraining(final FincTrainingKindMeta targetKind, @NonNull final FincTraining fincTraining) {
        if (trainingProgram == null || trainingProgram.fincTrainingKinds == null) {
            return;
        }

        FincTrainingKind exist = ListFuncUtils.forEachUntil(trainingProgram.fincTrainingKinds, new ListFuncUtils.Executor2<FincTrainingKind>() {
            @Override
            public boolean exec(FincTrainingKind kind) {
                // The same order number means the kind already exists, so the training is appended
                // to its list and the callback returns false to end the walk.
                if (kind.kind.orderInProgram == targetKind.orderInProgram) {
                    kind.trainings.add(fincTraining);
                    return false;
                } else if (kind.kind.orderInProgram > targetKind.orderInProgram) {
                    // The first kind with a larger order is the insertion point, and inserting at
                    // its index puts the new kind just before it. With orders 1 and 3, a target of
                    // 2 goes in at index 1, and a target of 3 joins the second kind.
                    int index = trainingProgram.fincTrainingKinds.indexOf(kind);
                    trainingProgram.insertNewKindTraining(index, targetKind, fincTraining);
                    return false;
                }
                // A smaller order means the callback keeps walking.
                return true;
            }
        });
        // A null result from the helper appends a new kind at the end of the menu.
        if (exist == null) {
            trainingProgram.insertNewKindTraining(targetKind, fincTraining);
        }
    }

    /**
     * Finds a kind whose kindString equals kind and whose list is non-null, then removes the
     * training there. TextUtils.equals lets a null kind match a kind with a null kindString. The
     * callback returns false right after the first match.
     */
    public void removeTrainingProgram(@Nullable final String kind, final int trainingId) {
        if (trainingProgram == null || trainingProgram.fincTrainingKinds == null) {
            return;
        }

        ListFuncUtils.forEachUntil(trainingProgram.fincTrainingKinds, new ListFuncUtils.Executor2<FincWorkout.FincTrainingKind>() {
            @Override
            public boolean exec(FincTrainingKind trainingKind) {
                if (TextUtils.equals(kind, trainingKind.kindString) && trainingKind.trainings != null) {
                    trainingKind.removeTrainingProgram(trainingId);
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Uses the same kind lookup as removeTrainingProgram but replaces the training whose id
     * matches fincTraining.id. If no kind matches, nothing changes.
     */
    public void updateTrainingProgram(@Nullable final String kind, @NonNull final FincTraining fincTraining) {
        if (trainingProgram == null || trainingProgram.fincTrainingKinds == null) {
            return;
        }

        ListFuncUtils.forEachUntil(trainingProgram.fincTrainingKinds, new ListFuncUtils.Executor2<FincWorkout.FincTrainingKind>() {
            @Override
            public boolean exec(FincTrainingKind trainingKind) {
                if (TextUtils.equals(kind, trainingKind.kindString) && trainingKind.trainings != null) {
                    trainingKind.updateTrainingProgram(fincTraining);
                    return false;
                }
                return true;
            }
        });
    }

    /**
     * Wraps the training sent under the training key. As a non-static inner class, it needs an
     * enclosing FincWorkout to be constructed, as do FincTraining, FincTrainingTag,
     * FincTrainingStep and the movie classes.
     */
    public class FincPerformResponse implements Serializable {
        @SerializedName("training")
        public FincWorkout.FincTraining training;

        public FincPerformResponse(FincTraining training) {
            this.training = training;
        }
    }

    /**
     * One group of the menu: the kind's metadata, display name, matching string and trainings. The
     * trainings field is not final because removal swaps in a new list.
     */
    public static class FincTrainingKind implements Serializable {
        @SerializedName("kind")
        public final FincTrainingKindMeta kind;

        @SerializedName("kind_name")
        public final String kindName;

        /**
         * The string that removeTrainingProgram and updateTrainingProgram compare against. Kinds
         * created by insertNewKindTraining take it from the training's kind field.
         */
        @SerializedName("kind_string")
        public final String kindString;

        @SerializedName("trainings")
        public ArrayList<FincTraining> trainings;

        public FincTrainingKind(FincTrainingKindMeta kind, String kindName, String kindString, ArrayList<FincTraining> trainings){
            this.kind = kind;
            this.kindName = kindName;
            this.kindString = kindString;
            this.trainings = trainings;
        }

        /**
         * Keeps each training whose id differs from trainingId, so every entry with that id is
         * dropped, duplicates included. It then stores a fresh ArrayList, so a reference to the
         * old list held elsewhere no longer reflects this kind.
         */
        public void removeTrainingProgram(final int trainingId) {
            List<FincTraining> result = ListFuncUtils.filter(trainings, new ListFuncUtils.Predicate<FincTraining>() {
                @Override
                public boolean test(FincTraining training) {
                    return training.id != trainingId;
                }
            });
            trainings = new ArrayList<>(result);
        }

        /**
         * Replaces the first training with the same id in place. FincTraining does not override
         * equals, so indexOf finds that exact object. It is removed and the new one is added at
         * the same index, keeping its position. With no id match the list is unchanged.
         */
        public void updateTrainingProgram(@NonNull final FincTraining fincTraining) {
            ListFuncUtils.forEachUntil(trainings, new ListFuncUtils.Executor2<FincTraining>() {
                @Override
                public boolean exec(FincWorkout.FincTraining training) {
                    if (training.id == fincTraining.id) {
                        int index = trainings.indexOf(training);
                        trainings.remove(index);
                        trainings.add(index, fincTraining);
                        return false;
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Metadata for a kind. orderInProgram is the number insertTraining matches and positions on,
     * and the dates come straight from JSON.
     */
    public static class FincTrainingKindMeta implements Serializable {
        @SerializedName("id")
        public final int id;

        @SerializedName("name")
        public final String name;

        @SerializedName("kind")
        public final String kind;

        @SerializedName("created_at")
        public final Date createdAt;

        @SerializedName("updated_at")
        public final Date updatedAt;

        @SerializedName("order_in_program")
        public final int orderInProgram;

        public FincTrainingKindMeta(int id, String name, String kind, Date createdAt, Date updatedAt, int orderInProgram){
            this.id = id;
            this.name = name;
            this.kind = kind;
            this.createdAt = createdAt;
            this.updatedAt = updatedAt;
            this.orderInProgram = orderInProgram;
        }
    }

    /**
     * The program itself. Among its fields only title can be reassigned, and fincTrainingKinds,
     * read from training_menu, is the menu list every edit walks.
     */
    public static class FincTrainingProgram implements Serializable {
        @SerializedName("id")
        public final int id;

        @SerializedName("title")
        public String title;

        @SerializedName("place")
        public final String place;

        @SerializedName("description")
        public final String description;

        @SerializedName("image")
        public final FincWorkout.FincTrainingImage image;

        /**
         * Boolean read from the start key.
         */
        @SerializedName("start")
        public final boolean started;

        @SerializedName("program_type")
        public final String programType;

        @SerializedName("training_menu")
        public final ArrayList<FincTrainingKind> fincTrainingKinds;

        /**
         * Parameter order differs from field order: programType comes before place and
         * description.
         */
        public FincTrainingProgram(int id, String title, FincTrainingImage image, boolean started, String programType, String place, String description ,ArrayList<FincTrainingKind> fincTrainingKinds){
            this.id = id;
            this.title = title;
            this.place = place;
            this.description = description;
            this.image = image;
            this.started = started;
            this.programType = programType;
            this.fincTrainingKinds = fincTrainingKinds;
        }

        /**
         * Appends a new kind holding only fincTraining, named after the training's kindName and
         * kind. The menu list must be non-null.
         */
        public void insertNewKindTraining(@NonNull FincTrainingKindMeta meta, @NonNull FincWorkout.FincTraining fincTraining) {
            ArrayList<FincTraining> list = new ArrayList<>();
            list.add(fincTraining);

            fincTrainingKinds.add(new FincTrainingKind(meta, fincTraining.kindName, fincTraining.kind, list));
        }

        /**
         * Works like the other overload but inserts at index, shifting later kinds right. The
         * index must lie between 0 and the list size, or ArrayList throws
         * IndexOutOfBoundsException.
         */
        public void insertNewKindTraining(int index, @NonNull FincTrainingKindMeta meta, @NonNull FincWorkout.FincTraining fincTraining) {
            ArrayList<FincTraining> list = new ArrayList<>();
            list.add(fincTraining);

            fincTrainingKinds.add(index, new FincTrainingKind(meta, fincTraining.kindName, fincTraining.kind, list));
        }
    }

    /**
     * The constructor leaves numberOfTimes and weight at 0 and performed at false, so they are set
     * only from JSON or by direct assignment. The counts and flags stay mutable after creation.
     */
    public class FincTraining implements Serializable {
        @SerializedName("id")
        public final int id;

        @SerializedName("name")
        public String name;

        @SerializedName("description")
        public final String description;

        @SerializedName("image")
        public final FincWorkout.FincTrainingImage image;

        @SerializedName("tags")
        public final ArrayList<FincWorkout.FincTrainingTag> tags;

        @SerializedName("number_of_set")
        public int numberOfSet;

        @SerializedName("performed_set_count")
        public int performedSetCount;

        @SerializedName("number_of_times")
        public int numberOfTimes;

        @SerializedName("seconds")
        public int seconds;

        @SerializedName("weight")
        public int weight;

        @SerializedName("steps")
        public final ArrayList<FincWorkout.FincTrainingStep> steps;

        @SerializedName("movie")
        public final FincTrainingMovieMeta movie;

        @SerializedName("performed")
        public boolean performed;

        @SerializedName("kind")
        public final String kind;

        @SerializedName("kind_name")
        public final String kindName;
        public FincTraining(int id, String name, String description, FincWorkout.FincTrainingImage image, int numberOfSet, int performedSetCount, int seconds, ArrayList<FincWorkout.FincTrainingTag> tags, ArrayList<FincWorkout.FincTrainingStep> steps, FincTrainingMovieMeta movie, String kind, String kindName){
            this.id = id;
            this.name = name;
            this.description = description;
            this.image = image;
            this.tags = tags;
            this.numberOfSet = numberOfSet;
            this.performedSetCount = performedSetCount;
            this.seconds = seconds;
            this.steps = steps;
            this.movie = movie;
            this.kind = kind;
            this.kindName = kindName;
        }

        /**
         * Whole minutes by integer division, dropping the remainder: 90 seconds gives 1 and 59
         * gives 0.
         */
        public int getMinValue() {
            return seconds / 60;
        }
    }

    public class FincTrainingTag implements Serializable {
        @SerializedName("id")
        public final int id;

        @SerializedName("name")
        public final String name;

        @SerializedName("muscle")
        public final String muscle;

        public FincTrainingTag(int id, String name, String muscle) {
            this.id = id;
            this.name = name;
            this.muscle = muscle;
        }
    }

    public class FincTrainingStep implements Serializable {
        @SerializedName("id")
        public final int id;

        @SerializedName("title")
        public final String title;

        @SerializedName("description")
        public final String description;

        @SerializedName("image")
        public final FincThumbnailImage image;

        /**
         * Position of the step as sent in JSON; nothing here sorts by it.
         */
        @SerializedName("position")
        public final int position;

        public FincTrainingStep(int id, String title, String description, FincThumbnailImage image, int position) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.image = image;
            this.position = position;
        }
    }

    /**
     * Adds one nesting level, so the video URL sits at movie.movie.url.
     */
    public class FincTrainingMovieMeta implements Serializable {
        @SerializedName("movie")
        public final FincTrainingMovie movie;

        public FincTrainingMovieMeta(FincTrainingMovie movie) {
            this.movie = movie;
        }
    }

    public class FincTrainingMovie implements Serializable {
        @SerializedName("url")
        public final String url;

        public FincTrainingMovie(String url) {
            this.url = url;
        }
    }

    /**
     * Static, unlike the tag, step and movie classes, so it can be built without a FincWorkout.
     */
    public static class FincTrainingImage implements Serializable {
        @SerializedName("image")
        public final FincThumbnailImage image;

        public FincTrainingImage(FincThumbnailImage image) {
            this.image = image;
        }
    }
}
