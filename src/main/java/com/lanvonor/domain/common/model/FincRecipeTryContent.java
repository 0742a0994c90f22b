/*
 * Extends the shared try content with recipe data: ingredient and step lists, indications,
 * optional servings and advice text. The constructor hands every general field to FincTryContent
 * and keeps only the five recipe fields itself. Step and Ingredient are nested Serializable row
 * types, each carrying a display order and the id of the recipe it belongs to.
 */
package com.lanvonor.domain.common.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanvonor.domain.common.model.newtrial.FincIndication;
import com.lanvonor.domain.common.model.newtrial.FincTryConciergeTag;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FincRecipeTryContent extends FincTryContent {
    @SerializedName("try_recipe_ingredients") public final List<Ingredient> tryRecipeIngredients;
    @SerializedName("try_recipe_steps") public final List<Step> tryRecipeSteps;
    @SerializedName("indications") public final List<FincIndication> indications;
    @SerializedName("servings") @Nullable public final String servings;
    @SerializedName("advice") public final String advice;

    public FincRecipeTryContent(int id,
                                int fincUserId,
                                int tryType,
                                List<FincTryConciergeTag> tryConciergeTags,
                                String title,
                                String subtitle,
                                String summary,
                                String thumbnailKey,
                                FincImageUrl image,
                                FincMovie movie,
                                FincMovie.Thumb movieThumb,
                                Date createdAt,
                                Date updatedAt,
                                boolean isOpen,
                                boolean isFavorite,
                                int likesCount,
                                int commentsCount,
                                int viewsCount,
                                int pointCount,
                                boolean isLiked,
                                boolean isBookmarked,
                                List<Integer> tagIds,
                                Object extra,
                                FincTryContentCard.User user,
                                FincTryContent.Author author,
                                List<Ingredient> tryRecipeIngredients,
                                List<Step> tryRecipeSteps,
                                List<FincIndication> indications,
                                String servings,
                                String shortDescription,
                                String advice,
                                String note,
                                @NonNull String contentCode,
                                @NonNull String contentTitle,
                                @NonNull String contentPath,
                                int sortOrder,
                                boolean isDeleted) {
        // The super call passes title before tryConciergeTags, the reverse of this constructor's
        // own parameter order, and forwards shortDescription and note after author. This sequence
        // must match FincTryContent's constructor.
        super(id, fincUserId, tryType, title, tryConciergeTags, subtitle, summary, thumbnailKey, image, movie, movieThumb, createdAt,
                updatedAt, isOpen, isFavorite, likesCount, commentsCount, viewsCount, pointCount, isLiked, isBookmarked,
                tagIds, extra, user, author, shortDescription, note, contentCode, contentTitle, contentPath, sortOrder, isDeleted);

        // Each list is stored as passed, without copying, so later changes to those lists show
        // through this object.
        this.tryRecipeIngredients = tryRecipeIngredients;
        this.tryRecipeSteps = tryRecipeSteps;
        this.indications = indications;
        this.servings = servings;
        this.advice = advice;
    }
    public static class Step implements Serializable {
        @SerializedName("id") public final int id;
        @SerializedName("try_recipe_id") public final int tryRecipeId;
        /**
         * displayOrder gives each step's position; the list keeps its JSON order and nothing here
         * sorts by this value.
         */
        @SerializedName("display_order") public final int displayOrder;
        @SerializedName("description") public final String description;
        @SerializedName("image") public final FincImageUrl imageUrl;

        /**
         * This constructor is package-private, so code outside this package cannot call it and
         * gets Step objects only through Gson or same-package code.
         */
        Step(int id, int tryRecipeId, int displayOrder, String description, FincImageUrl imageUrl) {
            this.id = id;
            this.tryRecipeId = tryRecipeId;
            this.displayOrder = displayOrder;
            this.description = description;
            this.imageUrl = imageUrl;
        }
    }

    public static class Ingredient implements Serializable {
        @SerializedName("id") public final int id;
        @SerializedName("try_recipe_id") public final int recipeId;
        @SerializedName("display_order") public final int displayOrder;
        @SerializedName("name") public final String name;
        /**
         * The JSON key "quantity" is stored as amount, kept as a string, and "try_recipe_id"
         * becomes recipeId, the same key Step stores as tryRecipeId.
         */
        @SerializedName("quantity") public final String amount;

        public Ingredient(int id, int recipeId, int displayOrder, String name, String amount) {
            this.id = id;
            this.recipeId = recipeId;
            this.displayOrder = displayOrder;
            this.name = name;
            this.amount = amount;
        }
    }
}
