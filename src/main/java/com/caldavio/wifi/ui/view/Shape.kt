/*
 * A source-only type annotation that tags the Int shape in RoundShapeBuilder.
 */
package com.caldavio.wifi.ui.view

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class Shape
