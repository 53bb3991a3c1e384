/*
 * Plays the user-selected alert sound, either as a looping ring with repeating vibration or as a
 * one-shot preview, and stops both. The sound is picked from the integer stored under KEY_RING_ID
 * in app preferences. Each start call releases the previous MediaPlayer before creating a new one,
 * so the class holds at most one player at a time. stopRing undoes what startRing set up: it tears
 * down the player, clears isPlaying, restores soundEnabled to true and cancels vibration.
 */
package com.fenvolia.train.app.utils.ble

import android.content.Context
import android.media.MediaPlayer
import com.blankj.utilcode.util.VibrateUtils
import com.fenvolia.train.data.local.AppHelper
import com.fenvolia.traintravel.R

class MediaPlayerUtil(private val context: Context) {
  /**
   * Kept between calls so stopRing and the next start call can release it; it is null after
   * stopRing or when MediaPlayer.create returns null.
   */
  private var mediaPlayer: MediaPlayer? = null
  /**
   * 判断音频是否在播放
   */
  var isPlaying: Boolean = false
    /**
     * Only startRing sets this to true and stopRing sets it back to false; playPreview leaves it
     * unchanged.
     */
    private set
  private var soundEnabled = true
  var ringtoneTitle: String = ""
  fun isSoundEnabled(): Boolean {
    return soundEnabled
  }

  /**
   * 设置是否启用声音
   */
  fun setSoundEnabled(`val`: Boolean) {
    soundEnabled = `val`
  }

  companion object: SingletonHolder<MediaPlayerUtil, Context>(::MediaPlayerUtil)

  /**
   * Start Ring
   */
  fun startRing() {
    val ringId = AppHelper.AppConfig.getInstance().getPreferences().getInt("KEY_RING_ID", 0)
    mediaPlayer?.release()
    /**
     * Ring IDs 0 to 5 map to fixed raw sounds and any other value falls back to didi, so a stored
     * 9 plays the same sound as 1; a missing key reads as 0 and plays dingding.
     */
    mediaPlayer = when (ringId) {
        0 -> {
            MediaPlayer.create(context, R.raw.dingding)
        }
        1 -> {
            MediaPlayer.create(context, R.raw.didi)
        }
        2 -> {
            MediaPlayer.create(context, R.raw.wengweng)
        }
        3 -> {
            MediaPlayer.create(context, R.raw.beep)
        }
        4 -> {
            MediaPlayer.create(context, R.raw.wave)
        }
        5 -> {
            MediaPlayer.create(context, R.raw.alarm)
        }
        else -> {
            MediaPlayer.create(context, R.raw.didi)
        }
    }
    /**
     * Looping keeps the ring going until stopRing is called.
     */
    mediaPlayer?.isLooping = true
    mediaPlayer?.start()
    isPlaying = true
    //按节奏循环震动以提醒用户
    val pattern = longArrayOf(0, 180, 80, 120)
    /**
     * The pattern waits 0 ms, vibrates 180 ms, pauses 80 ms and vibrates 120 ms; repeat index 0
     * restarts it from the beginning until VibrateUtils.cancel runs.
     */
    VibrateUtils.vibrate(pattern, 0)
  }

  fun playPreview() {
    val ringId = AppHelper.AppConfig.getInstance().getPreferences().getInt("KEY_RING_ID", 0)
    mediaPlayer?.release()
    // This uses the same ID mapping as startRing, but the preview plays once, with no looping, no
    // vibration and no change to isPlaying.
    mediaPlayer = when (ringId) {
        0 -> {
            MediaPlayer.create(context, R.raw.dingding)
        }
        1 -> {
            MediaPlayer.create(context, R.raw.didi)
        }
        2 -> {
            MediaPlayer.create(context, R.raw.wengweng)
        }
        3 -> {
            MediaPlayer.create(context, R.raw.beep)
        }
        4 -> {
            MediaPlayer.create(context, R.raw.wave)
        }
        5 -> {
            MediaPlayer.create(context, R.raw.alarm)
        }
        else -> {
            MediaPlayer.create(context, R.raw.didi)
        }
    }
    mediaPlayer?.start()
  }

  /**
   * 停止响铃
   */
  fun stopRing() {
    val mediaPlayer1 = mediaPlayer
    if (mediaPlayer1 != null && mediaPlayer1.isPlaying) {
      mediaPlayer1.stop()
      mediaPlayer1.reset()
      mediaPlayer1.release()
    }
    isPlaying = false
    soundEnabled = true
    mediaPlayer = null
    //停止震动
    VibrateUtils.cancel()
  }
}
