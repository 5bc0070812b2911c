package com.jalrarix.rent.repository

// Adds the encryption flag and drops entries with empty values
fun encryptMapOf(vararg pairs: Pair<String, String>): Map<String, String> {
    // The flag goes in first, so a caller pair with the key "needEncryption" replaces it, and with
    // duplicate keys the last pair wins.
    val map= hashMapOf<String, String>("needEncryption" to "1")
    map.putAll(pairs)
    // Empty values are dropped: ("a" to "", "b" to "2") gives {needEncryption=1, b=2}.
    return map.filterValues { it.isNotEmpty() }
}
