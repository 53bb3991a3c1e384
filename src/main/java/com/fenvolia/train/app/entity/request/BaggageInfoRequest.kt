/*
 * Request carrying one Int baggageId with no default, so callers must supply it.
 */
package com.fenvolia.train.app.entity.request

data class BaggageInfoRequest(var baggageId:Int)
