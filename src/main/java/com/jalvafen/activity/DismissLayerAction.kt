/*
 * Action that dismisses the given AnyLayer when invoked.
 */
package com.jalvafen.activity

import per.goweii.anylayer.AnyLayer

class DismissLayerAction(val mLayer: AnyLayer) : () -> Unit {
    override fun invoke() {
        mLayer.dismiss()
    }
}
