package com.lanberen.nimlibrary.util.audio

/**
 * Something MessageAudioControl can play: a local audio file.
 */
interface Playable {
    val path: String
}
