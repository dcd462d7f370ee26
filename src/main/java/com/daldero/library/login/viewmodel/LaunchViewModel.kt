/*
 * Extends BaseLoginViewModel with a generic launch method whose body is empty.
 */
package com.daldero.library.login.viewmodel

class LaunchViewModel : BaseLoginViewModel() {
    fun <T> launch() {
    }
}
