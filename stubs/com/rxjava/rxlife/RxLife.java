// Stand-in for rxlife-rxjava3's com.rxjava.rxlife.RxLife (library not served): binds an Observable to a
// lifecycle owner, disposing it at ON_DESTROY. Both forms deliver on the main thread here, since the app's
// callbacks touch views and LiveData.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> to(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }

    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(owner);
    }
}
