/*
 * Subclassing TypeToken keeps the ArrayList<ShowBean> element type for Gson at runtime.
 */
package com.jalvafen.activity

import com.google.gson.reflect.TypeToken
import com.jalvafen.data.entity.ShowBean

class ShowListTypeToken : TypeToken<ArrayList<ShowBean>>() {
}
