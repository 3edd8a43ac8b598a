/*
 * Gson type token capturing ArrayList<CardItem> so deserialization keeps the element type.
 */
package com.jalvafen.fragment

import com.google.gson.reflect.TypeToken
import com.jalvafen.data.entity.CardItem

import java.util.ArrayList

internal class CardItemArrayListToken : TypeToken<ArrayList<CardItem>>()
