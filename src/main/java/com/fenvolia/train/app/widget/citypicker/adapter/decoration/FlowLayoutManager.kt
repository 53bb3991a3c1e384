package com.fenvolia.train.app.widget.citypicker.adapter.decoration

/* The program's flow layout manager under the city picker's package. */
typealias FlowLayoutManager = com.fenvolia.train.commonres.widget.FlowLayoutManager
