package com.fenvolia.train.app.widget.qrcode

import java.nio.ByteBuffer

/**
 * 将ByteBuffer转换为ByteArray，重置到开始位置
 */
private fun ByteBuffer.toByteArray(): ByteArray {
  rewind() // Rewind the buffer to zero
  // After rewind, remaining() equals the limit, so everything up to the limit is copied regardless
  // of earlier reads.
  val data = ByteArray(remaining())
  get(data) // Copy the buffer into a byte array
  return data // Return the byte array
}
