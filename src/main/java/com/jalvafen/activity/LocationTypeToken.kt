/*
 * Gson type token for Location, used wherever a Type is needed.
 */
package com.jalvafen.activity

import com.google.gson.reflect.TypeToken
import com.jalvafen.data.entity.Location

class LocationTypeToken : TypeToken<Location>() {
}
