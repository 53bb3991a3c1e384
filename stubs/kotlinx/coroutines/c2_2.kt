// Obfuscated name of kotlinx.coroutines' Job as the app names it.
package kotlinx.coroutines

typealias c2_2 = Job
