package com.fenvolia.train.app.entity

/**
 * Order kinds as the order endpoints take them in their path (the same keys as the cashier's).
 */
enum class OrderType(val value: String, val desc: String) {
    TRAIN("2", "火车票")
}
