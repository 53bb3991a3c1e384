// Obfuscated name of FastAdapter's AbstractItem (the base of a list item) as the app extends it.
package w2

typealias a_2<VH> = com.mikepenz.fastadapter.items.AbstractItem<VH>
