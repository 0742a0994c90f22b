// Stand-in for androidx.lifecycle.Transformations as a Java class: lifecycle-livedata 2.8.7 ships it as a
// Kotlin file facade, which Kotlin code cannot call as Transformations.map. The build leaves that
// facade out; these are the same functions (both overloads, so compiled AndroidX callers still link).
package androidx.lifecycle;

import androidx.arch.core.util.Function;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class Transformations {
    private Transformations() {
    }

    public static <X, Y> LiveData<Y> map(LiveData<X> source, Function1<X, Y> transform) {
        MediatorLiveData<Y> result = source.isInitialized()
                ? new MediatorLiveData<>(transform.invoke(source.getValue())) : new MediatorLiveData<>();
        result.addSource(source, x -> result.setValue(transform.invoke(x)));
        return result;
    }

    /**
     * This overload hands off to the Kotlin-function map, so an initialized source gives the
     * result a value at once. The library's overload for arch Function starts with no value and
     * sets one only when the source first emits to it.
     */
    public static <X, Y> LiveData<Y> map(LiveData<X> source, Function<X, Y> mapFunction) {
        return map(source, (Function1<X, Y>) mapFunction::apply);
    }

    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, Function1<X, LiveData<Y>> transform) {
        MediatorLiveData<Y> result = new MediatorLiveData<>();
        result.addSource(source, new Observer<X>() {
            private LiveData<Y> current;

            @Override
            public void onChanged(X value) {
                LiveData<Y> next = transform.invoke(value);
                if (current == next) {
                    return;
                }
                if (current != null) {
                    result.removeSource(current);
                }
                current = next;
                if (current != null) {
                    result.addSource(current, result::setValue);
                }
            }
        });
        return result;
    }

    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        return switchMap(source, (Function1<X, LiveData<Y>>) switchMapFunction::apply);
    }

    public static <X> LiveData<X> distinctUntilChanged(LiveData<X> source) {
        MediatorLiveData<X> result = source.isInitialized()
                ? new MediatorLiveData<>(source.getValue()) : new MediatorLiveData<>();
        boolean[] first = {!source.isInitialized()};
        result.addSource(source, value -> {
            if (first[0] || !Objects.equals(result.getValue(), value)) {
                first[0] = false;
                result.setValue(value);
            }
        });
        return result;
    }
}
