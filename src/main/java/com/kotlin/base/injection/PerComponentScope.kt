package com.kotlin.base.injection

import javax.inject.Scope

/**
 * Scope of the feature components (UserComponent, OrderComponent, …) that depend on a screen's
 * ActivityComponent.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class PerComponentScope
