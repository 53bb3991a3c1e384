// The other obfuscated name of blankj utilcode's CollectionUtils as the older generation calls it: h.
package com.blankj.utilcode.util

typealias h_2 = h
