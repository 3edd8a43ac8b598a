/*
 * AnyLayer animation pair that slides a layer in from the bottom and out to the bottom.
 */
package com.jalvafen.activity

import android.view.View

import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer

class BottomAlphaAnim : AnyLayer.IAnim {
    override fun outAnim(target: View?): Long {
        AnimHelper.startBottomOutAnim(target, 350)
        // Returns the same 350 ms passed to the animation helper.
        return 350
    }

    override fun inAnim(target: View?): Long {
        AnimHelper.startBottomAlphaInAnim(target, 350)
        return 350
    }
}
