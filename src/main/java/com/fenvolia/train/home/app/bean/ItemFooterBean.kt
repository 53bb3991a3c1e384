package com.fenvolia.train.home.app.bean

/**
 * The last row of the home feed (FooterItemBinder draws the footer image of the layout config).
 */
class ItemFooterBean
