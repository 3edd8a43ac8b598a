/*
 * Gson type token capturing List<CardItem> so deserialization keeps the element type.
 */
package com.jalvafen.fragment

import com.google.gson.reflect.TypeToken
import com.jalvafen.data.entity.CardItem

internal class CardItemListToken : TypeToken<List<CardItem>>()
