/*
 * Gson type token for reading a JSON array as ArrayList of IndexIcon.
 */
package com.jalvafen.fragment

import com.google.gson.reflect.TypeToken
import com.jalvafen.data.entity.IndexIcon

import java.util.ArrayList

private class OnViewCreatedUserListType:TypeToken<ArrayList<IndexIcon>>() {
}
