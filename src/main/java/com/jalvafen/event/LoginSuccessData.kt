/*
 * Wraps one mutable LoginData in a data class with generated equality and copy.
 */
package com.jalvafen.event

import com.jalvafen.data.entity.LoginData

data class LoginSuccessData(var data:LoginData)
