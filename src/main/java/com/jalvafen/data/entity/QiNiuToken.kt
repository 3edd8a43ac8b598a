/*
 * Carries an upload token string together with a path, both non-null.
 */
package com.jalvafen.data.entity

data class QiNiuToken(
    var upToken: String,
    var path: String
)
