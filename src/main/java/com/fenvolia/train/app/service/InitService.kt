/*
 * Runs as an IntentService whose only work for each delivered intent is a debug log line.
 */
package com.fenvolia.train.app.service

import android.app.IntentService
import android.content.Intent
import android.util.Log

class InitService : IntentService("customber") {

  override fun onHandleIntent(intent: Intent?) {
    Log.d("TAG", "onHandleIntent: ")
  }
}
