package com.kotlin.base.injection

import javax.inject.Scope

/**
 * Scope of ActivityComponent: one per screen.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
