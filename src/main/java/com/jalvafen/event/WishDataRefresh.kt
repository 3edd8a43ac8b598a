/*
 * Declares an empty class with no fields, distinguished only by its type.
 */
package com.jalvafen.event

class WishDataRefresh
