// The other obfuscated name of blankj utilcode's ColorUtils as the older generation calls it: i.
package com.blankj.utilcode.util

typealias i_2 = i
