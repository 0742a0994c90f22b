// Stand-in for lifecycle-livedata's Kotlin extension LiveData.map, which lives in the Transformations
// facade that the build leaves out (see Transformations.java).
package androidx.lifecycle

fun <X, Y> LiveData<X>.map(transform: (X) -> Y): LiveData<Y> = Transformations.map(this, transform)
