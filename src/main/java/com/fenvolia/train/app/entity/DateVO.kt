package com.fenvolia.train.app.entity

/** The date a date sheet hands back (the day, its "yyyy-MM-dd" text and its display form): the calendar's bean. */
typealias DateVO = com.sunyuan.calendarlibrary.model.DateVO
