package com.jalvafen.event

/**
 * Asks MainActivity to switch to the bottom tab at index.
 */
class IndexJumpFragment(var index: Int)
