package com.lanvonor.data.mile

import android.net.Uri
import com.lanvonor.data.rank.dto.RankDto
import com.lanvonor.domain.common.Cursor
import com.lanvonor.domain.mile.MileMonthlyHistory
import com.lanvonor.domain.mile.MileSummary
import com.lanvonor.domain.product.Product
import com.lanvonor.domain.product.ProductList
import com.lanvonor.domain.product.ProductSummary
import com.lanvonor.domain.rank.Rank
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import com.lanvonor.data.service.FincMissionApiWithFlowService
import com.lanvonor.domain.mile.MileUseRepository
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Tags whose type is not recognised come back as null and are dropped by mapNotNull, so a product
 * whose tags all have unknown types ends up with an empty tag list.
 */
private fun ProductDto.toDomain(): Product {
    return Product(
        code = code,
        name = name,
        imageUri = Uri.parse(image.original.url),
        requiredMiles = requiredMiles,
        isLocked = locked,
        tags = tags.mapNotNull { it.toDomain() }
    )
}

private fun MileSummaryDto.toDomain(): MileSummary {
    return MileSummary(
        balance = balance.amount,
        expiringMiles = expiringMiles.map { it.toDomain() }
    )
}

/**
 * The string must be an ISO date-time with an offset; the calendar day is taken in that offset,
 * not converted to the device zone, so a late-evening time keeps its own day. A string without an
 * offset throws DateTimeParseException, which is not caught here.
 */
private fun MileSummaryDto.ExpiringMile.toDomain(): MileSummary.ExpiringMile {
    val parsedDate = OffsetDateTime.parse(date)
    return MileSummary.ExpiringMile(
        expiringDate = LocalDate.of(
            parsedDate.year,
            parsedDate.monthValue,
            parsedDate.dayOfMonth
        ),
        amount = amount
    )
}

private fun MileProductsDto.toDomain(): ProductSummary {
    return ProductSummary(
        pickedUpProduct = pickedUpProduct?.toDomain(),
        productsByRequiredRank = productsByRequiredRank.map { it.toDomain() }
    )
}

private fun MileProductsDto.PickedUpProduct.toDomain(): ProductSummary.PickedUpProduct {
    return ProductSummary.PickedUpProduct(
        title = this.title,
        product = this.product.toDomain(),
        hasMoreProducts = this.hasMoreProducts
    )
}

private fun MileProductsDto.ProductByRequiredRank.toDomain(): ProductSummary.ProductByRequiredRank {
    return ProductSummary.ProductByRequiredRank(
        rank = this.requiredRankDto.toDomain(),
        label = this.label.toDomain(),
        products = this.products.map { it.toDomain() },
        hasMoreProducts = this.hasMoreProducts
    )
}

/**
 * Only the original variant of the icon image is used, copying its url, width and height into the
 * domain image.
 */
private fun RankDto.toDomain(): Rank {
    return Rank(
        code = Rank.Code(code),
        displayName = displayName,
        iconImage = Rank.Image(
            url = iconImage.original.url,
            width = iconImage.original.width,
            height = iconImage.original.height
        ),
        colorCode = colorCode,
        isHighestRank = isHighestRank
    )
}

private fun MileProductsDto.ProductByRequiredRank.Label.toDomain(): ProductSummary.ProductByRequiredRank.Label {
    return ProductSummary.ProductByRequiredRank.Label(
        text = text,
        textColorCode = textColorCode,
        backgroundColorCode = backgroundColorCode
    )
}

/**
 * A null next cursor marks the last page as Cursor.End; any other value is wrapped in Cursor.Next
 * for the following request. Event times are parsed with ISO_DATE_TIME and cut down to their date
 * in the zone the string carries, dropping the time of day.
 */
private fun MileHistoryDto.toDomain(): MileMonthlyHistory {
    return MileMonthlyHistory(
        nextCursor = nextCursor?.let { cursor -> Cursor.Next(cursor) } ?: Cursor.End,
        historyList = this.data.map { item ->
            MileMonthlyHistory.Item(
                eventAt = ZonedDateTime.parse(item.eventAt, DateTimeFormatter.ISO_DATE_TIME)
                    .toLocalDate(),
                amount = item.amount,
                name = item.title
            )
        }
    )
}

/**
 * Paging follows the history mapping: a null next cursor becomes Cursor.End, so callers know there
 * is no further page.
 */
private fun ProductListDto.toDomain(): ProductList {
    return ProductList(
        nextCursor = nextCursor?.let { cursor -> Cursor.Next(cursor) } ?: Cursor.End,
        title = title,
        isLocked = locked,
        subtitle = subtitle,
        products = products.map { it.toDomain() }
    )
}

private fun ProductDto.TagDto.toDomain(): Product.Tag? {
    // The else branch returns null from the whole function, so any type other than normal or
    // limited yields no tag at all rather than a default type.
    val tagType = when (type) {
        "normal" -> Product.Tag.Type.NORMAL
        "limited" -> Product.Tag.Type.LIMITED
        else -> return null
    }
    return Product.Tag(
        text = text,
        type = tagType
    )
}

