/*
 * Pairs one NewCity with a list of NewCity station entries.
 */
package com.fenvolia.train.app.entity.ticket

import com.fenvolia.train.app.widget.citypicker.model.NewCity

data class SearchStaionResponse(
        val city: NewCity,
        val stations: List<NewCity>
)
