package com.fenvolia.train.config.image

/** config.imageloader.ImageLoadConfig under the package some screens import. */
typealias ImageLoadConfig = com.fenvolia.train.config.imageloader.ImageLoadConfig
