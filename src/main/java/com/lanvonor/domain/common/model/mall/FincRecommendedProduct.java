/*
 * Describes a recommended product read from JSON: id, title, link, prices, discount, locale codes
 * and an image in three sizes. All fields are final and set once by the constructor. Prices and
 * discount are plain ints, and nothing here computes a relation between them. The nested Image
 * holds original, small and medium Url entries, and each of these can report its height-to-width
 * ratio.
 */
package com.lanvonor.domain.common.model.mall;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.math.RoundingMode;

@SuppressWarnings({"WeakerAccess", "unused"})
public class FincRecommendedProduct {
    @SerializedName("id")
    private final int id;

    @SerializedName("image")
    private final Image image;

    @SerializedName("title")
    @NonNull
    private final String title;

    @SerializedName("url")
    @NonNull
    private final String url;

    // Base price, price and discount are stored as given, and nothing here checks that they agree.
    @SerializedName("base_price")
    private final int basePrice;

    @SerializedName("price")
    private final int price;

    @SerializedName("discount")
    private final int discount;

    // The discount symbol is the only string field marked as allowed to be null.
    @SerializedName("discount_symbol")
    @Nullable
    private final String discountSymbol;

    @SerializedName("language")
    @NonNull
    private final String language;
    @SerializedName("country")
    @NonNull
    private final String country;

    public FincRecommendedProduct(int id, Image image, @NonNull String title, @NonNull String url, int basePrice,
            int price, int discount, @Nullable String discountSymbol, @NonNull String language,
            @NonNull String country) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.url = url;
        this.basePrice = basePrice;
        this.price = price;
        this.discount = discount;
        this.discountSymbol = discountSymbol;
        this.language = language;
        this.country = country;
    }

    public int getBasePrice() {
        return basePrice;
    }

    /**
     * 　国コード
     *
     * @return String 国コード
     */
    public @NonNull
    String getCountry() {
        return country;
    }

    public int getDiscount() {
        return discount;
    }

    @Nullable
    public String getDiscountSymbol() {
        return discountSymbol;
    }

    public int getId() {
        return id;
    }

    public Image getImage() {
        return image;
    }

    public @NonNull
    String getLanguage() {
        return language;
    }

    public int getPrice() {
        return price;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    // Groups the three sizes of one product image, and each size is read directly through its
    // public field.
    public static class Image {
        @SerializedName("original")
        public final Url original;
        @SerializedName("small")
        public final Url small;
        @SerializedName("medium")
        public final Url medium;

        public Image(Url original, Url small, Url medium) {
            this.original = original;
            this.small = small;
            this.medium = medium;
        }

        public static class Url {
            @SerializedName("url")
            public final String url;

            @SerializedName("width")
            public final int width;

            @SerializedName("height")
            public final int height;

            /**
             * This constructor is package-private, so code outside this package cannot build a Url
             * directly.
             */
            Url(String url, int width, int height) {
                this.url = url;
                this.width = width;
                this.height = height;
            }

            /**
             * Divides height by width to three decimals, rounding toward positive infinity: width
             * 1920 and height 1080 give 0.5625, which is returned as 0.563.
             */
            public double getAspectRatio() {
                // A zero width returns 0, because BigDecimal division by zero would throw an
                // ArithmeticException.
                if (width != 0) {
                    return new BigDecimal(height).divide(new BigDecimal(width), 3, RoundingMode.CEILING).
                            doubleValue();
                } else {
                    return 0;
                }
            }
        }
    }
}
