package com.fenvolia.train.app.widget

/*
 * Widgets of the older generation that the program holds in a later form with the same members the
 * older callers use: the older names hand on to them. In layouts, write the program's class names.
 */
typealias CustomLayout = com.fenvolia.train.commonres.widget.view.CustomLayout
typealias SpaceItemDecoration = com.fenvolia.train.ticket.app.widget.SpaceItemDecoration
typealias SpaceItemDecorationLinearVertical = com.fenvolia.train.commonres.utils.SpaceItemDecorationLinearVertical
typealias ExtendPagerIndicator = com.fenvolia.train.time.app.widget.ExtendPagerIndicator
typealias RatingBar = com.fenvolia.train.good.app.widget.RatingBar
