/*
 * Contract for handing a decoded ZXing Result to a listener.
 */
package com.fenvolia.train.app.widget.qrcode

import com.google.zxing.Result

interface QrCodeCallBack {
  fun onQrCode(result: Result)
}
