package com.fenvolia.train.rob.app.ext

import com.sunyuan.calendarlibrary.model.CalendarDay

/** The chosen days as text in the given pattern (for showing). */
fun List<CalendarDay>.toFormattedDates(pattern: String): ArrayList<String> = formatDates(this, pattern)

/** The chosen days as yyyy-MM-dd (as the task request sends them). */
fun List<CalendarDay>.toRequestDates(): ArrayList<String> = formatDates(this)
