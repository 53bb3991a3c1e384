/*
 * Carries one URL string, which cannot be reassigned after construction.
 */
package com.fenvolia.train.app.entity.request

data class JudgeRequest(val url: String)
