/*
 * Factory function that returns a new CompositeDisposable on every invocation.
 */
package com.jalrarix.rent.ui.fragment

import io.reactivex.rxjava3.disposables.CompositeDisposable

internal object CompositeDisposableInitializer : Function0<CompositeDisposable> {
    override fun invoke() = CompositeDisposable()
}
