/*
 * Pairs a title with an integer imgId; the no-argument constructor keeps the declared defaults.
 */
package com.jalvafen.data.entity

/**
 * As a plain class rather than a data class, equality compares references.
 */
class IndexBanner {
    var title = ""

    var imgId = 0

    constructor(title: String, imgId: Int) {
        this.title = title
        this.imgId = imgId
    }

    constructor()
}
