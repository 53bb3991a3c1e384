/*
 * Pairs a member id with a string flow type; INCOME and EXPEND are the two string codes defined
 * here.
 */
package com.fenvolia.train.commonres.bean

class WalletDetail(var memberId: String, var flowType: String)

const val INCOME = "1"

const val EXPEND = "2"
