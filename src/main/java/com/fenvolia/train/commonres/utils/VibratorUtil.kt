/*
 * Wraps the system vibrator with one-shot, pattern and cancel calls, using VibrationEffect on API
 * level 26 and up and the older vibrate overloads below that. The vibrator and the alarm-usage
 * audio attributes are built once, when the companion is first used, from the app-wide context.
 */
package com.fenvolia.train.commonres.utils

import android.content.Context
import android.media.AudioAttributes
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import me.hgj.jetpackmvvm.base.appContext

/**
 * description：Vibrator
 */
class VibratorUtil {
    companion object {
        var myVibrator = appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        var attributes =
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM).build()

        /**
         * 震动指定时长
         */
        fun vibrate4OneShot(milliseconds: Long) {
            if (Build.VERSION.SDK_INT >= 26) {
                myVibrator.vibrate(
                    VibrationEffect.createOneShot(
                        milliseconds,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    ),
                    attributes
                )
            } else {
                myVibrator.vibrate(milliseconds, attributes)
            }
        }

        /**
         * 震动复合模式
         */
        fun vibrate4Waveform(pattern: LongArray, repeat: Int) {
            if (Build.VERSION.SDK_INT >= 26) {
                // repeat is the index in pattern to loop back to, or -1 to play once; a looping
                // pattern keeps going until cancel is called.
                myVibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat), attributes)
            } else {
                myVibrator.vibrate(pattern, repeat, attributes)
            }
        }

        /**
         * 停止震动
         */
        fun cancel() {
            myVibrator.cancel()
        }
    }
}
