/*
 * Empty class with no properties, constructor arguments or methods.
 */
package com.fenvolia.train.app.entity.response

class BaggageUpdateResponse
