package jp.co.lanvonor.fincapp.ui.mileuse.screen.product;

import com.lanvonor.domain.mile.MileProductListUseCase;
import com.lanvonor.domain.mile.MileSummary;
import com.lanvonor.domain.product.Product;
import com.lanvonor.domain.product.ProductList;

import java.util.ArrayList;

import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductListViewData;
import jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop.MileTopViewModelKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public abstract class MileProductListViewModelKt {

    // Accessors that expose the private converters to the view model
    public static final ProductListViewData access$toViewData(ProductList productList) {
        return toViewData(productList);
    }

    public static final MileProductListViewModel.UiState.MileSummaryViewData access$toViewData(MileSummary summary) {
        return toViewData(summary);
    }

    /**
     * The balance becomes plain text with no grouping or unit: a numeric balance of 1500 shows as
     * "1500".
     */
    private static final MileProductListViewModel.UiState.MileSummaryViewData toViewData(MileSummary summary) {
        return new MileProductListViewModel.UiState.MileSummaryViewData(String.valueOf(summary.getBalance()));
    }

    private static final ProductListViewData toViewData(ProductList productList) {
        String title = productList.getTitle();
        String subtitle = productList.getSubtitle();
        Iterable<Product> productItems = productList.getProducts();
        // Presizes the list to the source size when it is a Collection; for any other Iterable it
        // starts at 10.
        ArrayList products = new ArrayList(CollectionsKt.collectionSizeOrDefault(productItems, 10));

        for (Product product : productItems) {
            // Products are converted with the miletop converter, one entry per source item, in
            // source order.
            products.add(MileTopViewModelKt.toViewData(product));
        }

        boolean isLocked = productList.isLocked();
        return new ProductListViewData(products, isLocked, title, subtitle);
    }

    /**
     * Maps the UI category to its domain form: ByRank carries its rank code across, and Pickup
     * maps to the shared singleton.
     */
    static final MileProductListUseCase.ProductCategory toDomain(MileProductListViewModel.UiState.ProductCategory category) {
        if (category instanceof MileProductListViewModel.UiState.ProductCategory.ByRank) {
            return new MileProductListUseCase.ProductCategory.ByRank(((MileProductListViewModel.UiState.ProductCategory.ByRank) category).getRankCode());
        } else if (category instanceof MileProductListViewModel.UiState.ProductCategory.Pickup) {
            return MileProductListUseCase.ProductCategory.Pickup.INSTANCE;
        } else {
            // Reached only by a category that is neither ByRank nor Pickup; a new category type
            // needs its own branch here.
            throw new NoWhenBranchMatchedException();
        }
    }

}
