/*
 * Holds a single mutable desc string given at construction.
 */
package com.jalvafen.event

class LoadDoctorIntro(var desc:String)
