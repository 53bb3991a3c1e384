// Stand-in for MVPArms' ImageConfig (me.jessyan:arms): what an image load needs at least.
package com.jess.arms.http.imageloader

import android.widget.ImageView

open class ImageConfig {
    var url: String? = null
    var imageView: ImageView? = null
    var placeholder: Int = 0
    var errorPic: Int = 0
}
