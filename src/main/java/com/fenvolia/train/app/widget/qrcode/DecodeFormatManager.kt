/*
 * Fixed sets of ZXing formats, one set per family, for choosing what a decode may read.
 */
package com.fenvolia.train.app.widget.qrcode

import com.google.zxing.BarcodeFormat

/** The code formats a scan may read, in groups. */
object DecodeFormatManager {
    @JvmField
    val QR_CODE_FORMATS: Set<BarcodeFormat> = setOf(BarcodeFormat.QR_CODE)

    @JvmField
    val DATA_MATRIX_FORMATS: Set<BarcodeFormat> = setOf(BarcodeFormat.DATA_MATRIX)

    @JvmField
    val AZTEC_FORMATS: Set<BarcodeFormat> = setOf(BarcodeFormat.AZTEC)

    @JvmField
    val PDF417_FORMATS: Set<BarcodeFormat> = setOf(BarcodeFormat.PDF_417)

    /**
     * The one-dimensional barcodes: nine linear formats, from CODE_39 to CODABAR, grouped as a
     * single set.
     */
    @JvmField
    val ONE_D_FORMATS: Set<BarcodeFormat> = setOf(
        BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.EAN_8,
        BarcodeFormat.EAN_13, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.ITF, BarcodeFormat.CODABAR
    )
}
