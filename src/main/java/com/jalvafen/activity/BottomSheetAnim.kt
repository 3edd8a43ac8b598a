/*
 * Slides the bottom sheet in from below with a fade and slides it back down on close, each over
 * 350 ms.
 */
package com.jalvafen.activity

import android.view.View
import per.goweii.anylayer.AnimHelper
import per.goweii.anylayer.AnyLayer

internal class BottomSheetAnim : AnyLayer.IAnim {

    override fun inAnim(target: View?): Long {
        AnimHelper.startBottomAlphaInAnim(target, 350)
        // The returned value is the same 350 ms duration handed to AnimHelper.
        return 350
    }

    override fun outAnim(target: View?): Long {
        AnimHelper.startBottomOutAnim(target, 350)
        return 350
    }
}