/**
 * Calls run through Retrofit's enqueue, so the callbacks are plain functions and must use the
 * non-suspending trySend to reach the flow's channel.
 */
class MileUseRepositoryImpl(
    private val service: FincMissionApiWithFlowService,
) : MileUseRepository {

    override fun fetchMileSummary(): Flow<Result<MileSummary>> {
        return callbackFlow {
            val call = service.getMileSummary()
            call.enqueue(object : Callback<MileSummaryDto> {
                override fun onResponse(call: Call<MileSummaryDto>, response: Response<MileSummaryDto>) {
                    // body() is null for non-2xx responses and empty bodies, and also hands back
                    // the mapped summary after sending it, so the null check is true only when
                    // there was nothing to map; HTTP errors therefore arrive as Parse error,
                    // without the error body.
                    if (response.body()?.toDomain()?.also { trySend(Result.success(it)) } == null) {
                        trySend(Result.failure(RuntimeException("Parse error.")))
                    }
                }

                override fun onFailure(call: Call<MileSummaryDto>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })
            // Nothing closes the flow after its one send, so it stays open until the collector
            // stops; awaitClose then cancels the call, which stops a request that is still
            // running.
            awaitClose { call.cancel() }
        }
    }

    override fun fetchMileProducts(): Flow<Result<ProductSummary>> {
        return callbackFlow {
            val call = service.getMileProducts()
            call.enqueue(object : Callback<MileProductsDto> {
                override fun onResponse(call: Call<MileProductsDto>, response: Response<MileProductsDto>) {
                    // These log lines go through a fixed Timber tag; with no Timber tree planted
                    // they produce no output.
                    Timber.tag("mile_top_bug").d("response: $response")
                    response.body()
                        ?.toDomain()
                        ?.also {
                            Timber.tag("mile_top_bug").d("domain: $it")
                            trySend(Result.success(it))
                        }
                        ?: run {
                            Timber.tag("mile_top_bug").e("domain: Parse error.")
                            trySend(Result.failure(RuntimeException("Parse error.")))
                        }
                }

                override fun onFailure(call: Call<MileProductsDto>, t: Throwable) {
                    Timber.tag("mile_top_bug").e(t, "onFailure()")
                    trySend(Result.failure(t))
                }
            })
            awaitClose { call.cancel() }
        }
    }

    override fun fetchMileHistory(cursor: Cursor<String>): Flow<Result<MileMonthlyHistory>> {
        // The cursor is read when the method is called, not when the flow is collected, so
        // collecting the same flow again repeats the same page request.
        val cursorQuery = cursor.getCursor()
        return callbackFlow {
            val call = service.getMileHistories(cursorQuery)
            call.enqueue(object : Callback<MileHistoryDto> {
                override fun onResponse(call: Call<MileHistoryDto>, response: Response<MileHistoryDto>) {
                    // apply returns the mapped history itself, so the run branch below runs only
                    // when there is no body to map.
                    response.body()?.toDomain()?.apply {
                        trySend(Result.success(this))
                    } ?: run {
                        trySend(Result.failure(RuntimeException("Parse error.")))
                    }
                }

                override fun onFailure(call: Call<MileHistoryDto>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })
            awaitClose { call.cancel() }
        }
    }

    override fun fetchProductListByRank(cursor: Cursor<String>, rankCode: Rank.Code): Flow<Result<ProductList>> {
        val cursorQuery = cursor.getCursor()
        return callbackFlow {
            // The rank code's string and the cursor value are passed together, so paging stays
            // within one rank's product list.
            val call = service.getProductsByRankCode(rankCode.string, cursorQuery)
            call.enqueue(object : Callback<ProductListDto> {
                override fun onResponse(call: Call<ProductListDto>, response: Response<ProductListDto>) {
                    response.body()?.toDomain()?.apply {
                        trySend(Result.success(this))
                    } ?: run {
                        trySend(Result.failure(RuntimeException("Parse error.")))
                    }
                }

                override fun onFailure(call: Call<ProductListDto>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })
            awaitClose { call.cancel() }
        }
    }

    override fun fetchProductListPickup(cursor: Cursor<String>): Flow<Result<ProductList>> {
        val cursorQuery = cursor.getCursor()
        return callbackFlow {
            // Same single-response pattern as the rank list, without a rank filter; a missing body
            // maps to Parse error.
            val call = service.getProductsPickup(cursorQuery)
            call.enqueue(object : Callback<ProductListDto> {
                override fun onResponse(call: Call<ProductListDto>, response: Response<ProductListDto>) {
                    response.body()?.toDomain()?.apply {
                        trySend(Result.success(this))
                    } ?: run {
                        trySend(Result.failure(RuntimeException("Parse error.")))
                    }
                }

                override fun onFailure(call: Call<ProductListDto>, t: Throwable) {
                    trySend(Result.failure(t))
                }
            })
            awaitClose { call.cancel() }
        }
    }
}
