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

private fun ProductDto.toDomain(): Product {
    return Product(
        code = code,
        name = name,
        imageUri = Uri.parse(image.original.url),
        requiredMiles = requiredMiles,
        locked = locked,
        tags = tags.mapNotNull { it.toDomain() }
    )
}

private fun MileSummaryDto.toDomain(): MileSummary {
    return MileSummary(
        balance = balance.amount,
        expiringMiles = expiringMiles.map { it.toDomain() }
    )
}

private fun MileSummaryDto.ExpiringMile.toDomain(): MileSummary.ExpiringMile {
    // The string must carry an explicit offset, or parsing throws DateTimeParseException. The
    // calendar day is read in that offset, not converted to the device zone, so a late-evening
    // timestamp keeps its own day.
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

/**
 * pickedUpProduct is optional and stays null when absent; every ranked group is mapped.
 */
private fun MileProductsDto.toDomain(): ProductSummary {
    return ProductSummary(
        pickedUp = pickedUpProduct?.toDomain(),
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
        requiredRank = this.requiredRankDto.toDomain(),
        label = this.label.toDomain(),
        products = this.products.map { it.toDomain() },
        hasMoreProducts = this.hasMoreProducts
    )
}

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
 * A null nextCursor marks the last page as Cursor.End. ISO_DATE_TIME accepts an offset or a
 * bracketed zone ID, but ZonedDateTime.parse throws if both are absent; toLocalDate keeps the day
 * in that zone.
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
 * A null nextCursor maps to Cursor.End, meaning there is no further page to request.
 */
private fun ProductListDto.toDomain(): ProductList {
    return ProductList(
        nextCursor = nextCursor?.let { cursor -> Cursor.Next(cursor) } ?: Cursor.End,
        title = title,
        locked = locked,
        subtitle = subtitle,
        products = products.map { it.toDomain() }
    )
}

private fun ProductDto.TagDto.toDomain(): Product.Tag? {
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
