package com.caldavio.wifi.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * 按 owner 泛型参数里的 ViewBinding 类型反射调用 inflate(LayoutInflater)
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBindingWithGeneric(owner: Any, inflater: LayoutInflater): VB =
    invokeInflate(
        findBindingClass(owner).getMethod("inflate", LayoutInflater::class.java),
        inflater
    ) as VB

/**
 * 按 owner 泛型参数里的 ViewBinding 类型反射调用 inflate(LayoutInflater, ViewGroup, boolean)
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateBindingWithGeneric(
    owner: Any,
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attach: Boolean
): VB = invokeInflate(
    findBindingClass(owner).getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
    ),
    inflater, parent, attach
) as VB

/**
 * Walks from owner's class up its superclasses and returns the first type argument that is a
 * ViewBinding class, so Hilt_X<VB> and two-argument bases such as BaseFragment<Any, VB> both work.
 */
private fun findBindingClass(owner: Any): Class<*> {
    // Starts at the runtime class, so subclasses of the declaring type are searched too.
    var cls: Class<*>? = owner.javaClass
    while (cls != null) {
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            for (arg in type.actualTypeArguments) {
                // Only a concrete class matches; type variables and parameterized types are
                // skipped, so a base that passes VB on is looked past.
                if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                    return arg
                }
            }
        }
        cls = cls.superclass
    }
    // Reached when no class up to Object names a concrete ViewBinding.
    throw IllegalArgumentException("No ViewBinding type argument in ${owner.javaClass.name}")
}

/**
 * Rethrows what inflate itself threw instead of the reflection wrapper.
 */
private fun invokeInflate(method: java.lang.reflect.Method, vararg args: Any?): Any? =
    try {
        // Null receiver because inflate is a static method of the generated binding.
        method.invoke(null, *args)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
