/*
 * Holds a single string key wrapped in a data class.
 */
package com.raldevia.ralvatra.model

data class RaldeviaAuthModel(val key: String)
