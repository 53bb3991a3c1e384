/*
 * Row-type codes that RobRecommendBean uses to choose its list item layout.
 */
@file:JvmName("RobRecommendBeanKt")

package com.fenvolia.train.app.entity

const val TYPE_ROB_RECOMMEND_TITLE = 0
const val TYPE_ROB_RECOMMEND_TRAIN = 1
const val TYPE_ROB_RECOMMEND_SEAT = 2
