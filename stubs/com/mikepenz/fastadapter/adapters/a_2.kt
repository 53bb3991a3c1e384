// Obfuscated name of FastAdapter's ItemAdapter as the app makes it.
package com.mikepenz.fastadapter.adapters

typealias a_2<Item> = ItemAdapter<Item>
