/*
 * Property delegate for a Fragment that stores a non-null value and drops it each time a view
 * lifecycle of that fragment is destroyed, so a view-bound object is not kept past its view.
 * Reading it before assignment or after the view is gone throws IllegalStateException, and
 * autoCleared builds one for the receiving fragment.
 */
package jp.co.lanvonor.fincapp.ui.util

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Holds a value that is cleared when the fragment's view lifecycle is destroyed.
 */
class AutoClearedValue<T : Any>(val fragment: Fragment) : ReadWriteProperty<Fragment, T> {
    private var _value: T? = null
    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so every new view lifecycle, including one
                // created on return from the back stack, gets its own destroy hook; a null owner
                // is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(
                    fragment,
                    Observer { viewLifecycleOwner ->
                        viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                            override fun onDestroy(owner: LifecycleOwner) {
                                _value = null
                            }
                        })
                    })
            }
        })
    }
    override operator fun getValue(thisRef: Fragment, property: KProperty<*>) =
        _value ?: throw IllegalStateException(
            "should never call auto-cleared-value get when it might not be available"
        )

    override operator fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        _value = value
    }
}

fun <T : Any> Fragment.autoCleared() = AutoClearedValue<T>(this)
