package com.app.audio

import cn.talvilio.sleep.entity.Music

/**
 * Keeps the course track the user last opened from a course list.
 */
class AudioRepository {

    fun setLoadedAudio(music: Music) {
        loadedAudio = music
    }

    companion object {
        var loadedAudio: Music? = null
            private set
    }
}
