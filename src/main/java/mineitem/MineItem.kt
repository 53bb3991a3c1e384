package mineitem

import com.fenvolia.train.mine.app.MineCardType

/**
 * One cell of the mine tab's grids (MineItemNewAdapter): its icon, its title (clicks dispatch on
 * it), the count badge (train-stop count) and, for the luggage-card cell, whether a card is bound.
 */
data class MineItem(
    val image: Int,
    val title: String,
    var mutiType: MineCardType? = null,
    var num: Int? = null
)
