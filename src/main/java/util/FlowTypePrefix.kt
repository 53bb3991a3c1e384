package util

/**
 * Sign put before a wallet flow's amount: flow type 1 is income ("+"), 2 is an expense ("-");
 * any other type shows the amount without a sign.
 */
fun flowTypePrefix(flowType: Int): String = when (flowType) {
    1 -> "+"
    2 -> "-"
    else -> ""
}
