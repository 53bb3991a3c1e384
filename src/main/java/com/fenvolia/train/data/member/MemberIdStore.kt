package com.fenvolia.train.data.member

import com.fenvolia.train.data.local.AppHelper

/**
 * The signed-in member's id, kept in the app helper's store under "member_id" (where the generation's
 * screens read it). setMemberId, saveMemberId and save are one step under the names its callers use.
 */
object MemberIdStore {
    private const val KEY_MEMBER_ID = "member_id"

    @JvmStatic
    fun save(memberId: String?) {
        if (memberId == null) AppHelper.getInstance().storage.remove(KEY_MEMBER_ID)
        else AppHelper.getInstance().storage.putString(KEY_MEMBER_ID, memberId)
    }

    @JvmStatic
    fun setMemberId(memberId: String?) = save(memberId)

    @JvmStatic
    fun saveMemberId(memberId: String?) = save(memberId)
}
