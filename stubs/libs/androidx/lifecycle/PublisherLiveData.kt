// Stand-in for lifecycle-reactivestreams-ktx's Publisher.toLiveData() (see LiveDataReactiveStreams).
package androidx.lifecycle

import org.reactivestreams.Publisher

fun <T> Publisher<T>.toLiveData(): LiveData<T> = LiveDataReactiveStreams.fromPublisher(this)
