/*
 * Holds one mutable Int, type, which defaults to 1 when no value is passed.
 */
package com.jalvafen.event

class WxPayResultEvent(var type:Int=1)
