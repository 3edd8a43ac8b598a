/*
 * Closes the layer it was given when invoked; the sheet binds it to its hide control.
 */
package com.jalvafen.activity

import per.goweii.anylayer.AnyLayer

internal class DismissAction(
        private val layer: AnyLayer) : () -> Unit {
    override fun invoke(): Unit {
        layer.dismiss()
    }
}
