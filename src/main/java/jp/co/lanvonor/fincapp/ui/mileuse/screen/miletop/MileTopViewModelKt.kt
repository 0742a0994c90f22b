/*
 * Mapping extensions that turn domain objects into the MileTopViewModel UI-state and view-data
 * types that the collectors write into _uiState. Each public entry point hands off to private
 * mappers for its nested types. A ProductSummary, for example, fans out through its picked-up
 * product, each rank group, and each product and tag. The functions keep no state and only build
 * new objects.
 */
@file:JvmName("MileTopViewModelKt")

package jp.co.lanvonor.fincapp.ui.mileuse.screen.miletop

import android.net.Uri

import androidx.compose.ui.graphics.Color

import com.lanvonor.domain.mile.MileSummary
import com.lanvonor.domain.mile.NavigationItem
import com.lanvonor.domain.product.Product
import com.lanvonor.domain.product.ProductSummary
import com.lanvonor.domain.rank.Rank

import jp.co.lanvonor.fincapp.ui.mileuse.part.ProductViewData

/**
 * Items whose mapping returns null are dropped before counting, so the layout follows the
 * surviving count. For example, three items with one dropped give DoubleBanner. Three mapped items
 * give a BannerState.Error instead of throwing.
 */
fun List<NavigationItem>.toViewData(): MileTopViewModel.UiState.BannerState {
  val list = mapNotNull(NavigationItem::toViewData)
  return when (list.size) {
    0 -> MileTopViewModel.UiState.BannerState.Success(MileTopViewModel.UiState.BannerContainerData.NoBanner)
    1 -> MileTopViewModel.UiState.BannerState.Success(
      MileTopViewModel.UiState.BannerContainerData.SingleBanner(list[0])
    )
    2 -> MileTopViewModel.UiState.BannerState.Success(
      MileTopViewModel.UiState.BannerContainerData.DoubleBanner(
        list[0],
        list[1]
      )
    )
    else -> MileTopViewModel.UiState.BannerState.Error(IllegalStateException("Unexpected item size: ${list.size}. Expected one of [0, 1, 2]."))
  }
}

/**
 * A null from Uri.parse is the only case that makes the mapNotNull above drop the item.
 */
private fun NavigationItem.toViewData(): MileTopViewModel.UiState.BannerData? =
  Uri.parse(uri)?.let { MileTopViewModel.UiState.BannerData.FromUri(it, action, badge) }

/**
 * ownedMile copies balance directly, and map keeps the expiring entries in their domain order.
 */
fun MileSummary.toViewData(): MileTopViewModel.UiState.MileSummaryViewData =
  MileTopViewModel.UiState.MileSummaryViewData(
    ownedMile = balance,
    expiringMiles = expiringMiles.map(MileSummary.ExpiringMile::toViewData)
  )

private fun MileSummary.ExpiringMile.toViewData(): MileTopViewModel.UiState.MileSummaryViewData.ExpiringMile =
  MileTopViewModel.UiState.MileSummaryViewData.ExpiringMile(
    mile = amount,
    date = expiringDate
  )

/**
 * pickedUpProduct is optional, so pickedupProduct stays null when it is absent, while the rank
 * groups keep their domain order.
 */
fun ProductSummary.toViewData(): MileTopViewModel.UiState.ProductSummaryViewData {
  val recentlyViewed = pickedUpProduct?.toViewData()
  val requiredRanks = productsByRequiredRank.map { it.toViewData() }
  return MileTopViewModel.UiState.ProductSummaryViewData(
    pickedupProduct = recentlyViewed,
    productsPerRank = requiredRanks
  )
}

private fun ProductSummary.PickedUpProduct.toViewData() =
  MileTopViewModel.UiState.ProductSummaryViewData.PickedUpProductViewData(
    title,
    product.toViewData(),
    hasMoreProducts
  )

/**
 * Each local val shadows a receiver property with the same name. The right-hand side still reads
 * the property, because a local is not in scope in its own initializer.
 */
private fun ProductSummary.ProductByRequiredRank.toViewData(): MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank {
  val rank = rank.toViewData()
  val label = label.toViewData()
  val products = products.map { it.toViewData() }
  return MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank(
    rank,
    label,
    products,
    hasMoreProducts
  )
}

private fun ProductSummary.ProductByRequiredRank.Label.toViewData() =
  MileTopViewModel.UiState.ProductSummaryViewData.ProductsPerRank.Label(
    text,
    textColorCode,
    backgroundColorCode
  )

/**
 * Color.parseColor throws IllegalArgumentException for a colorCode it can't parse, and that
 * propagates to the caller. A code such as "#FF0000" becomes opaque red.
 */
fun Rank.toViewData(): MileTopViewModel.UiState.RankViewData =
  MileTopViewModel.UiState.RankViewData(
    name = displayName,
    code = code.string,
    color = Color(android.graphics.Color.parseColor(colorCode)),
    image = Uri.parse(iconImage.url)
  )

fun Product.toViewData() =
  ProductViewData(
    code = code,
    name = name,
    image = imageUri,
    isLocked = isLocked,
    requiredMiles = requiredMiles,
    tags = tags.map { it.toViewData() }
  )

/**
 * Because this when is an expression with no else, it must cover every Tag.Type, so any added type
 * has to be mapped here before it compiles.
 */
private fun Product.Tag.toViewData() = when (type) {
  Product.Tag.Type.NORMAL -> ProductViewData.TagViewData.Normal(text)
  Product.Tag.Type.LIMITED -> ProductViewData.TagViewData.Limited(text)
}
