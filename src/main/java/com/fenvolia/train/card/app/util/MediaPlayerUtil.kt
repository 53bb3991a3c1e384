/*
 * Plays a ringtone asset chosen by the integer stored under "key_ble_ring" in mmkv, and can also
 * start a vibration pattern. One instance is shared through SingletonHolder, and it keeps at most
 * one MediaPlayer at a time.
 */
package com.fenvolia.train.card.app.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import com.fenvolia.train.commonres.ext.mmkv
import com.fenvolia.train.commonres.utils.VibratorUtil

class MediaPlayerUtil(private val context: Context) {
    companion object : SingletonHolder<MediaPlayerUtil, Context>(::MediaPlayerUtil)

    private var player: MediaPlayer? = null
    fun play(looping: Boolean = true, vibrate: Boolean = true) {
        val assetManager = context.assets
        val currentValue = mmkv.decodeInt("key_ble_ring", 0)
        // Stored values 1 to 5 each pick a named asset; 0, the default when nothing is stored, and
        // any other value fall back to dingding.wav.
        val afd: AssetFileDescriptor = when (currentValue) {
            1 -> assetManager.openFd("didi.wav")
            2 -> assetManager.openFd("wengweng.wav")
            3 -> assetManager.openFd("beep.wav")
            4 -> assetManager.openFd("wave.wav")
            5 -> assetManager.openFd("alarm.wav")
            else -> assetManager.openFd("dingding.wav")
        }
        // Any earlier player is released first, so calling play again replaces the sound rather
        // than layering a second one.
        player?.release()
        player = MediaPlayer()
        player?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        player?.prepareAsync()
        player?.isLooping = looping
        // Playback waits for the async prepare to finish, and vibration starts together with the
        // sound.
        player?.setOnPreparedListener {
            if (player?.isPlaying == false) {
                player?.start()
                if (vibrate) {
                    VibratorUtil.vibrate4Waveform(longArrayOf(0, 180, 80, 120), 0)
                }
            }
        }
    }

    fun stop() {
        // Only acts while the player is playing; otherwise the player and the vibration are left
        // as they are.
        if (player?.isPlaying == true) {
            player?.stop()
            player?.reset()
            player?.release()
            player = null
            VibratorUtil.cancel()
        }
    }
}
