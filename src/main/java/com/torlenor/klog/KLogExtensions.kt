/*
 * Declares the extensions e, w, i and d on nullable strings, and json on any nullable value, each
 * with a Java-visible name.
 */
package com.torlenor.klog

@JvmName("e")
fun String?.e() {
}

@JvmName("w")
fun String?.w() {
}

@JvmName("i")
fun String?.i() {
}

@JvmName("d")
fun String?.d() {
}

@JvmName("json")
fun Any?.json() {
}
