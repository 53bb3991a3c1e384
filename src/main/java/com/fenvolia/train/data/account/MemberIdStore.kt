package com.fenvolia.train.data.account

/** Another name of the member id store. */
typealias MemberIdStore = com.fenvolia.train.data.member.MemberIdStore
