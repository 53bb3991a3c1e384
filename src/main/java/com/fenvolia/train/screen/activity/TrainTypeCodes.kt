/*
 * String codes for the departure and arrival train types.
 */
package com.fenvolia.train.screen.activity

object TrainTypeCodes{
    /**
     * 列车类型：出发
     */
    const val departCode = "D"

    /**
     * 列车类型：到达
     */
    const val arriveCode = "A"
}
