/*
 * Implements AudioPlayer.IndexCallback with an onIndex that ignores every index.
 */
package com.raldevia.ralvatra.ui.ralvatra

import app.audio.player.AudioPlayer

class IndexCallback : AudioPlayer.IndexCallback {
    override fun onIndex(index: Int) {

    }
}
