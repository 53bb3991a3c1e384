package com.fenvolia.train.rob

import com.fenvolia.train.Harness
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Puts a grab task of the logged-in member on the stand-in server, as its create endpoint keeps one
 * (unpaid, one adult passenger), created [daysAgo] days ago.
 */
fun Harness.serverHasTask(id: String, from: String, to: String, train: String, daysAgo: Int = 0) {
    val member = server.sessions.values.first()
    val created = System.currentTimeMillis() - daysAgo * 86_400_000L
    val price = BigDecimal("553.00")
    server.table("rob_tasks")[id] = linkedMapOf<String, Any?>(
        "scrambleId" to id, "memberId" to member, "state" to "noPay",
        "createTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(created)), "createMillis" to created,
        "departureStation" to from, "arrivalStation" to to,
        "dates" to listOf(SimpleDateFormat("yyyy-MM-dd").format(Date(created + 7 * 86_400_000L))),
        "trains" to listOf(train), "seatTypes" to listOf("O"),
        "passengers" to listOf(mapOf("passengerName" to "张三", "passengerPassportNum" to "110101199001011234",
            "passengerPassportType" to "1", "passengerType" to "1")),
        "contactPhone" to "13800138000", "successRate" to "60", "scrambleLimitType" to "1",
        "ticketPrice" to price, "ticketAmount" to price, "accelerateAmount" to BigDecimal.ZERO, "totalAmount" to price,
    )
}
