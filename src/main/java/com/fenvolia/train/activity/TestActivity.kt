/*
 * Serves as a test screen. initView writes a TripListResponse to MMKV under the key "ss" and logs
 * it after reading it back. updateButton turns a download task's status code into the confirm
 * button's label, and createObserver logs every value posted to countLiveData.
 */
package com.fenvolia.train.activity

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.fenvolia.train.R
import com.fenvolia.train.commonres.base.BaseActivityNew
import com.fenvolia.train.commonres.bean.TripInfoRe
import com.fenvolia.train.commonres.bean.TripListResponse
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.databinding.ActivityTestBinding
import com.tencent.bugly.beta.download.DownloadTask
import kotlinx.coroutines.Job
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TestActivity: BaseActivityNew<BaseViewModel, ActivityTestBinding>() {
    override fun layoutId(): Int = R.layout.activity_test
    var job: Job? = null
    val countLiveData = MutableLiveData<Long>()
    val jobs = HashMap<Int, Job>()

    override fun initView(savedInstanceState: Bundle?) {
        val bean = TripListResponse(mutableListOf(TripInfoRe("123","12")),2021, 10)
        // Encoding and then decoding under the same key "ss" round-trips the bean.
        // decodeParcelable needs TripListResponse to be a Parcelable type.
        mmkv.encode("ss", bean)
        Log.d(TAG, "initView: ${mmkv.decodeParcelable("ss", TripListResponse::class.java)}")
    }

    fun updateButton(task: DownloadTask){
        Log.e(TAG, "updateBtn: ${task.status}")
        // Button label follows the download task status code
        when(task.status) {
            // Statuses 0, 4 and 5 all show "start download". Status 2 shows "pause", 3 shows
            // "resume download" and 1 shows "install". Any other code leaves the current label
            // unchanged.
            0, 4, 5 -> {
                mDatabind.confirm.text = "开始下载"
            }

            2 -> {
                mDatabind.confirm.text = "暂停"
            }

            3 -> {
                mDatabind.confirm.text = "继续下载"
            }
            1 -> {
                mDatabind.confirm.text = "安装"
            }
        }
    }

    private fun getDefaultCode(): String {
        return "111111"
    }

    override fun createObserver() {
        // The observer is bound to this activity's lifecycle, so LiveData delivers values only
        // while the activity is active and drops the observer on destroy.
        countLiveData.observe(this) {
            Log.i(TAG, "createObserver: $it")
        }
    }
}
