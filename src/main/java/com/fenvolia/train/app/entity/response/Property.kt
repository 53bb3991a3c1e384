/*
 * Holds a single property whose value may be any type and defaults to a non-null Any object.
 */
package com.fenvolia.train.app.entity.response

data class Property(var propId:String="",var propName:String="", var propType:String="",var propValue:Any?= Any())
