// Obfuscated name of Lottie's LottieComposition (a parsed animation) as the app names it.
package com.airbnb.lottie

typealias f_2 = LottieComposition
