/*
 * Holds two day spans and derives selection limits from them, treating a missing span as 30.
 */
package com.fenvolia.train.commonres.bean

data class DateIntervalResponse(
  var numOfAppointmentDaysSpan: Int? = null,
  var numOfPreSaleDaysSpan: Int? = null,
  var title: String? = null,
  var isChange: Boolean = false
) {

  /**
   * When isChange, only the pre-sale span counts; otherwise both add, e.g. null and 15 give 30 +
   * 15 = 45.
   */
  fun maxSelected(): Int {
    return if (isChange) {
      this.numOfPreSaleDaysSpan ?: 30
    } else {
      (this.numOfAppointmentDaysSpan ?: 30) + (this.numOfPreSaleDaysSpan ?: 30)
    }
  }

  fun defNumOfAppointmentDaysSpan(): Int{
    return this.numOfAppointmentDaysSpan ?: 30
  }

  fun defNumOfPreSaleDaysSpan(): Int{
    return this.numOfPreSaleDaysSpan ?: 30
  }
}
