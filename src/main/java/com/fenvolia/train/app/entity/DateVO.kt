package com.fenvolia.train.app.entity

import java.util.Date

/**
 * The date a date sheet hands back: the day itself, its text as "yyyy-MM-dd" and its display form.
 */
class DateVO {
    var startDate: Date = Date()
    var startDateString: String = ""
    var startDateFormat: String = ""
}
