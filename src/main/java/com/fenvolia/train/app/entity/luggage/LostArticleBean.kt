/*
 * Holds one lost-article record with a single string field, test.
 */
package com.fenvolia.train.app.entity.luggage

data class LostArticleBean(
    var test: String
)
